/*
 * Binds the six views of HandsetHardwareActivity's layout to its fields and gives only header_left
 * a click listener, which calls the activity's no-argument onViewClicked. unbind nulls the same
 * six fields that bind filled.
 */
package com.taldania.taldania.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class HandsetHardwareActivity$$ViewBinder<T extends HandsetHardwareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
    // The handler takes no argument, so the clicked view is dropped. The debouncing listener
    // ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
    // Each findRequiredView throws if its id is missing from the layout, so a bad layout fails
    // while binding.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.brand, "field 'brand'");
    target.brand = finder.castView(view, R.id.brand, "field 'brand'");
    view = finder.findRequiredView(source, R.id.Model, "field 'Model'");
    target.Model = finder.castView(view, R.id.Model, "field 'Model'");
    view = finder.findRequiredView(source, R.id.serialnumber, "field 'serialnumber'");
    target.serialnumber = finder.castView(view, R.id.serialnumber, "field 'serialnumber'");
  }

  /**
   * Clears the fields so that the activity holds no views after unbinding. The header_left
   * listener stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.headerLeft = null;
    target.headerText = null;
    target.phone = null;
    target.brand = null;
    target.Model = null;
    target.serialnumber = null;
  }
}
