/*
 * Looks up the image, name and ll_item views of a StatisticalReportAdapter.ViewHolder row and
 * assigns them to its fields; unbind sets them back to null. It runs from ButterKnife.bind in the
 * holder's constructor.
 */
package com.taldania.taldania.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

public class StatisticalReportAdapter$ViewHolder$$ViewBinder<T extends StatisticalReportAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup throws if its id is absent from the row layout, and the message names the field.
    target.image = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.llItem = finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.name = null;
    target.llItem = null;
  }
}
