/*
 * Looks up each view of the settings screen by its resource id in source, casts it and stores it
 * in the matching field of target. It also gives the clickable rows a debounced listener that
 * sends the click to target.onViewClicked. unbind later clears those fields again.
 * MySetingActivity reads these fields directly, so bind has to have run before its code touches
 * them.
 */
package com.taldania.taldania.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

/**
 * The binder is generic over T so it can fill any subclass of the activity. It assigns the fields
 * directly, which works only because they are package-private in the same package.
 */
public class MySetingActivity$$ViewBinder<T extends MySetingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description if the layout has no such id,
    // so every id used below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
    // Each clickable row gets this same debounced listener, which ignores rapid repeat clicks. All
    // of them call the single onViewClicked, and that method branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.versioncode, "field 'versioncode'");
    target.versioncode = finder.castView(view, R.id.versioncode, "field 'versioncode'");
    view = finder.findRequiredView(source, R.id.pswmodify, "field 'pswmodify' and method 'onViewClicked'");
    target.pswmodify = finder.castView(view, R.id.pswmodify, "field 'pswmodify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phonemodify, "field 'phonemodify' and method 'onViewClicked'");
    target.phonemodify = finder.castView(view, R.id.phonemodify, "field 'phonemodify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.Userguide, "field 'Userguide' and method 'onViewClicked'");
    target.Userguide = finder.castView(view, R.id.Userguide, "field 'Userguide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gps, "field 'gps' and method 'onViewClicked'");
    target.gps = finder.castView(view, R.id.gps, "field 'gps'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id here is Electronics, but the field it fills is IvElectronics; renaming one does not
    // rename the other.
    view = finder.findRequiredView(source, R.id.Electronics, "field 'IvElectronics' and method 'onViewClicked'");
    target.IvElectronics = finder.castView(view, R.id.Electronics, "field 'IvElectronics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.tv_zj, "field 'tvZj'");
    target.tvZj = finder.castView(view, R.id.tv_zj, "field 'tvZj'");
    view = finder.findRequiredView(source, R.id.ll_gps, "field 'llGPS'");
    target.llGPS = finder.castView(view, R.id.ll_gps, "field 'llGPS'");
    view = finder.findRequiredView(source, R.id.ll_electronics, "field 'llElectronics'");
    target.llElectronics = finder.castView(view, R.id.ll_electronics, "field 'llElectronics'");
    view = finder.findRequiredView(source, R.id.ll_wlzj, "field 'llWlzj' and method 'onViewClicked'");
    target.llWlzj = finder.castView(view, R.id.ll_wlzj, "field 'llWlzj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_version gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the 13 view fields are cleared here; the click listeners stay on the views and still
    // hold target, so a later click would still reach onViewClicked.
    target.headerLeft = null;
    target.headerText = null;
    target.versioncode = null;
    target.pswmodify = null;
    target.phonemodify = null;
    target.Userguide = null;
    target.gps = null;
    target.IvElectronics = null;
    target.text = null;
    target.tvZj = null;
    target.llGPS = null;
    target.llElectronics = null;
    target.llWlzj = null;
  }
}
