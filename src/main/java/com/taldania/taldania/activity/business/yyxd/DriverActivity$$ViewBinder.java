/*
 * Binds DriverActivity's header, refresh layout, list and search field by resource id into its
 * fields, and nulls them on unbind. Every lookup is required, so the layout must contain all five
 * ids. The cast follows each field's type, and refreshLayout is typed as the RefreshLayout
 * interface, so the view with that id must implement it. No click listeners are set here.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.view.View;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

public class DriverActivity$$ViewBinder<T extends DriverActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.et_cys, "field 'etCys'");
        target.etCys = finder.castView(view, R.id.et_cys, "field 'etCys'");
    }

    @Override
    public void unbind(T target) {
        target.headerLeft = null;
        target.headerText = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.etCys = null;
    }
}
