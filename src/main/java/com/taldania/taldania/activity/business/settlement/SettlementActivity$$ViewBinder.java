/*
 * Binds the settlement screen's views to the activity's fields and routes their clicks back to the
 * activity. bind looks up each required view by id in the source, casts it to the field's declared
 * type and stores it on the target. Clickable views get a listener that forwards every click to
 * the single target.onViewClicked, which switches on the view id. unbind clears the same fields so
 * the activity stops holding the views. The ids, casts and field names here must stay in step with
 * the layout and with the field types declared in SettlementActivity.
 */
package com.taldania.taldania.activity.business.settlement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bin.david.form.core.SmartTable;
import com.taldania.taldania.R;
import com.taldania.taldania.utils.IconFontTextView;

/**
 * Typed on T so one binder serves SettlementActivity and any subclass; every field written below
 * must be reachable from this package.
 */
public class SettlementActivity$$ViewBinder<T extends SettlementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener, so the same found
        // instance gets both.
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // text names the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = (ImageView) finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // Wrapping in DebouncingOnClickListener filters out rapid repeat clicks before they reach
        // onViewClicked, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one expression, with no listener
        // attached.
        target.pageNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pagenum, "field 'pageNum'"), R.id.pagenum, "field 'pageNum'");
        target.llSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
        target.headerText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'");
        target.noData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_data, "field 'noData'"), R.id.no_data, "field 'noData'");
        target.llData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_data, "field 'llData'"), R.id.ll_data, "field 'llData'");
        // The cast is to the raw SmartTable; the activity's field narrows it to
        // SettlementBean.DataBean rows.
        target.smartTable = (SmartTable) finder.castView((View) finder.findRequiredView(source, R.id.smarttabel, "field 'smartTable'"), R.id.smarttabel, "field 'smartTable'");
        target.llMonth = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_month, "field 'llMonth'"), R.id.ll_month, "field 'llMonth'");
        view = (View) finder.findRequiredView(source, R.id.et_month, "field 'etMonth' and method 'onViewClicked'");
        target.etMonth = (EditText) finder.castView(view, R.id.et_month, "field 'etMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clear_month, "field 'clearMonth' and method 'onViewClicked'");
        target.clearMonth = (IconFontTextView) finder.castView(view, R.id.clear_month, "field 'clearMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llType = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_type, "field 'llType'"), R.id.ll_type, "field 'llType'");
        view = (View) finder.findRequiredView(source, R.id.et_type, "field 'etType' and method 'onViewClicked'");
        target.etType = (TextView) finder.castView(view, R.id.et_type, "field 'etType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clear_type, "field 'clearType' and method 'onViewClicked'");
        target.clearType = (IconFontTextView) finder.castView(view, R.id.clear_type, "field 'clearType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    // The two tab labels get both a field, for recoloring, and a click listener, for switching the
    // list.
    view = (View) finder.findRequiredView(source, R.id.tv_yjf, "field 'tvYjf' and method 'onViewClicked'");
    target.tvYjf = (TextView) finder.castView(view, R.id.tv_yjf, "field 'tvYjf'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_djf, "field 'tvDjf' and method 'onViewClicked'");
        target.tvDjf = (TextView) finder.castView(view, R.id.tv_djf, "field 'tvDjf'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tab = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
        // The indicator views under the tabs and the divider view are kept as plain View, since
        // the activity only toggles their visibility.
        target.vYjf = (View) finder.findRequiredView(source, R.id.v_yjf, "field 'vYjf'");
        target.vDjf = (View) finder.findRequiredView(source, R.id.v_djf, "field 'vDjf'");
        target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        // left, right and two_search are bound only for clicks and have no field, so unbind has
        // nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.two_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls exactly the fields bind assigned; listeners stay on the views, which are released
     * along with the view tree.
     */
    @Override
    public void unbind(T target) {
        target.headerLeft = null;
        target.pageNum=null;
        target.llSearch = null;
        target.headerText = null;
        target.noData = null;
        target.llData = null;
        target.smartTable = null;
        target.llMonth = null;
        target.etMonth = null;
        target.clearMonth = null;
        target.llType = null;
        target.etType = null;
        target.clearType = null;
        target.tvYjf = null;
        target.tvDjf = null;
        target.tab = null;
        target.vYjf = null;
        target.vDjf = null;
        target.view=null;
    }
}
