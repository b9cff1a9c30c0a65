/*
 * Connects RateActivity's view fields and click handling to its inflated layout through
 * ButterKnife. bind looks up each view by resource id in source, casts it to the field's type, and
 * assigns it straight to the activity's package-visible field, so field names and types here must
 * match RateActivity. Nine of the views get a listener, and all of them call the same
 * onViewClicked, which tells them apart by view id. bind has to run before the activity reads any
 * of these fields, and unbind drops the references afterwards.
 */
package com.taldania.taldania.activity.business.rate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class RateActivity$$ViewBinder<T extends RateActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Walks the layout in a fixed order, one lookup per id; findRequiredView throws with the given
     * description as soon as an id is absent, so a layout without any of these ids fails here
     * rather than later with a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single local is reused for every lookup, and each listener is attached right after its
        // own lookup while view still points at that view.
        View view;
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        // castView converts to the declared field type, so changing a widget's class in the layout
        // without changing the field makes this line throw.
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // The debouncing listener drops a click that comes while an earlier debounced click is
        // still being handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards the clicked view itself, and the activity switches on
                // its id.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.pagenum, "field 'pageNum'");
        target.pageNum = finder.castView(view, R.id.pagenum, "field 'pageNum'");
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = finder.castView(view, R.id.no_data, "field 'noData'");
        view = finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
        target.llData = finder.castView(view, R.id.ll_data, "field 'llData'");
        view = finder.findRequiredView(source, R.id.smarttabel, "field 'smartTable'");
        target.smartTable = finder.castView(view, R.id.smarttabel, "field 'smartTable'");
        view = finder.findRequiredView(source, R.id.ll_month, "field 'llMonth'");
        target.llMonth = finder.castView(view, R.id.ll_month, "field 'llMonth'");
        view = finder.findRequiredView(source, R.id.et_month, "field 'etMonth' and method 'onViewClicked'");
        target.etMonth = finder.castView(view, R.id.et_month, "field 'etMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.clear_month, "field 'clearMonth' and method 'onViewClicked'");
        target.clearMonth = finder.castView(view, R.id.clear_month, "field 'clearMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
        target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.clear_name, "field 'clearName' and method 'onViewClicked'");
        target.clearName = finder.castView(view, R.id.clear_name, "field 'clearName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.two_search, "field 'twoSearch' and method 'onViewClicked'");
        target.twoSearch = finder.castView(view, R.id.two_search, "field 'twoSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is only kept as a field and gets no listener.
        view = finder.findRequiredView(source, R.id.header_right_text, "field 'headRightText'");
        target.headRightText = finder.castView(view, R.id.header_right_text, "field 'headRightText'");
        view = finder.findRequiredView(source, R.id.dataType, "field 'dataType' and method 'onViewClicked'");
        target.dataType = finder.castView(view, R.id.dataType, "field 'dataType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The left and right views have no field on the activity; they exist only to deliver
        // clicks for paging.
        view = finder.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the same sixteen fields that bind set. The click listeners stay on the views, which
     * still hold the target until they are released.
     */
    @Override
    public void unbind(T target) {
        target.headerLeft = null;
        target.pageNum = null;
        target.headerText = null;
        target.noData = null;
        target.llData = null;
        target.smartTable = null;
        target.llMonth = null;
        target.etMonth = null;
        target.clearMonth = null;
        target.llName = null;
        target.etName = null;
        target.tvName = null;
        target.clearName = null;
        target.twoSearch = null;
        target.headRightText = null;
        target.dataType = null;
    }
}
