/*
 * Connects the fragment's layout views to its fields and its click handler after inflation, and
 * releases them afterwards. bind looks up six views by ID, casts each one to its field's type, and
 * routes clicks on the search button, the index bar and the empty text to the single onViewClicked
 * method. unbind sets the same six fields back to null. bind must run before the fragment touches
 * any of these fields.
 */
package com.taldania.taldania.activity.communication;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;
import com.taldania.taldania.view.communication.cn.search.CharIndexView;

public class FragmentCommunication$$ViewBinder<T extends FragmentCommunication> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the ID is not in the source, so a layout change that drops
        // this view fails at bind time instead of later.
        view = finder.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onViewClicked'");
        target.btSearch = finder.castView(view, R.id.bt_search, "field 'btSearch'");
        // DebouncingOnClickListener ignores a click that comes right after another, so rapid taps
        // reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.rv_main = finder.castView(finder.findRequiredView(source, R.id.rv_main, "field 'rv_main'"), R.id.rv_main, "field 'rv_main'");
        view = finder.findRequiredView(source, R.id.iv_main, "field 'iv_main' and method 'onViewClicked'");
        target.iv_main = finder.castView(view, R.id.iv_main, "field 'iv_main'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_index = finder.castView(finder.findRequiredView(source, R.id.tv_index, "field 'tv_index'"), R.id.tv_index, "field 'tv_index'");
        view = finder.findRequiredView(source, R.id.emptyText, "field 'emptyText' and method 'onViewClicked'");
        target.emptyText = finder.castView(view, R.id.emptyText, "field 'emptyText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field lets the views be collected once the fragment's view is
        // destroyed.
        target.btSearch = null;
        target.refreshLayout = null;
        target.rv_main = null;
        target.iv_main = null;
        target.tv_index = null;
        target.emptyText = null;
    }
}
