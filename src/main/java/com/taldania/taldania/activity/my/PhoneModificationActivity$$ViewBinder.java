/*
 * Binds the phone-change screen's header, number and code inputs, status text, get-code button and
 * save button to the activity. Clicks on the left header, the get-code button and the save button
 * all go to the activity's onViewClicked through ButterKnife debouncing listeners, which drop
 * rapid repeat taps. unbind clears each bound field.
 */
package com.taldania.taldania.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class PhoneModificationActivity$$ViewBinder<T extends PhoneModificationActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title, phone input and status text are bound as fields only; they get no listener.
    target.headerText = finder.castView(finder.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'");
    target.phoneNumber = finder.castView(finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'"), R.id.phoneNumber, "field 'phoneNumber'");
    target.tv = finder.castView(finder.findRequiredView(source, R.id.tv, "field 'tv'"), R.id.tv, "field 'tv'");
    // The get-code view is cast into a field because the activity's countdown later changes its
    // text, background and clickability.
    view = finder.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = finder.castView(view, R.id.getCode, "field 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The code input is a field only and is read when saving.
    target.phoneCode = finder.castView(finder.findRequiredView(source, R.id.phoneCode, "field 'phoneCode'"), R.id.phoneCode, "field 'phoneCode'");
    // findRequiredView throws with the description string if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls all seven fields set in bind, so the activity keeps no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.headerLeft = null;
    target.headerText = null;
    target.phoneNumber = null;
    target.tv = null;
    target.getCode = null;
    target.phoneCode = null;
    target.save = null;
  }
}
