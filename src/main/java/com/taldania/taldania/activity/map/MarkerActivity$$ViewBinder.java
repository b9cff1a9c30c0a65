/*
 * Wires MarkerActivity's map view and confirm view by id into its fields. Clicks on the confirm
 * view and the search view go to onViewClicked through debouncing listeners, and unbind nulls the
 * two fields. mMapView has to be bound before MarkerActivity.onCreate forwards lifecycle calls to
 * it.
 */
package com.taldania.taldania.activity.map;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class MarkerActivity$$ViewBinder<T extends MarkerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the search view is not stored in a field.
    view = finder.findRequiredView(source, R.id.sousuo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mMapView = null;
    target.sure = null;
  }
}
