/*
 * Connects ServiceReportActivity's view fields to views found by resource id in the source. Clicks
 * on the header back button and the header title are sent to the activity's onViewClicked. The
 * other fields are the summary text views, five icon slots, the carrier name, the tip views and
 * the list of report rows. bind must run before the activity reads any of these fields, and unbind
 * sets each one back to null. Every lookup uses findRequiredView, so a layout missing any listed
 * id fails inside bind rather than later.
 */
package com.taldania.taldania.activity.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class ServiceReportActivity$$ViewBinder<T extends ServiceReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // DebouncingOnClickListener ignores a click that follows too closely on the one before, so
        // a double tap on the back button reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText' and method 'onViewClicked'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        // The title gets the same handler, but onViewClicked matches only header_left, so tapping
        // the title does nothing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The activity fills fuwunum with an order count and fuwulv with a percentage, both from
        // the data passed in the intent.
        view = finder.findRequiredView(source, R.id.fuwunum, "field 'fuwunum'");
        target.fuwunum = finder.castView(view, R.id.fuwunum, "field 'fuwunum'");
        view = finder.findRequiredView(source, R.id.fuwulv, "field 'fuwulv'");
        target.fuwulv = finder.castView(view, R.id.fuwulv, "field 'fuwulv'");
        // image1 through image5 are the icon slots that the activity's getimage fills in order,
        // starting from image1.
        view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
        target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
        view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
        target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
        view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
        target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
        view = finder.findRequiredView(source, R.id.image4, "field 'image4'");
        target.image4 = finder.castView(view, R.id.image4, "field 'image4'");
        view = finder.findRequiredView(source, R.id.image5, "field 'image5'");
        target.image5 = finder.castView(view, R.id.image5, "field 'image5'");
        // The activity switches ttip and lltip against each other: ttip is shown when the report
        // has no rows, and lltip when it has some.
        view = finder.findRequiredView(source, R.id.t_tip, "field 'ttip'");
        target.ttip = finder.castView(view, R.id.t_tip, "field 'ttip'");
        view = finder.findRequiredView(source, R.id.carrier_name, "field 'carrierName'");
        target.carrierName = finder.castView(view, R.id.carrier_name, "field 'carrierName'");
        view = finder.findRequiredView(source, R.id.ll_tip, "field 'lltip'");
        target.lltip = finder.castView(view, R.id.ll_tip, "field 'lltip'");
        // mRecyclerView is declared as the XRecyclerView library type, and castView checks the
        // found view against that type.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here are the same set assigned in bind, so a new field in bind needs
        // a matching line here.
        target.headerLeft = null;
        target.headerText = null;
        target.fuwunum = null;
        target.fuwulv = null;
        target.image1 = null;
        target.image2 = null;
        target.image3 = null;
        target.image4 = null;
        target.image5 = null;
        target.ttip = null;
        target.carrierName = null;
        target.lltip = null;
        target.mRecyclerView = null;
    }
}
