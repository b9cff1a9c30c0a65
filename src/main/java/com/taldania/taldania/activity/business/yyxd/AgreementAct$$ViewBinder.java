/*
 * Binds AgreementAct's header back icon, title, right-hand header text and web view by id, and
 * nulls the four fields on unbind so the activity no longer refers to the views.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

public class AgreementAct$$ViewBinder<T extends AgreementAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.headerLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'"), R.id.header_left, "field 'headerLeft'");
    target.headerText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'");
    target.headerRightText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.header_right_text, "field 'headerRightText'"), R.id.header_right_text, "field 'headerRightText'");
    // The web view is required like the header views; if the layout has no view with id webview,
    // the bind fails and names field 'webview'.
    target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.headerLeft = null;
    target.headerText = null;
    target.headerRightText = null;
    target.webview = null;
  }
}
