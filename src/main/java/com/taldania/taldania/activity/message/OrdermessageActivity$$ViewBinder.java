/*
 * Connects the views of OrdermessageActivity to its fields and its click handler through
 * ButterKnife. bind finds each view by id in source and casts it into the matching target field.
 * The three header views also get a listener that forwards to target.onViewClicked, and unbind
 * clears the five fields again. bind must run after the layout is set, or the required lookups
 * fail.
 */
package com.taldania.taldania.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrdermessageActivity$$ViewBinder<T extends OrdermessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from source; the quoted text only names
        // the field and method in that error message.
        view = (View) finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = (ImageView) finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.header_text, "field 'headerText' and method 'onViewClicked'");
        target.headerText = (TextView) finder.castView(view, R.id.header_text, "field 'headerText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.header_right_text, "field 'header_right_text' and method 'onViewClicked'");
        target.header_right_text = (TextView) finder.castView(view, R.id.header_right_text, "field 'header_right_text'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // refreshLayout and recyclerView get no listener here; the activity sets them up itself.
        target.refreshLayout = (RefreshLayout) finder.castView((View)finder.findRequiredView(
                source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.recyclerView = (RecyclerView) finder.castView((View)finder.findRequiredView(
                source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released, so the activity must not touch them after
        // unbind.
        target.headerLeft = null;
        target.headerText = null;
        target.header_right_text = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
