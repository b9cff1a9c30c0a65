/*
 * Connects the carrier selection screen's fields to its layout views: bind looks up each view by
 * id and assigns it to the matching field, and unbind clears those fields again.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrderCarrierSelectAct$$ViewBinder<T extends OrderCarrierSelectAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view id must be present in source; the quoted text names the target field in the
     * failure message. The views are cast to each field's declared type and assigned directly,
     * which is why the screen's fields are not private.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'");
        target.headerLeft = (ImageView) finder.castView(view, R.id.header_left, "field 'headerLeft'");
        view = (View) finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = (TextView) finder.castView(view, R.id.header_text, "field 'headerText'");
        view = (View) finder.findRequiredView(source, R.id.et_cys, "field 'etCys'");
        target.etCys = (EditText) finder.castView(view, R.id.et_cys, "field 'etCys'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (RefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    /**
     * Sets all five bound fields back to null, so code in the screen that touches refreshLayout
     * afterwards checks it for null first.
     */
    @Override
    public void unbind(T target) {
        target.headerLeft = null;
        target.headerText = null;
        target.etCys = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
