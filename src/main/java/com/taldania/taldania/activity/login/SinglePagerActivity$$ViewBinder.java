/*
 * Looks up the header arrow, header text, title and content views of a single-page screen, stores
 * them in the target, and routes arrow taps to onViewClicked; unbind nulls those fields.
 */
package com.taldania.taldania.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

/**
 * Binds the header, title and content of SinglePagerActivity (and of UserGuideActivity, which
 * extends it); the back arrow goes to onViewClicked.
 */
public class SinglePagerActivity$$ViewBinder<T extends SinglePagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a wrong view type fails the bind, with this description in the message.
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // Only the arrow gets a listener; title and content are display-only.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view references; the listener stays attached.
        target.headerLeft = null;
        target.headerText = null;
        target.title = null;
        target.content = null;
    }
}
