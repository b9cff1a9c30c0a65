/*
 * Binds the detail screen's header title, tab strip and pager to fields by id, and sends taps on
 * header_left to the activity's onViewClicked; unbind clears those three fields.
 */
package com.taldania.taldania.activity.business.hydxq;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class FreightdetailsActivity$$ViewBinder<T extends FreightdetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.TabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.TabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.Viewpager, "field 'Viewpager'");
    target.Viewpager = finder.castView(view, R.id.Viewpager, "field 'Viewpager'");
    // header_left is looked up only to attach its click listener and has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.header_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.headerText = null;
    target.tabLayout = null;
    target.Viewpager = null;
  }
}
