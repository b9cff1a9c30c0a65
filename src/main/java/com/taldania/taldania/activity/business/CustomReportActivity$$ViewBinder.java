/*
 * Binds the report screen's views to a CustomReportActivity's fields by resource id using
 * ButterKnife's Finder, and sends clicks on the first-page, last-page, left and right controls to
 * the activity's single onViewClicked handler. bind must run before the activity touches table,
 * onepage, pagenum, allpage or lastpage. unbind clears those five fields again.
 */
package com.taldania.taldania.activity.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class CustomReportActivity$$ViewBinder<T extends com.taldania.taldania.activity.business.CustomReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = finder.castView(view, R.id.table, "field 'table'");
    // onepage is both stored and given a click listener, so the same view object serves as field
    // and as click source.
    view = finder.findRequiredView(source, R.id.onepage, "field 'onepage' and method 'onViewClicked'");
    target.onepage = finder.castView(view, R.id.onepage, "field 'onepage'");
    // DebouncingOnClickListener is ButterKnife's listener that filters rapid repeated clicks
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pagenum, "field 'pagenum'");
    target.pagenum = finder.castView(view, R.id.pagenum, "field 'pagenum'");
    view = finder.findRequiredView(source, R.id.allpage, "field 'allpage'");
    target.allpage = finder.castView(view, R.id.allpage, "field 'allpage'");
    view = finder.findRequiredView(source, R.id.lastpage, "field 'lastpage' and method 'onViewClicked'");
    target.lastpage = finder.castView(view, R.id.lastpage, "field 'lastpage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // left and right get click listeners but no fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.table = null;
    target.onepage = null;
    target.pagenum = null;
    target.allpage = null;
    target.lastpage = null;
  }
}
