/*
 * Assigns the five views of a LogisticsDetailsCommentAdapter.MViewholder from its comment item
 * layout and clears them on unbind.
 */
package com.taldania.taldania.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

import liufan.dev.view.common.imageview.RoundedImageView;

public class LogisticsDetailsCommentAdapter$MViewholder$$ViewBinder<T extends LogisticsDetailsCommentAdapter.MViewholder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id, or a view of the wrong type, makes binding throw an exception that names the
    // field. The zan lookup must succeed, because the holder's constructor attaches a listener to
    // it right after binding.
    target.logo = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.logo, "field 'logo'"), R.id.logo, "field 'logo'");
    target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.zan = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.zan, "field 'zan'"), R.id.zan, "field 'zan'");
    target.content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field releases the holder's references to its views.
    target.logo = null;
    target.name = null;
    target.time = null;
    target.zan = null;
    target.content = null;
  }
}
