/*
 * Connects the SellerOrderDetailsActivity's view fields to views found by resource id in the
 * source. Clicks on the header back button and the header title are sent to the activity's
 * onViewClicked. bind must run before the activity reads any of these fields, and unbind sets each
 * one back to null. Every lookup uses findRequiredView, so a layout missing any listed id fails
 * inside bind instead of leaving a null field to crash later.
 */
package com.taldania.taldania.activity.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class SellerOrderDetailsActivity$$ViewBinder<T extends SellerOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // DebouncingOnClickListener ignores a click that follows too closely on the one before, so
        // a quick double tap on the back button reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText' and method 'onViewClicked'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        // The title gets the same handler, but onViewClicked acts only on header_left, so a tap on
        // the title matches no case and does nothing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The list uses the framework id android.R.id.list rather than an app id, so the layout
        // must give its ListView that exact id.
        view = finder.findRequiredView(source, android.R.id.list, "field 'list'");
        target.list = finder.castView(view, android.R.id.list, "field 'list'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.OddNumbers, "field 'OddNumbers'");
        target.OddNumbers = finder.castView(view, R.id.OddNumbers, "field 'OddNumbers'");
        view = finder.findRequiredView(source, R.id.Numbers, "field 'Numbers'");
        target.Numbers = finder.castView(view, R.id.Numbers, "field 'Numbers'");
        view = finder.findRequiredView(source, R.id.ll_num, "field 'llNum'");
        target.llNum = finder.castView(view, R.id.ll_num, "field 'llNum'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here are the same set assigned in bind, so a field added to bind
        // needs a matching line here.
        target.headerLeft = null;
        target.headerText = null;
        target.list = null;
        target.refreshLayout = null;
        target.OddNumbers = null;
        target.Numbers = null;
        target.llNum = null;
    }
}
