/*
 * Wires a CustomReportMActivity to its layout. bind fills headerLeft, headerText and
 * mRecyclerView, the last taken from R.id.recycler_view, and sends clicks on both header views to
 * onViewClicked through a debouncing listener that drops rapid repeat taps. unbind nulls the three
 * fields again. Every lookup uses findRequiredView, so a missing id throws during bind.
 */
package com.taldania.taldania.activity.business.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CustomReportMActivity$$ViewBinder<T extends com.taldania.taldania.activity.business.report.CustomReportMActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.header_text, "field 'headerText' and method 'onViewClicked'");
    target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name differs from the id, so renaming either one means changing this line.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.headerLeft = null;
    target.headerText = null;
    target.mRecyclerView = null;
  }
}
