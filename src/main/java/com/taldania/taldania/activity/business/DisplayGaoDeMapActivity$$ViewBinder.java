/*
 * Binds the map screen's MapView, confirm label and address label to a DisplayGaoDeMapActivity's
 * fields by resource id. All three views send clicks to the activity's onViewClicked. unbind
 * clears the three fields but leaves the listeners on the views.
 */
package com.taldania.taldania.activity.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class DisplayGaoDeMapActivity$$ViewBinder<T extends com.taldania.taldania.activity.business.DisplayGaoDeMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The map view gets a click listener too, but onViewClicked has no case for its id, so those
    // clicks do nothing.
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView' and method 'onViewClicked'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text, "field 'text' and method 'onViewClicked'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mMapView = null;
    target.sure = null;
    target.text = null;
  }
}
