/*
 * Fills DdcxFragment's refreshLayout and recyclerView from the views with matching ids in the
 * source; findRequiredView fails at bind time if either view is absent.
 */
package com.taldania.taldania.activity.business.ddcx;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DdcxFragment$$ViewBinder<T extends DdcxFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // After unbind both fields are null, which the fragment's null checks on refreshLayout
        // guard against.
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
