/*
 * Binds GeocoderActivity's text, sousuo, mapView and sure fields to their layout views by id, and
 * unbind nulls all four. bind fails if an id is absent from the layout. No click listeners are set
 * here; the activity registers them itself in init.
 */
package com.taldania.taldania.activity.business;

import android.view.View;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

public class GeocoderActivity$$ViewBinder<T extends GeocoderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.sousuo, "field 'sousuo'");
    target.sousuo = finder.castView(view, R.id.sousuo, "field 'sousuo'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
  }

  @Override
  public void unbind(T target) {
    target.text = null;
    target.sousuo = null;
    target.mapView = null;
    target.sure = null;
  }
}
