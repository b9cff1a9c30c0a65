/*
 * Connects the fragment's views after its layout is inflated. bind looks up the shanbao,
 * refreshLayout and recyclerView views by id and stores them in the target's fields, and it sends
 * debounced clicks on shanbao to onViewClicked. unbind clears the same three fields so the
 * fragment keeps no view references afterwards.
 */
package com.taldania.taldania.activity.business.hydxq;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class FreightdetailsTwoFragment$$ViewBinder<T extends FreightdetailsTwoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the inflated layout, and the message
        // names both the field and the click method that depend on it.
        view = finder.findRequiredView(source, R.id.shanbao, "field 'shanbao' and method 'onViewClicked'");
        target.shanbao = finder.castView(view, R.id.shanbao, "field 'shanbao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.shanbao = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
