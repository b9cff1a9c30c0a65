/*
 * Connects AreaSelectorDialog's three view fields to the views with matching ids in the bound
 * layout, and clears them again on unbind. Each lookup is required, so a layout lacking any of
 * these ids fails at bind time instead of leaving a null field.
 */
package com.taldania.taldania.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.google.android.material.tabs.TabLayout;

public class AreaSelectorDialog$$ViewBinder<T extends AreaSelectorDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.header_text, "field 'headertext'");
    target.headertext = finder.castView(view, R.id.header_text, "field 'headertext'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
  }

  /**
   * Nulls every field set in bind, so the dialog no longer holds its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.headertext = null;
    target.viewPager = null;
  }
}
