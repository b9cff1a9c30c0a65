/*
 * Binds the fragment's single RecyclerView field by view id when its layout is inflated, and
 * clears that field again on unbind so later code sees null instead of a detached view.
 */
package com.taldania.taldania.activity.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the bind when the layout lacks this id, so the fragment's layout
        // must contain it.
        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    }

    @Override
    public void unbind(T target) {
        // OrderFragment checks recycleView for null before using it, and clearing it here is what
        // makes that check matter.
        target.recycleView = null;
    }
}
