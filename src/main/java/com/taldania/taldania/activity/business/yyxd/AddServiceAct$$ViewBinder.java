/*
 * Binds AgreementAct-style header views for AddServiceAct, namely the back icon, title, right-hand
 * header text and save button, by id, and nulls them on unbind. The service list is not among
 * them; the activity looks it up itself.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

public class AddServiceAct$$ViewBinder<T extends AddServiceAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.headerLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'"), R.id.header_left, "field 'headerLeft'");
    target.headerText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'");
    target.headerRightText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_right_text, "field 'headerRightText'"), R.id.header_right_text, "field 'headerRightText'");
    // btnSave is bound as a TextView, so the layout's btnSave view must be a TextView or a
    // subclass of it, or castView fails.
    target.btnSave = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btnSave, "field 'btnSave'"), R.id.btnSave, "field 'btnSave'");
  }

  @Override
  public void unbind(T target) {
    target.headerLeft = null;
    target.headerText = null;
    target.headerRightText = null;
    target.btnSave = null;
  }
}
