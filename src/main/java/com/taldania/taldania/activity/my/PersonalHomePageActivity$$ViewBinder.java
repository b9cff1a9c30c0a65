/*
 * Binds the personal home page's header views and picture to the activity's fields and sends
 * clicks on the left header, right header and picture to the activity's single onViewClicked
 * handler. Each click goes through a ButterKnife debouncing listener, which drops rapid repeat
 * taps. unbind undoes the field side of bind.
 */
package com.taldania.taldania.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class PersonalHomePageActivity$$ViewBinder<T extends PersonalHomePageActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The same local view is reused for each clickable view, so the listener goes on exactly the
    // instance that was cast into the field.
    View view;
    view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title view is bound as a field only and gets no click listener.
    target.headerText = finder.castView(finder.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.header_right, "field 'headerRight' and method 'onViewClicked'");
    target.headerRight = finder.castView(view, R.id.header_right, "field 'headerRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredView throws with the given description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.dataimg, "field 'dataimg' and method 'onViewClicked'");
    target.dataimg = finder.castView(view, R.id.dataimg, "field 'dataimg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears all four fields set in bind, so the target holds no view references after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.headerLeft = null;
    target.headerText = null;
    target.headerRight = null;
    target.dataimg = null;
  }
}
