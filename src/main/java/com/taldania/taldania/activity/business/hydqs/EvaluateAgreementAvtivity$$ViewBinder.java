/*
 * Connects the evaluation activity's layout to its fields. bind looks up each view by resource id
 * in source, casts it to the field's declared type and assigns it to the target. It also gives the
 * sure, cancel and three picture views click listeners that all call the target's single
 * onViewClicked handler. unbind clears the same twenty fields, so the target drops its view
 * references. bind must run before the target reads any of these fields, and unbind only after it
 * stops using them.
 */
package com.taldania.taldania.activity.business.hydqs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;
import com.taldania.taldania.view.StarLinearLayout;

public class EvaluateAgreementAvtivity$$ViewBinder<T extends com.taldania.taldania.activity.business.hydqs.EvaluateAgreementAvtivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: findRequiredView fails with the quoted description when the id is
     * absent from source, and castView fails the same way when the view found is not of the
     * field's type. A layout change that drops or retypes one of these ids therefore breaks here,
     * not later as a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ordernum, "field 'ordernum'");
        target.ordernum = (TextView) finder.castView(view, R.id.ordernum, "field 'ordernum'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.startadrr, "field 'startadrr'");
        target.startadrr = (TextView) finder.castView(view, R.id.startadrr, "field 'startadrr'");
        view = finder.findRequiredView(source, R.id.startadrrs, "field 'startadrrs'");
        target.startadrrs = (TextView) finder.castView(view, R.id.startadrrs, "field 'startadrrs'");
        view = finder.findRequiredView(source, R.id.endadrr, "field 'endadrr'");
        target.endadrr = (TextView) finder.castView(view, R.id.endadrr, "field 'endadrr'");
        view = finder.findRequiredView(source, R.id.endadrrs, "field 'endadrrs'");
        target.endadrrs = (TextView) finder.castView(view, R.id.endadrrs, "field 'endadrrs'");
        view = finder.findRequiredView(source, R.id.cargo, "field 'cargo'");
        target.cargo = (TextView) finder.castView(view, R.id.cargo, "field 'cargo'");
        view = finder.findRequiredView(source, R.id.newimage, "field 'newimage'");
        target.newimage = (ImageView) finder.castView(view, R.id.newimage, "field 'newimage'");
        view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
        target.tips = (TextView) finder.castView(view, R.id.tips, "field 'tips'");
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = (EditText) finder.castView(view, R.id.text, "field 'text'");
        // Five views share one handler: sure, cancel, picture1, picture2 and picture3. The target
        // tells them apart by view id, so each listener passes on the clicked view itself rather
        // than a fixed action.
        view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = (TextView) finder.castView(view, R.id.sure, "field 'sure'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = (TextView) finder.castView(view, R.id.cancel, "field 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.picture1, "field 'picture1' and method 'onViewClicked'");
        target.picture1 = (ImageView) finder.castView(view, R.id.picture1, "field 'picture1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.picture2, "field 'picture2' and method 'onViewClicked'");
        target.picture2 = (ImageView) finder.castView(view, R.id.picture2, "field 'picture2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.picture3, "field 'picture3' and method 'onViewClicked'");
        target.picture3 = (ImageView) finder.castView(view, R.id.picture3, "field 'picture3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.namefa, "field 'namefa'");
        target.namefa = (TextView) finder.castView(view, R.id.namefa, "field 'namefa'");
        view = finder.findRequiredView(source, R.id.telfa, "field 'telfa'");
        target.telfa = (TextView) finder.castView(view, R.id.telfa, "field 'telfa'");
        view = finder.findRequiredView(source, R.id.nameshou, "field 'nameshou'");
        target.nameshou = (TextView) finder.castView(view, R.id.nameshou, "field 'nameshou'");
        view = finder.findRequiredView(source, R.id.telshou, "field 'telshou'");
        target.telshou = (TextView) finder.castView(view, R.id.telshou, "field 'telshou'");
        // The cast only checks that the view declared in the layout under this id is a
        // StarLinearLayout.
        view = finder.findRequiredView(source, R.id.Star, "field 'Star'");
        target.Star = (StarLinearLayout) finder.castView(view, R.id.Star, "field 'Star'");
    }

    @Override
    public void unbind(T target) {
        target.ordernum = null;
        target.time = null;
        target.startadrr = null;
        target.startadrrs = null;
        target.endadrr = null;
        target.endadrrs = null;
        target.cargo = null;
        target.newimage = null;
        target.tips = null;
        target.text = null;
        target.sure = null;
        target.cancel = null;
        target.picture1 = null;
        target.picture2 = null;
        target.picture3 = null;
        target.namefa = null;
        target.telfa = null;
        target.nameshou = null;
        target.telshou = null;
        target.Star = null;
    }
}
