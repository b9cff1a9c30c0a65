/*
 * Binds the password screen's six views by id, and routes clicks on the back icon and the confirm
 * button to the activity's onViewClicked. onViewClicked tells the two sources apart by view id.
 * Each view is required, so a layout missing any of these ids fails the bind instead of leaving a
 * field null. unbind sets all six fields back to null.
 */
package com.taldania.taldania.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class PasswordModificationActivity$$ViewBinder<T extends PasswordModificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the back icon
        // finishes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view = finder.findRequiredView(source, R.id.oldpsw, "field 'oldpsw'");
        target.oldpsw = finder.castView(view, R.id.oldpsw, "field 'oldpsw'");
        view = finder.findRequiredView(source, R.id.newpsw, "field 'newpsw'");
        target.newpsw = finder.castView(view, R.id.newpsw, "field 'newpsw'");
        view = finder.findRequiredView(source, R.id.surenewPsw, "field 'surenewPsw'");
        target.surenewPsw = finder.castView(view, R.id.surenewPsw, "field 'surenewPsw'");
        view = finder.findRequiredView(source, R.id.surePsw, "field 'surePsw' and method 'onViewClicked'");
        target.surePsw = finder.castView(view, R.id.surePsw, "field 'surePsw'");
        // The same debouncing keeps a double tap on confirm from starting two password-change
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here. The click listeners stay on the views, but they are
        // released along with the views themselves.
        target.headerLeft = null;
        target.headerText = null;
        target.oldpsw = null;
        target.newpsw = null;
        target.surenewPsw = null;
        target.surePsw = null;
    }
}
