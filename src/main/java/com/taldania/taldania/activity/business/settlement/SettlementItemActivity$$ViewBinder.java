/*
 * Wires the views in a SettlementItemActivity layout into that activity's package-private fields,
 * and sends taps on the two tab labels to its onViewClicked method. unbind clears the same six
 * fields.
 */
package com.taldania.taldania.activity.business.settlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;
import com.taldania.taldania.view.CustomViewPager;

public class SettlementItemActivity$$ViewBinder<T extends SettlementItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for each lookup. findRequiredView reports the quoted description if
    // the id is missing from source, and castView reports it if the view has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'");
    target.headerLeft = (ImageView) finder.castView(view, R.id.header_left, "field 'headerLeft'");
    view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
    target.headerText = (TextView) finder.castView(view, R.id.header_text, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.header_right_text, "field 'headerRightText'");
    target.headerRightText = (TextView) finder.castView(view, R.id.header_right_text, "field 'headerRightText'");
    view = finder.findRequiredView(source, R.id.Viewpager, "field 'Viewpager'");
    target.Viewpager = (CustomViewPager) finder.castView(view, R.id.Viewpager, "field 'Viewpager'");
    view = finder.findRequiredView(source, R.id.tv_zd, "field 'tvZD' and method 'onViewClicked'");
    target.tvZD = (TextView) finder.castView(view, R.id.tv_zd, "field 'tvZD'");
    // A DebouncingOnClickListener drops a tap that arrives right after another one, so a fast
    // double tap runs onViewClicked once. Both labels share that method, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mx, "field 'tvMX' and method 'onViewClicked'");
    target.tvMX = (TextView) finder.castView(view, R.id.tv_mx, "field 'tvMX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These are exactly the six fields that bind assigned. The click listeners stay attached to
    // the views themselves.
    target.headerLeft = null;
    target.headerText = null;
    target.headerRightText = null;
    target.Viewpager = null;
    target.tvZD = null;
    target.tvMX = null;
  }
}
