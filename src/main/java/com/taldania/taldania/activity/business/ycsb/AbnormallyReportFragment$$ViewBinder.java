/*
 * Connects the fragment's refreshLayout and recyclerView fields to their views through
 * ButterKnife, and sets both back to null on unbind.
 */
package com.taldania.taldania.activity.business.ycsb;

import android.view.View;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

public class AbnormallyReportFragment$$ViewBinder<T extends AbnormallyReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks this id, so both
    // views must exist.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
