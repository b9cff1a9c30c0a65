/*
 * Binds the address-list screen's six views to the activity's fields by layout id: the header
 * parts, the search box, the refresh layout and the RecyclerView. unbind clears them again. bind
 * and unbind cover the same set, so adding a view means editing both.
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

public class PubAddressListAct$$ViewBinder<T extends PubAddressListAct> implements ButterKnife.ViewBinder<T>
{
    /**
     * refreshLayout is found as a plain View and cast to the RefreshLayout interface. The element
     * with that id must therefore implement it, or the cast fails.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view = finder.findRequiredView(source, R.id.header_right_text, "field 'headerRightText'");
        target.headerRightText = finder.castView(view, R.id.header_right_text, "field 'headerRightText'");
        view = finder.findRequiredView(source, R.id.et_cys, "field 'etCys'");
        target.etCys = finder.castView(view, R.id.et_cys, "field 'etCys'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    /**
     * Clears the six fields bind filled, in the same order.
     */
    @Override
    public void unbind(T target)
    {
        target.headerLeft = null;
        target.headerText = null;
        target.headerRightText = null;
        target.etCys = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
