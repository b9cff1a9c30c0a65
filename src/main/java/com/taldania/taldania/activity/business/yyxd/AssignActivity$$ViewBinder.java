/*
 * Wires AssignActivity's layout views into the activity's package-private fields and routes three
 * clicks to onViewClicked. bind looks up each view in source by its resource id through the
 * Finder, casts it to the field's declared type and stores it. The quoted string only names the
 * field or method in the error the Finder raises when a required view is absent or has the wrong
 * type. The back arrow, the driver row and the confirm button each get a
 * DebouncingOnClickListener, which drops rapid repeat taps before they reach the activity. unbind
 * clears every view field that bind set.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

/**
 * Typed to any AssignActivity subclass, so the same lookups also fill the fields that a subclass
 * inherits.
 */
public class AssignActivity$$ViewBinder<T extends AssignActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run after the content view exists, since findRequiredView searches source; a missing id
     * or a mismatched view type fails here rather than at first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // header_left is both a field and a click target, so its description names both, and its
        // listener is attached right after the field is set.
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so onViewClicked can switch on its id; all three
                // listeners funnel into the same method.
                target.onViewClicked(v);
            }
        });

        // Plain display fields: each pair finds the view and assigns it without attaching a
        // listener.
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view = finder.findRequiredView(source, R.id.ordernum, "field 'ordernum'");
        target.ordernum = finder.castView(view, R.id.ordernum, "field 'ordernum'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.startadrr, "field 'startadrr'");
        target.startadrr = finder.castView(view, R.id.startadrr, "field 'startadrr'");
        view = finder.findRequiredView(source, R.id.endadrr, "field 'endadrr'");
        target.endadrr = finder.castView(view, R.id.endadrr, "field 'endadrr'");
        view = finder.findRequiredView(source, R.id.consigner_company_name, "field 'consignerCompanyName'");
        target.consignerCompanyName = finder.castView(view, R.id.consigner_company_name, "field 'consignerCompanyName'");
        view = finder.findRequiredView(source, R.id.telfa, "field 'telfa'");
        target.telfa = finder.castView(view, R.id.telfa, "field 'telfa'");
        view = finder.findRequiredView(source, R.id.addressfa, "field 'addressfa'");
        target.addressfa = finder.castView(view, R.id.addressfa, "field 'addressfa'");
        view = finder.findRequiredView(source, R.id.Companyfa, "field 'companyfa'");
        target.companyfa = finder.castView(view, R.id.Companyfa, "field 'companyfa'");
        view = finder.findRequiredView(source, R.id.pick_time, "field 'pickTime'");
        target.pickTime = finder.castView(view, R.id.pick_time, "field 'pickTime'");
        view = finder.findRequiredView(source, R.id.driver, "field 'driver'");
        target.driver = finder.castView(view, R.id.driver, "field 'driver'");
        // car is declared as an EditText in the activity, so this cast yields an EditText; if the
        // layout used a plain TextView for this id, bind would fail here.
        view = finder.findRequiredView(source, R.id.car, "field 'car'");
        target.car = finder.castView(view, R.id.car, "field 'car'");
        view = finder.findRequiredView(source, R.id.good_types, "field 'goodsType'");
        target.goodsType = finder.castView(view, R.id.good_types, "field 'goodsType'");
        view = finder.findRequiredView(source, R.id.total_packing_quantity, "field 'totalPackingQuantity'");
        target.totalPackingQuantity = finder.castView(view, R.id.total_packing_quantity, "field 'totalPackingQuantity'");
        view = finder.findRequiredView(source, R.id.total_weight, "field 'totalWeight'");
        target.totalWeight = finder.castView(view, R.id.total_weight, "field 'totalWeight'");
        view = finder.findRequiredView(source, R.id.total_volume, "field 'totalVolume'");
        target.totalVolume = finder.castView(view, R.id.total_volume, "field 'totalVolume'");
        view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
        target.remark = finder.castView(view, R.id.remark, "field 'remark'");

        // ll_driver and confirm are looked up only to attach clicks; no field keeps them, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_driver, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls the eighteen fields set in bind; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.headerLeft = null;
        target.headerText = null;
        target.ordernum = null;
        target.time = null;
        target.startadrr = null;
        target.endadrr = null;
        target.consignerCompanyName = null;
        target.telfa = null;
        target.addressfa = null;
        target.companyfa = null;
        target.pickTime = null;
        target.driver = null;
        target.car = null;
        target.goodsType = null;
        target.totalPackingQuantity = null;
        target.totalWeight = null;
        target.totalVolume = null;
        target.remark = null;
    }
}
