/*
 * Connects SuggestionFeedbackActivity to its layout. bind looks up the back icon, title, text box
 * and submit button by id, stores each on the target, and sends back and submit clicks through a
 * debounced listener to onViewClicked. unbind clears the four fields.
 */
package com.taldania.taldania.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class SuggestionFeedbackActivity$$ViewBinder<T extends SuggestionFeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        // The text box is bound without a click handler; the activity watches its input in
        // onCreate.
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
        view = finder.findRequiredView(source, R.id.Submit, "field 'Submit' and method 'onViewClicked'");
        target.Submit = finder.castView(view, R.id.Submit, "field 'Submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clearing the fields drops the activity's references to these views, but the listeners stay
     * in place.
     */
    @Override public void unbind(T target) {
        target.headerLeft = null;
        target.headerText = null;
        target.text = null;
        target.Submit = null;
    }
}
