/*
 * Connects the activity's layout to its fields and click handling. bind looks up eighteen views by
 * id in source, casts each to its field type and stores it on target, and attaches debounced click
 * listeners to three of them that all call target.onViewClicked. unbind sets the same eighteen
 * fields back to null, so the activity holds no view references after release. bind must run
 * before the activity reads any of these fields, which its onCreate does right after
 * super.onCreate.
 */
package com.taldania.taldania.activity.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.taldania.taldania.R;

/**
 * The type parameter lets the same binder serve RealtimePositioningTwoActivity or any subclass,
 * since each assignment only needs the fields declared there.
 */
public class RealtimePositioningTwoActivity$$ViewBinder<T extends RealtimePositioningTwoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is cast to its field type only after the
        // lookup, and the click listener is attached to that same view.
        View view;
        // findRequiredView fails with this description text when the id is missing from the
        // layout, so a renamed or removed id stops binding here rather than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = (ImageView) finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap on the back arrow calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.header_text, "field 'headerText' and method 'onViewClicked'");
        target.headerText = (TextView) finder.castView(view, R.id.header_text, "field 'headerText'");
        // Clicks on the title reach onViewClicked, but its switch has no case for header_text, so
        // they change nothing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The map view gets no listener; the activity drives it directly through its own lifecycle
        // methods.
        view = (View) finder.findRequiredView(source, R.id.map, "field 'mMapView'");
        target.mMapView = (MapView) finder.castView(view, R.id.map, "field 'mMapView'");
        view = (View) finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = (TextView) finder.castView(view, R.id.sure, "field 'sure'");
        // The sure button's click toggles the llstate panel in onViewClicked, so both fields must
        // be bound before the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views are display-only: no listener is attached, and the activity fills
        // them with text when the tracking response arrives.
        view = (View) finder.findRequiredView(source, R.id.ll_state, "field 'llstate'");
        target.llstate = (LinearLayout) finder.castView(view, R.id.ll_state, "field 'llstate'");
        view = (View) finder.findRequiredView(source, R.id.express, "field 'express'");
        target.express = (TextView) finder.castView(view, R.id.express, "field 'express'");
        view = (View) finder.findRequiredView(source, R.id.Remainingtime, "field 'Remainingtime'");
        target.Remainingtime = (TextView) finder.castView(view, R.id.Remainingtime, "field 'Remainingtime'");
        view = (View) finder.findRequiredView(source, R.id.driver, "field 'driver'");
        target.driver = (TextView) finder.castView(view, R.id.driver, "field 'driver'");
        view = (View) finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
        view = (View) finder.findRequiredView(source, R.id.ordernum, "field 'ordernum'");
        target.ordernum = (TextView) finder.castView(view, R.id.ordernum, "field 'ordernum'");
        view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = (View) finder.findRequiredView(source, R.id.startadrr, "field 'startadrr'");
        target.startadrr = (TextView) finder.castView(view, R.id.startadrr, "field 'startadrr'");
        view = (View) finder.findRequiredView(source, R.id.startadrrs, "field 'startadrrs'");
        target.startadrrs = (TextView) finder.castView(view, R.id.startadrrs, "field 'startadrrs'");
        view = (View) finder.findRequiredView(source, R.id.endadrr, "field 'endadrr'");
        target.endadrr = (TextView) finder.castView(view, R.id.endadrr, "field 'endadrr'");
        view = (View) finder.findRequiredView(source, R.id.endadrrs, "field 'endadrrs'");
        target.endadrrs = (TextView) finder.castView(view, R.id.endadrrs, "field 'endadrrs'");
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.cargo, "field 'cargo'");
        target.cargo = (TextView) finder.castView(view, R.id.cargo, "field 'cargo'");
        view = (View) finder.findRequiredView(source, R.id.state, "field 'state'");
        target.state = (TextView) finder.castView(view, R.id.state, "field 'state'");
    };

    @Override
    public void unbind(T target) {
        // Each field bound in bind is cleared here, so adding a field to bind also means adding it
        // to this list.
        target.headerLeft = null;
        target.headerText = null;
        target.mMapView = null;
        target.sure = null;
        target.llstate = null;
        target.express = null;
        target.Remainingtime = null;
        target.driver = null;
        target.phone = null;
        target.ordernum = null;
        target.time = null;
        target.startadrr = null;
        target.startadrrs = null;
        target.endadrr = null;
        target.endadrrs = null;
        target.name = null;
        target.cargo = null;
        target.state = null;
    };
}
