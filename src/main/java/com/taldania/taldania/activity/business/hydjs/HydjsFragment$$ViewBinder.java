/*
 * Looks up the fragment's refresh layout and recycler view by id in the given source, casts each
 * one and stores it in the fragment's package-level fields, which are read later by its list code.
 * Fields are set in bind and cleared in unbind.
 */
package com.taldania.taldania.activity.business.hydjs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HydjsFragment$$ViewBinder<T extends com.taldania.taldania.activity.business.hydjs.HydjsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, so a layout lacking
    // either view stops binding here.
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views, which is why the fragment
    // null-checks refreshLayout in late callbacks.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
