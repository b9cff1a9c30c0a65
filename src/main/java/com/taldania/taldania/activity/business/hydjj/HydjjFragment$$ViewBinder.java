/*
 * Binds the fragment's refresh layout and recycler view from the inflated layout by id when bound,
 * and clears both fields on unbind so the fragment no longer references its old views.
 */
package com.taldania.taldania.activity.business.hydjj;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HydjjFragment$$ViewBinder<T extends HydjjFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.refreshLayout = (RefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Both fields are nulled together, so fragment code that runs after unbind must null-check
        // them before use.
        target.refreshLayout = null;
        target.recyclerView = null;
    }

}
