/*
 * Assigns the seven view fields of a WaybillmessageAdapter.MViewholder from ids in a message row,
 * through ButterKnife.bind in the holder constructor, and clears them on unbind. The sender_name
 * id maps to senderName and ll_item maps to llItem; the other ids match their field names.
 */
package com.taldania.taldania.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

public class WaybillmessageAdapter$MViewholder$$ViewBinder<T extends WaybillmessageAdapter.MViewholder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if an id is missing from the row. castView converts each view to its
    // field's type: ImageView for image, LinearLayout for llItem and TextView for the rest.
    target.image = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    target.time = finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.hongdian = finder.castView((View) finder.findRequiredView(source, R.id.hongdian, "field 'hongdian'"), R.id.hongdian, "field 'hongdian'");
    target.senderName = finder.castView((View) finder.findRequiredView(source, R.id.sender_name, "field 'senderName'"), R.id.sender_name, "field 'senderName'");
    target.state = finder.castView((View) finder.findRequiredView(source, R.id.state, "field 'state'"), R.id.state, "field 'state'");
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.llItem = finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so the holder's views must not be used until bind runs
    // again.
    target.image = null;
    target.time = null;
    target.hongdian = null;
    target.senderName = null;
    target.state = null;
    target.title = null;
    target.llItem = null;
  }
}
