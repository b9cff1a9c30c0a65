/*
 * Fills a JzFragment's view fields from an inflated layout and routes its clicks, for ButterKnife
 * to call when binding and unbinding. bind looks up 21 views by resource id, casts them into the
 * fragment's package-private fields, and gives 13 of the views a debouncing listener that forwards
 * the click to onViewClicked. The fragment then tells the views apart by id. unbind sets the same
 * 21 fields back to null so the fragment no longer holds on to views that have been torn down.
 */
package com.taldania.taldania.activity.business.settlement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bin.david.form.core.SmartTable;
import com.taldania.taldania.R;
import com.taldania.taldania.utils.IconFontTextView;

/**
 * The type bound T lets the same binder serve JzFragment and any subclass; fields are reached
 * directly, so they must stay non-private and in this package.
 */
public class JzFragment$$ViewBinder<T extends JzFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each cast result is stored on target
        // before the variable is overwritten.
        View view;
        // findRequiredView fails binding if the id is absent from the layout; the quoted text
        // names the field or method in that failure message.
        view = (View) finder.findRequiredView(source, R.id.ll_shz, "field 'llShz'");
        target.llShz = (LinearLayout) finder.castView(view, R.id.ll_shz, "field 'llShz'");
        // This lookup serves both a field and a click handler, so the view is cast into the field
        // and then also given a listener.
        view = (View) finder.findRequiredView(source, R.id.et_shz, "field 'etshz' and method 'onViewClicked'");
        target.etshz = (TextView) finder.castView(view, R.id.et_shz, "field 'etshz'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Every listener forwards the clicked view itself, and onViewClicked branches
                    // on its id; a new clickable view needs a matching case there.
                    target.onViewClicked(v);
                }
            }
        );
        view = (View) finder.findRequiredView(source, R.id.clear_shz, "field 'clearShz' and method 'onViewClicked'");
        target.clearShz = (IconFontTextView) finder.castView(view, R.id.clear_shz, "field 'clearShz'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            }
        );
        // The date, client and station filters each follow the same triple: a container row, a
        // clickable text that opens a chooser, and a clear icon.
        view = (View) finder.findRequiredView(source, R.id.ll_start_month, "field 'llStartMonth'");
        target.llStartMonth = (LinearLayout) finder.castView(view, R.id.ll_start_month, "field 'llStartMonth'");
        view = (View) finder.findRequiredView(source, R.id.et_start_month, "field 'etStartMonth' and method 'onViewClicked'");
        target.etStartMonth = (TextView) finder.castView(view, R.id.et_start_month, "field 'etStartMonth'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            }
        );
        view = (View) finder.findRequiredView(source, R.id.clear_start_month, "field 'clearStartMonth' and method 'onViewClicked'");
        target.clearStartMonth = (IconFontTextView) finder.castView(view, R.id.clear_start_month, "field 'clearStartMonth'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            }
        );
        view = (View) finder.findRequiredView(source, R.id.ll_end_month, "field 'llEndMonth'");
        target.llEndMonth = (LinearLayout) finder.castView(view, R.id.ll_end_month, "field 'llEndMonth'");
        view = (View) finder.findRequiredView(source, R.id.et_end_month, "field 'etEndMonth' and method 'onViewClicked'");
        target.etEndMonth = (TextView) finder.castView(view, R.id.et_end_month, "field 'etEndMonth'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            }
        );
        view = (View) finder.findRequiredView(source, R.id.clear_end_month, "field 'clearEndMonth' and method 'onViewClicked'");
        target.clearEndMonth = (IconFontTextView) finder.castView(view, R.id.clear_end_month, "field 'clearEndMonth'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            }
        );
        view = (View) finder.findRequiredView(source, R.id.ll_client_name, "field 'llClientName'");
        target.llClientName = (LinearLayout) finder.castView(view, R.id.ll_client_name, "field 'llClientName'");
        view = (View) finder.findRequiredView(source, R.id.et_client_name, "field 'etClientName' and method 'onViewClicked'");
        target.etClientName = (TextView) finder.castView(view, R.id.et_client_name, "field 'etClientName'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            }
        );
        view = (View) finder.findRequiredView(source, R.id.clear_client_name, "field 'clearClientName' and method 'onViewClicked'");
        target.clearClientName = (IconFontTextView) finder.castView(view, R.id.clear_client_name, "field 'clearClientName'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            }
        );
        // The two tab labels are both clickable; onViewClicked switches the query flag and reloads
        // page one from them.
        view = (View) finder.findRequiredView(source, R.id.tv_yjf, "field 'tvYjf' and method 'onViewClicked'");
        target.tvYjf = (TextView) finder.castView(view, R.id.tv_yjf, "field 'tvYjf'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            }
        );
        view = (View) finder.findRequiredView(source, R.id.tv_djf, "field 'tvDjf' and method 'onViewClicked'");
        target.tvDjf = (TextView) finder.castView(view, R.id.tv_djf, "field 'tvDjf'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            }
        );
        // From here down the views are display-only, with no listeners, apart from the three
        // navigation buttons at the end.
        view = (View) finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = (LinearLayout) finder.castView(view, R.id.tab, "field 'tab'");
        // These two are plain Views, so no castView call is needed.
        target.vYjf = (View) finder.findRequiredView(source, R.id.v_yjf, "field 'vYjf'");
        target.vDjf = (View) finder.findRequiredView(source, R.id.v_djf, "field 'vDjf'");
        // The layout id is spelled differently from the field name; both must stay as they are for
        // the lookup to match.
        view = (View) finder.findRequiredView(source, R.id.smarttabel, "field 'smartTable'");
        target.smartTable = (SmartTable) finder.castView(view, R.id.smarttabel, "field 'smartTable'");
        view = (View) finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
        target.llData = (LinearLayout) finder.castView(view, R.id.ll_data, "field 'llData'");
        view = (View) finder.findRequiredView(source, R.id.no_data, "field 'noData'");
        target.noData = (TextView) finder.castView(view, R.id.no_data, "field 'noData'");
        view = (View) finder.findRequiredView(source, R.id.pagenum, "field 'pageNum'");
        target.pageNum = (TextView) finder.castView(view, R.id.pagenum, "field 'pageNum'");
        // left, right and two_search get only a listener and no field, so the fragment never reads
        // them directly.
        view = (View) finder.findRequiredView(source, R.id.left, "method 'onViewClicked'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            }
        );
        view = (View) finder.findRequiredView(source, R.id.right, "method 'onViewClicked'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            }
        );
        view = (View) finder.findRequiredView(source, R.id.two_search, "method 'onViewClicked'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            }
        );
    }

    /**
     * unbind clears exactly the fields that bind set; listeners stay attached to the views, which
     * go away with the layout.
     */
    @Override
    public void unbind(T target) {
        target.llShz = null;
        target.etshz = null;
        target.clearShz = null;
        target.llStartMonth = null;
        target.etStartMonth = null;
        target.clearStartMonth = null;
        target.llEndMonth = null;
        target.etEndMonth = null;
        target.clearEndMonth = null;
        target.llClientName = null;
        target.etClientName = null;
        target.clearClientName = null;
        target.tvYjf = null;
        target.tvDjf = null;
        target.tab = null;
        target.vYjf = null;
        target.vDjf = null;
        target.smartTable = null;
        target.llData = null;
        target.noData = null;
        target.pageNum = null;
    }
}
