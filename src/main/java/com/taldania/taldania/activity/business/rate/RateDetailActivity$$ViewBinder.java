/*
 * Wires the detail screen's views into the activity. bind looks up each view by id, casts it and
 * stores it in the matching activity field, and gives the back, left and right views debounced
 * click listeners that all call onViewClicked. unbind clears only the stored fields and leaves the
 * listeners on the views.
 */
package com.taldania.taldania.activity.business.rate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class RateDetailActivity$$ViewBinder<T extends com.taldania.taldania.activity.business.rate.RateDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is both stored and clickable, so one lookup serves the field and the listener.
    // The description string goes into the error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Every lookup here is required, so a layout without one of these ids makes bind fail instead
    // of leaving the field null.
    target.pageNum = finder.castView((View) finder.findRequiredView(source, R.id.pagenum, "field 'pageNum'"), R.id.pagenum, "field 'pageNum'");
    target.headerText = finder.castView((View) finder.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'");
    target.noData = finder.castView((View) finder.findRequiredView(source, R.id.no_data, "field 'noData'"), R.id.no_data, "field 'noData'");
    target.llData = finder.castView((View) finder.findRequiredView(source, R.id.ll_data, "field 'llData'"), R.id.ll_data, "field 'llData'");
    target.smartTable = finder.castView((View) finder.findRequiredView(source, R.id.smarttabel, "field 'smartTable'"), R.id.smarttabel, "field 'smartTable'");
    // The left and right arrows are not kept in fields. Only their listeners reach the activity,
    // and the handler tells them apart by view id.
    view = finder.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.right, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Nulls the six view fields so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.headerLeft = null;
    target.pageNum = null;
    target.headerText = null;
    target.noData = null;
    target.llData = null;
    target.smartTable = null;
  }
}
