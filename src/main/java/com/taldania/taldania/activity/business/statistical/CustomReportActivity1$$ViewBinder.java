/*
 * Binds the report screen's views by id into the activity's fields and sends clicks on four of
 * them to the activity's single onViewClicked handler. The handler then tells the buttons apart by
 * id. bind must run before the activity touches any of these fields, and unbind clears them again.
 */
package com.taldania.taldania.activity.business.statistical;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class CustomReportActivity1$$ViewBinder<T extends CustomReportActivity1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the layout has no view with
        // this id, so a renamed layout id shows up at bind time.
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view = finder.findRequiredView(source, R.id.table, "field 'table'");
        target.table = finder.castView(view, R.id.table, "field 'table'");
        view = finder.findRequiredView(source, R.id.onepage, "field 'onepage' and method 'onViewClicked'");
        target.onepage = finder.castView(view, R.id.onepage, "field 'onepage'");
        // DebouncingOnClickListener drops a click that comes right after another one, so a fast
        // double tap loads only one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.pagenum, "field 'pagenum'");
        target.pagenum = finder.castView(view, R.id.pagenum, "field 'pagenum'");
        view = finder.findRequiredView(source, R.id.allpage, "field 'allpage'");
        target.allpage = finder.castView(view, R.id.allpage, "field 'allpage'");
        view = finder.findRequiredView(source, R.id.lastpage, "field 'lastpage' and method 'onViewClicked'");
        target.lastpage = finder.castView(view, R.id.lastpage, "field 'lastpage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The left and right arrows are kept in no field; they only get a click listener, which is
        // why unbind leaves them alone.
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
     * Only the seven stored fields are cleared; the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.headerLeft = null;
        target.headerText = null;
        target.table = null;
        target.onepage = null;
        target.pagenum = null;
        target.allpage = null;
        target.lastpage = null;
    }
}
