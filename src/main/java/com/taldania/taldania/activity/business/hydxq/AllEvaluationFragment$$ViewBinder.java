/*
 * Generated ButterKnife binder for AllEvaluationFragment: bind looks up the refresh layout and
 * list views by id in the given source, casts them and writes them into the fragment's fields, and
 * unbind clears both.
 */
package com.taldania.taldania.activity.business.hydxq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AllEvaluationFragment$$ViewBinder<T extends AllEvaluationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the target field and is used only in the binder's error messages.
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the fragment's references to the views once they are unbound.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
