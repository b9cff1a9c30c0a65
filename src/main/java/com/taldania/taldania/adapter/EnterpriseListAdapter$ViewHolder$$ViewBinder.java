/*
 * Fills the view fields of an EnterpriseListAdapter.ViewHolder from its item layout and clears
 * them again later. ButterKnife.bind in the holder's constructor is what reaches bind here.
 */
package com.taldania.taldania.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

public class EnterpriseListAdapter$ViewHolder$$ViewBinder<T extends EnterpriseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup throws an exception naming the field when the id is absent from the layout.
    // castView throws the same way when the found view is not of the field's type, so the layout
    // must hold all six ids with matching view types.
    target.logo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.logo, "field 'logo'"), R.id.logo, "field 'logo'");
    target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'");
    target.address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    target.go = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.go, "field 'go'"), R.id.go, "field 'go'");
    target.item = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.item, "field 'item'"), R.id.item, "field 'item'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the holder's references to its views. Any later read of these
    // fields on that holder sees null until bind runs again.
    target.logo = null;
    target.name = null;
    target.tip = null;
    target.address = null;
    target.go = null;
    target.item = null;
  }
}
