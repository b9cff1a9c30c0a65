/*
 * Connects GpsUpDateLogActivity's five view fields to its layout. findRequiredView throws with the
 * quoted field name when an id is missing, so a layout without any one of these ids fails at bind
 * time rather than later. unbind nulls the same five fields, so the finished activity no longer
 * holds its views.
 */
package com.taldania.taldania.activity.business.ceshi;

import android.view.View;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

/**
 * Binds the header, list and empty text of GpsUpDateLogActivity; the activity sets its own
 * click listeners.
 */
public class GpsUpDateLogActivity$$ViewBinder<T extends GpsUpDateLogActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup, and castView then converts it to the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view = finder.findRequiredView(source, R.id.header_right_text, "field 'headerRightText'");
        target.headerRightText = finder.castView(view, R.id.header_right_text, "field 'headerRightText'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind in BaseTwoActivity.onDestroy.
        target.headerLeft = null;
        target.headerText = null;
        target.headerRightText = null;
        target.recyclerView = null;
        target.noData = null;
    }
}
