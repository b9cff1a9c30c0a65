/*
 * Puts a contact form's views into the target activity and sends header-back and save taps to its
 * onViewClicked, which tells them apart by view id. bind looks up each required view by id, casts
 * it to its field's type and stores it, and unbind clears those fields. Because the type parameter
 * accepts subclasses, the editing screen reuses the same bindings.
 */
package com.taldania.taldania.activity.communication;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

/**
 * Binds the header and the contact form of CommunicationAddActivity (and of
 * CommunicationEditActivity, which extends it) and routes back and save to onViewClicked.
 */
public class CommunicationAddActivity$$ViewBinder<T extends CommunicationAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each lookup; the description string shows only in the error raised
        // when an id is absent from the layout or its view has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // The debouncing listener drops repeat taps that arrive before the main loop has run
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_contact_man, "field 'etContactMan'");
        target.etContactMan = finder.castView(view, R.id.et_contact_man, "field 'etContactMan'");
        view = finder.findRequiredView(source, R.id.et_contact_way, "field 'etContactWay'");
        target.etContactWay = finder.castView(view, R.id.et_contact_way, "field 'etContactWay'");
        view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
        target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
        target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
        // save has no field; only its click is bound, and it shares onViewClicked with the back
        // arrow.
        view = finder.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the view references so the target no longer holds them; the click listeners stay
        // on the views.
        target.headerLeft = null;
        target.headerText = null;
        target.etName = null;
        target.etContactMan = null;
        target.etContactWay = null;
        target.etCardNumber = null;
        target.etAddress = null;
        target.etRemark = null;
    }
}
