/*
 * Binds the fragment's refresh layout and recycler view from its inflated view by id, and clears
 * both fields again on unbind.
 */
package com.taldania.taldania.activity.business.yjts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class YjtsFragment$$ViewBinder<T extends YjtsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name if the layout has no view with this
        // id, so a renamed id breaks binding at once instead of leaving the field null.
        target.refreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id
                .refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id
                .recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
