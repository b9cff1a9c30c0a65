/*
 * Connects the views of OrdermessageDetailActivity to its fields through ButterKnife. bind finds
 * each id in source and casts it into the matching target field, and unbind sets all seven back to
 * null. Only the back icon and the title get a click listener, and both forward to
 * target.onViewClicked. The other five views are bound for display only.
 */
package com.taldania.taldania.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class OrdermessageDetailActivity$$ViewBinder<T extends OrdermessageDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw with the quoted field and method names in its
        // message, so the layout must contain every id bound here.
        view = (View) finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = (ImageView) finder.castView(view, R.id.header_left, "field 'headerLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title gets the same forwarding listener, though onViewClicked has no case for
        // header_text, so tapping it does nothing.
        view = (View) finder.findRequiredView(source, R.id.header_text, "field 'headerText' and method 'onViewClicked'");
        target.headerText = (TextView) finder.castView(view, R.id.header_text, "field 'headerText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // headerRightText is bound with no listener, unlike in the list screen's binder.
        target.headerRightText = (TextView) finder.castView((View)finder.findRequiredView(
                source, R.id.header_right_text, "field 'headerRightText'"), R.id.header_right_text, "field 'headerRightText'");
        target.messageType = (TextView) finder.castView((View)finder.findRequiredView(
                source, R.id.message_type, "field 'messageType'"), R.id.message_type, "field 'messageType'");
        target.time = (TextView) finder.castView((View)finder.findRequiredView(
                source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        target.title = (TextView) finder.castView((View)finder.findRequiredView(
                source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.state = (TextView) finder.castView((View)finder.findRequiredView(
                source, R.id.state, "field 'state'"), R.id.state, "field 'state'");
    }

    @Override
    public void unbind(T target) {
        target.headerLeft = null;
        target.headerText = null;
        target.headerRightText = null;
        target.messageType = null;
        target.time = null;
        target.title = null;
        target.state = null;
    }
}
