/*
 * Attaches every view field of RealtimePositioning1Activity to its view in the inflated layout and
 * clears those fields again when the screen is torn down. bind looks up each view by resource id,
 * casts it to the field's type and stores it on the target. Three of the views also get a click
 * listener that forwards the tap to target.onViewClicked, which switches on the view id. unbind
 * sets to null each of the 25 fields that bind assigns, so the activity keeps no view references
 * after it.
 */
package com.taldania.taldania.activity.business.wlgz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.taldania.taldania.R;

/**
 * The type bound T must be RealtimePositioning1Activity or a subclass, because bind writes that
 * class's package-private view fields directly.
 */
public class RealtimePositioning1Activity$$ViewBinder<T extends RealtimePositioning1Activity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup here is required: if an id is missing from the layout, or a view has the wrong
     * type, ButterKnife fails and reports the quoted description string.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // header_left is looked up once into the local view so the same instance can be cast into
        // the field and also given a click listener.
        view = (View) finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = (ImageView) finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked runs once per burst
        // of clicks on the back arrow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // header_text is also routed to onViewClicked, but that method's switch has no case for
        // this id, so a tap on the title does nothing.
        view = (View) finder.findRequiredView(source, R.id.header_text, "field 'headerText' and method 'onViewClicked'");
        target.headerText = (TextView) finder.castView(view, R.id.header_text, "field 'headerText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views without click handling are found and cast in one expression and need no local
        // variable.
        target.mMapView = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.map, "field 'mMapView'"), R.id.map, "field 'mMapView'");
        target.sure = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.sure, "field 'sure'"), R.id.sure, "field 'sure'");
        target.llstate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_state, "field 'llstate'"), R.id.ll_state, "field 'llstate'");
        target.express = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.express, "field 'express'"), R.id.express, "field 'express'");
        target.Remainingtime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.Remainingtime, "field 'Remainingtime'"), R.id.Remainingtime, "field 'Remainingtime'");
        target.driver = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.driver, "field 'driver'"), R.id.driver, "field 'driver'");
        // A tap on the phone field reaches onViewClicked, which dials the contact number held in
        // the loaded tracking data.
        view = (View) finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
        target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ordernum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ordernum, "field 'ordernum'"), R.id.ordernum, "field 'ordernum'");
        target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        target.startadrr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.startadrr, "field 'startadrr'"), R.id.startadrr, "field 'startadrr'");
        target.startadrrs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.startadrrs, "field 'startadrrs'"), R.id.startadrrs, "field 'startadrrs'");
        target.endadrr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.endadrr, "field 'endadrr'"), R.id.endadrr, "field 'endadrr'");
        target.endadrrs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.endadrrs, "field 'endadrrs'"), R.id.endadrrs, "field 'endadrrs'");
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.cargo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cargo, "field 'cargo'"), R.id.cargo, "field 'cargo'");
        target.state = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.state, "field 'state'"), R.id.state, "field 'state'");
        target.llYjdd = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_yjdd, "field 'llYjdd'"), R.id.ll_yjdd, "field 'llYjdd'");
        target.llSiji = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_siji, "field 'llSiji'"), R.id.ll_siji, "field 'llSiji'");
        target.llPhone = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'"), R.id.ll_phone, "field 'llPhone'");
        target.llShow = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_show, "field 'llShow'"), R.id.ll_show, "field 'llShow'");
        target.llAllShow = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_all_show, "field 'llAllShow'"), R.id.ll_all_show, "field 'llAllShow'");
        target.traceRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.traceRv, "field 'traceRv'"), R.id.traceRv, "field 'traceRv'");
        // The field scrollView is bound to the layout id scroll, so the id and the field name
        // differ here.
        target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll, "field 'scrollView'"), R.id.scroll, "field 'scrollView'");
    }

    /**
     * Called when the binding is released; it nulls the same fields that bind set, in the same
     * order.
     */
    @Override
    public void unbind(T target) {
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
        target.llYjdd = null;
        target.llSiji = null;
        target.llPhone = null;
        target.llShow = null;
        target.llAllShow = null;
        target.traceRv = null;
        target.scrollView = null;
    }
}
