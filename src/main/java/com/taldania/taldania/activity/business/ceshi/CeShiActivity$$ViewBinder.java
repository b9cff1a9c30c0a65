/*
 * Looks up the required chart view, casts it to BarChart and stores it in the activity's chart
 * field. unbind clears that field so the view is no longer referenced.
 */
package com.taldania.taldania.activity.business.ceshi;

import android.view.View;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.github.mikephil.charting.charts.BarChart;

public class CeShiActivity$$ViewBinder<T extends CeShiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = (BarChart) finder.castView(view, R.id.chart, "field 'chart'");
  }

  @Override
  public void unbind(T target) {
    target.chart = null;
  }
}
