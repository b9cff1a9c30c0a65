/*
 * Connects the activity's layout views to its fields and sends their clicks to one handler. bind
 * looks up each view by resource id, casts it to the field's declared type and stores it on the
 * target. For clickable views it also installs a debounced listener that passes the clicked view
 * to target.onViewClicked, which then switches on the view's id. unbind sets every field that bind
 * filled back to null, so the fields are only usable between the two calls.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;
import com.taldania.taldania.utils.IconFontTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * T is bounded by the activity type, so the binder also accepts subclasses that declare the same
 * fields and the onViewClicked handler.
 */
public class YyxdActivity$$ViewBinder<T extends YyxdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the description string when the id is absent from the
        // layout, so every id listed here must exist. castView checks the view against the field
        // type and reports a mismatch with the same description.
        target.headerText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'");
        // One scratch variable is reused for each view that needs both a field and a listener, so
        // the cast and the listener act on the same looked-up instance.
        View view;
        view = (View) finder.findRequiredView(source, R.id.header_right_text, "field 'headerRightText' and method 'onViewClicked'");
        target.headerRightText = (TextView) finder.castView(view, R.id.header_right_text, "field 'headerRightText'");
        // The debouncing listener drops clicks that arrive while an earlier click is still
        // pending, so rapid taps do not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvItem1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item1, "field 'tvItem1'"), R.id.tv_item1, "field 'tvItem1'");
        target.tvItem2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item2, "field 'tvItem2'"), R.id.tv_item2, "field 'tvItem2'");
        // The two input boxes get fields only; the activity watches their text itself rather than
        // through a listener installed here.
        target.etItem1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_item1, "field 'etItem1'"), R.id.et_item1, "field 'etItem1'");
        target.etItem2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_item2, "field 'etItem2'"), R.id.et_item2, "field 'etItem2'");
        view = (View) finder.findRequiredView(source, R.id.startdate, "field 'startdate' and method 'onViewClicked'");
        // The start date box is an EditText, yet its click opens the date picker in the handler
        // instead of relying on typing.
        target.startdate = (EditText) finder.castView(view, R.id.startdate, "field 'startdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.enddate, "field 'enddate' and method 'onViewClicked'");
        target.enddate = (EditText) finder.castView(view, R.id.enddate, "field 'enddate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clearstartdate, "field 'clearstartdate' and method 'onViewClicked'");
        // Each clear icon is kept as a field so the activity can show or hide it, and its click
        // goes to the same handler.
        target.clearstartdate = (IconFontTextView) finder.castView(view, R.id.clearstartdate, "field 'clearstartdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clearenddate, "field 'clearenddate' and method 'onViewClicked'");
        target.clearenddate = (IconFontTextView) finder.castView(view, R.id.clearenddate, "field 'clearenddate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clear_item1, "field 'clearItem1' and method 'onViewClicked'");
        target.clearItem1 = (IconFontTextView) finder.castView(view, R.id.clear_item1, "field 'clearItem1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clear_item2, "field 'clearItem2' and method 'onViewClicked'");
        target.clearItem2 = (IconFontTextView) finder.castView(view, R.id.clear_item2, "field 'clearItem2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The tab strip and pager get no listeners here; the activity links them after binding.
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        target.llItem2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item2, "field 'llItem2'"), R.id.ll_item2, "field 'llItem2'");
        // header_left and the rows and button below get a listener but no field, so unbind has
        // nothing of theirs to clear.
        view = (View) finder.findRequiredView(source, R.id.header_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The container rows around the date boxes share the handler with the boxes, and the
        // activity gives each row the same case as its box.
        view = (View) finder.findRequiredView(source, R.id.ll_startdate, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_enddate, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The search button's click makes the activity pass the current filters to the visible
        // page.
        view = (View) finder.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Only field references are cleared; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        // Any use of these fields after unbind sees null, so no callback should run on the
        // activity once this has been called.
        target.headerText = null;
        target.headerRightText = null;
        target.tvItem1 = null;
        target.tvItem2 = null;
        target.etItem1 = null;
        target.etItem2 = null;
        target.startdate = null;
        target.enddate = null;
        target.clearstartdate = null;
        target.clearenddate = null;
        target.clearItem1 = null;
        target.clearItem2 = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.llItem2 = null;
    }
}
