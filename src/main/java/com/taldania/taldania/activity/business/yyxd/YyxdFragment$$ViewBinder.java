/*
 * Binds the fragment's refresh layout and list by view id, failing with the field name when either
 * required view is missing, and clears both references again in unbind.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class YyxdFragment$$ViewBinder<T extends YyxdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Both fields become null here, which is the case the fragment's null checks on refreshLayout
    // guard against.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
