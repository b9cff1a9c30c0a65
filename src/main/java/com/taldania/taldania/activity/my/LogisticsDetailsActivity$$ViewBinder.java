/*
 * Binds the views of a news detail screen into the target activity and routes back, like, more and
 * send taps through one shared debounced listener to onViewClicked, which tells them apart by id.
 * bind stores eleven view fields, while the like row and the send button get only a listener.
 * unbind nulls the same eleven fields.
 */
package com.taldania.taldania.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

/**
 * Binds the news detail, like row, comment list and comment box of LogisticsDetailsActivity; back,
 * like, more and send go to onViewClicked.
 */
public class LogisticsDetailsActivity$$ViewBinder<T extends LogisticsDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One listener instance serves all four clickable views; its debouncing drops repeat taps
        // until the main loop runs again.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        // findRequiredView fails the bind with this description if the layout lacks the id, and
        // castView does the same if the view is not the field's type.
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        // zan is only displayed here; taps count through the ll_zan view instead.
        view = finder.findRequiredView(source, R.id.zan, "field 'zan'");
        target.zan = finder.castView(view, R.id.zan, "field 'zan'");
        view = finder.findRequiredView(source, R.id.likenum, "field 'likenum'");
        target.likenum = finder.castView(view, R.id.likenum, "field 'likenum'");
        view = finder.findRequiredView(source, R.id.comment_num, "field 'commentNum'");
        target.commentNum = finder.castView(view, R.id.comment_num, "field 'commentNum'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        // more is both stored and clickable, since the activity hides it after a short page of
        // comments.
        view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
        target.more = finder.castView(view, R.id.more, "field 'more'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
        target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
        // ll_zan and send need no field, only their click.
        view = finder.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.send, "method 'onViewClicked'");
        view.setOnClickListener(click);
    }

    @Override
    public void unbind(T target) {
        // Clears every stored view reference; the listeners stay on the views.
        target.headerLeft = null;
        target.headerText = null;
        target.title = null;
        target.time = null;
        target.content = null;
        target.zan = null;
        target.likenum = null;
        target.commentNum = null;
        target.listView = null;
        target.more = null;
        target.etComment = null;
    }
}
