/*
 * Binds the fragment's refresh layout and list view from the source by resource id, casting each
 * to its field type, and clears both fields on unbind so the fragment keeps no references to
 * released views.
 */
package com.taldania.taldania.activity.business.hydqs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HydqsFragment$$ViewBinder<T extends HydqsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The field description is passed along so a missing view can be reported by field name.
        target.refreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
