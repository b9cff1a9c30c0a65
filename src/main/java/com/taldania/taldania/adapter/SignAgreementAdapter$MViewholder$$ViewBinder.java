/*
 * Connects each TextView field of a SignAgreementAdapter.MViewholder to the view with the matching
 * id in an inflated row, and clears those fields again. ButterKnife.bind in the holder's
 * constructor leads here, so the fields are filled before bindViewHolder writes text into them.
 */
package com.taldania.taldania.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

public class SignAgreementAdapter$MViewholder$$ViewBinder<T extends SignAgreementAdapter.MViewholder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is missing from the row layout, and puts the quoted field
    // name in the message. castView then casts the view to the field's declared type, so a layout
    // view of the wrong class fails here rather than later at setText.
    target.ordernum = finder.castView(
        (View) finder.findRequiredView(source, R.id.ordernum, "field 'ordernum'"),
        R.id.ordernum, "field 'ordernum'");
    target.time = finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.startadrr = finder.castView(
        (View) finder.findRequiredView(source, R.id.startadrr, "field 'startadrr'"),
        R.id.startadrr, "field 'startadrr'");
    target.startadrrs = finder.castView(
        (View) finder.findRequiredView(source, R.id.startadrrs, "field 'startadrrs'"),
        R.id.startadrrs, "field 'startadrrs'");
    target.endadrr = finder.castView((View) finder.findRequiredView(source, R.id.endadrr, "field 'endadrr'"), R.id.endadrr, "field 'endadrr'");
    target.endadrrs = finder.castView((View) finder.findRequiredView(source, R.id.endadrrs, "field 'endadrrs'"), R.id.endadrrs, "field 'endadrrs'");
    target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.name2 = finder.castView((View) finder.findRequiredView(source, R.id.name2, "field 'name2'"), R.id.name2, "field 'name2'");
    target.cargo = finder.castView((View) finder.findRequiredView(source, R.id.cargo, "field 'cargo'"), R.id.cargo, "field 'cargo'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, every field is null, and any use of the holder's fields throws
    // NullPointerException until bind runs again.
    target.ordernum = null;
    target.time = null;
    target.startadrr = null;
    target.startadrrs = null;
    target.endadrr = null;
    target.endadrrs = null;
    target.name = null;
    target.name2 = null;
    target.cargo = null;
  }
}
