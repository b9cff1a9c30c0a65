/*
 * Stores a fragment's refresh layout, list and empty-state text into the target's fields, with no
 * click handlers; unbind nulls all three.
 */
package com.taldania.taldania.activity.message;

import android.view.View;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

/**
 * Binds the refresh layout, the list and the empty text of FragmentNews.
 */
public class FragmentNews$$ViewBinder<T extends FragmentNews> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout missing any of these ids fails the bind with the
        // given description instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.emptyText, "field 'emptyText'");
        target.emptyText = finder.castView(view, R.id.emptyText, "field 'emptyText'");
    }

    @Override
    public void unbind(T target) {
        // Clears the references so the fragment no longer keeps its views.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyText = null;
    }
}
