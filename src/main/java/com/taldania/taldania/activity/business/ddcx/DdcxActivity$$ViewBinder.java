/*
 * Binds the activity's views to its fields and routes their clicks back to it. bind looks up
 * twenty views by resource id in the source, casts each one to its field type and stores it on the
 * target. Eleven of those views also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, where the activity switches on the view id to decide what to do. unbind
 * sets the same twenty fields back to null. bind must finish before any activity code reads these
 * fields.
 */
package com.taldania.taldania.activity.business.ddcx;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;
import com.taldania.taldania.utils.IconFontTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * The bound on T lets bind write straight into DdcxActivity's package-private view fields, and the
 * same binder also serves subclasses of the activity.
 */
public class DdcxActivity$$ViewBinder<T extends DdcxActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each clickable lookup, so one found instance can be cast into its
        // field and also be given a click listener.
        View view;
        // findRequiredView fails when the id is absent from the layout. The description string
        // names both the field and the handler method, so that failure says which binding broke.
        view = (View) finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        // castView checks the found view against the field's type and uses the same id and
        // description in its error when they do not match.
        target.headerLeft = (ImageView) finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that need no listener are found and cast in one expression, because nothing else
        // needs the intermediate view.
        target.headerText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'");
        target.tvItem1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item1, "field 'tvItem1'"), R.id.tv_item1, "field 'tvItem1'");
        target.tvItem2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item2, "field 'tvItem2'"), R.id.tv_item2, "field 'tvItem2'");
        target.startdatetext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.startdatetext, "field 'startdatetext'"), R.id.startdatetext, "field 'startdatetext'");
        target.enddatetext = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.enddatetext, "field 'enddatetext'"), R.id.enddatetext, "field 'enddatetext'");
        target.etItem1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_item1, "field 'etItem1'"), R.id.et_item1, "field 'etItem1'");
        target.etItem2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_item2, "field 'etItem2'"), R.id.et_item2, "field 'etItem2'");
        // The start-date field and its surrounding row, which is bound further down, both forward
        // to onViewClicked. That handler treats both ids as opening the start-date picker, so
        // either one works as a tap target.
        view = (View) finder.findRequiredView(source, R.id.startdate, "field 'startdate' and method 'onViewClicked'");
        target.startdate = (EditText) finder.castView(view, R.id.startdate, "field 'startdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.enddate, "field 'enddate' and method 'onViewClicked'");
        target.enddate = (EditText) finder.castView(view, R.id.enddate, "field 'enddate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = (ImageView) finder.castView(view, R.id.search, "field 'search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_startdate, "field 'llStartdate' and method 'onViewClicked'");
        target.llStartdate = (LinearLayout) finder.castView(view, R.id.ll_startdate, "field 'llStartdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_enddate, "field 'llEnddate' and method 'onViewClicked'");
        target.llEnddate = (LinearLayout) finder.castView(view, R.id.ll_enddate, "field 'llEnddate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clearstartdate, "field 'clearstartdate' and method 'onViewClicked'");
        target.clearstartdate = (IconFontTextView) finder.castView(view, R.id.clearstartdate, "field 'clearstartdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clearenddate, "field 'clearenddate' and method 'onViewClicked'");
        target.clearenddate = (IconFontTextView) finder.castView(view, R.id.clearenddate, "field 'clearenddate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The clear icons all share the one handler, which empties the matching field and its
        // filter value and then hides the icon.
        view = (View) finder.findRequiredView(source, R.id.clear_item1, "field 'clearItem1' and method 'onViewClicked'");
        target.clearItem1 = (IconFontTextView) finder.castView(view, R.id.clear_item1, "field 'clearItem1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clear_item2, "field 'clearItem2' and method 'onViewClicked'");
        target.clearItem2 = (IconFontTextView) finder.castView(view, R.id.clear_item2, "field 'clearItem2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tabLayout and viewPager get no listener here. The activity links the two itself when it
        // builds its pages.
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        // The header's right-hand text opens the filter popup through onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.header_right_text, "field 'headerRightText' and method 'onViewClicked'");
        target.headerRightText = (TextView) finder.castView(view, R.id.header_right_text, "field 'headerRightText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * unbind nulls only the twenty fields; the click listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.headerLeft = null;
        target.headerText = null;
        target.tvItem1 = null;
        target.tvItem2 = null;
        target.startdatetext = null;
        target.enddatetext = null;
        target.etItem1 = null;
        target.etItem2 = null;
        target.startdate = null;
        target.enddate = null;
        target.search = null;
        target.llStartdate = null;
        target.llEnddate = null;
        target.clearstartdate = null;
        target.clearenddate = null;
        target.clearItem1 = null;
        target.clearItem2 = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.headerRightText = null;
    }

}
