/*
 * Assigns the six TextView fields of a ServiceReportAdapter.ViewHolder from its row layout and
 * clears them on unbind.
 */
package com.taldania.taldania.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

public class ServiceReportAdapter$ViewHolder$$ViewBinder<T extends ServiceReportAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every id must exist in the row layout and resolve to a TextView. Otherwise binding throws an
    // exception naming the missing or mistyped field, and constructing the holder fails with it.
    target.zuijin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zuijin, "field 'zuijin'"), R.id.zuijin, "field 'zuijin'");
    target.haoping = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.haoping, "field 'haoping'"), R.id.haoping, "field 'haoping'");
    target.zhongping = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zhongping, "field 'zhongping'"), R.id.zhongping, "field 'zhongping'");
    target.chaping = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.chaping, "field 'chaping'"), R.id.chaping, "field 'chaping'");
    target.zongji = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zongji, "field 'zongji'"), R.id.zongji, "field 'zongji'");
    target.haopinglv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.haopinglv, "field 'haopinglv'"), R.id.haopinglv, "field 'haopinglv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to its views.
    target.zuijin = null;
    target.haoping = null;
    target.zhongping = null;
    target.chaping = null;
    target.zongji = null;
    target.haopinglv = null;
  }
}
