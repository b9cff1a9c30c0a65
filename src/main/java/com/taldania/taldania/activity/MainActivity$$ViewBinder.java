/*
 * Wires a MainActivity instance to the views in its layout and wires click handling back into it.
 * bind looks up each required view by id in source, casts it to the target field's type and stores
 * it in that field. Where a view also carries a click handler, it attaches a ButterKnife
 * debouncing listener that forwards the click to target.onViewClicked. unbind clears every field
 * that bind assigned, so bind must run before the fields are read and unbind only after the views
 * are no longer needed.
 */
package com.taldania.taldania.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

/**
 * The target fields are assigned directly, so MainActivity must keep them non-private and must
 * declare onViewClicked(View).
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the layout, and castView throws if the view
   * has the wrong type, so a layout change shows up as a crash at bind time rather than as a null
   * field later. The quoted strings only name the field or method in that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same View is kept in the local variable because it serves both as the headerLeft field
    // and as the source of click events.
    view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled, so a quick double tap runs onViewClicked only once. MainActivity.setSelect(0) later
    // replaces this listener on headerLeft with an empty one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single expression because the View is
    // not needed afterwards.
    target.headerText = finder.castView(finder.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'");
    target.headerright = finder.castView(finder.findRequiredView(source, R.id.header_right, "field 'headerright'"), R.id.header_right, "field 'headerright'");
    target.headerRightText = finder.castView(finder.findRequiredView(source, R.id.header_right_text, "field 'headerRightText'"), R.id.header_right_text, "field 'headerRightText'");
    target.framlayout = finder.castView(finder.findRequiredView(source, R.id.framlayout, "field 'framlayout'"), R.id.framlayout, "field 'framlayout'");
    target.frame = finder.castView(finder.findRequiredView(source, R.id.frame, "field 'frame'"), R.id.frame, "field 'frame'");
    target.ivBusiness = finder.castView(finder.findRequiredView(source, R.id.iv_business, "field 'ivBusiness'"), R.id.iv_business, "field 'ivBusiness'");
    target.tvBusiness = finder.castView(finder.findRequiredView(source, R.id.tv_business, "field 'tvBusiness'"), R.id.tv_business, "field 'tvBusiness'");
    // Each of the four bottom-tab containers gets the same shared handler, which tells them apart
    // through the view id.
    view = finder.findRequiredView(source, R.id.ll_business, "field 'llBusiness' and method 'onViewClicked'");
    target.llBusiness = finder.castView(view, R.id.ll_business, "field 'llBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCommunication = finder.castView(finder.findRequiredView(source, R.id.iv_communication, "field 'ivCommunication'"), R.id.iv_communication, "field 'ivCommunication'");
    target.tvCommunication = finder.castView(finder.findRequiredView(source, R.id.tv_communication, "field 'tvCommunication'"), R.id.tv_communication, "field 'tvCommunication'");
    view = finder.findRequiredView(source, R.id.ll_communication, "field 'llCommunication' and method 'onViewClicked'");
    target.llCommunication = finder.castView(view, R.id.ll_communication, "field 'llCommunication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llimage = finder.castView(finder.findRequiredView(source, R.id.ll_image, "field 'llimage'"), R.id.ll_image, "field 'llimage'");
    target.image1 = finder.castView(finder.findRequiredView(source, R.id.image1, "field 'image1'"), R.id.image1, "field 'image1'");
    target.image2 = finder.castView(finder.findRequiredView(source, R.id.image2, "field 'image2'"), R.id.image2, "field 'image2'");
    target.image3 = finder.castView(finder.findRequiredView(source, R.id.image3, "field 'image3'"), R.id.image3, "field 'image3'");
    target.image4 = finder.castView(finder.findRequiredView(source, R.id.image4, "field 'image4'"), R.id.image4, "field 'image4'");
    target.image5 = finder.castView(finder.findRequiredView(source, R.id.image5, "field 'image5'"), R.id.image5, "field 'image5'");
    target.ivNews = finder.castView(finder.findRequiredView(source, R.id.iv_news, "field 'ivNews'"), R.id.iv_news, "field 'ivNews'");
    target.tvNews = finder.castView(finder.findRequiredView(source, R.id.tv_news, "field 'tvNews'"), R.id.tv_news, "field 'tvNews'");
    view = finder.findRequiredView(source, R.id.ll_news, "field 'llNews' and method 'onViewClicked'");
    target.llNews = finder.castView(view, R.id.ll_news, "field 'llNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMy = finder.castView(finder.findRequiredView(source, R.id.iv_my, "field 'ivMy'"), R.id.iv_my, "field 'ivMy'");
    target.tvMy = finder.castView(finder.findRequiredView(source, R.id.tv_my, "field 'tvMy'"), R.id.tv_my, "field 'tvMy'");
    target.ivnewsnum = finder.castView(finder.findRequiredView(source, R.id.iv_newsnum, "field 'ivnewsnum'"), R.id.iv_newsnum, "field 'ivnewsnum'");
    view = finder.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'onViewClicked'");
    target.llMy = finder.castView(view, R.id.ll_my, "field 'llMy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDaiban = finder.castView(finder.findRequiredView(source, R.id.ll_daiban, "field 'llDaiban'"), R.id.ll_daiban, "field 'llDaiban'");
    target.rel = finder.castView(finder.findRequiredView(source, R.id.Rel, "field 'rel'"), R.id.Rel, "field 'rel'");
    target.headerLeftText = finder.castView(finder.findRequiredView(source, R.id.header_left_text, "field 'headerLeftText'"), R.id.header_left_text, "field 'headerLeftText'");
    target.headerRightScan = finder.castView(finder.findRequiredView(source, R.id.header_right_scan, "field 'headerRightScan'"), R.id.header_right_scan, "field 'headerRightScan'");
    // header_dengji is bound only for clicks and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.header_dengji, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the 29 fields set in bind. It does not remove the click listeners.
   */
  @Override
  public void unbind(T target) {
    target.headerLeft = null;
    target.headerText = null;
    target.headerright = null;
    target.headerRightText = null;
    target.framlayout = null;
    target.frame = null;
    target.ivBusiness = null;
    target.tvBusiness = null;
    target.llBusiness = null;
    target.ivCommunication = null;
    target.tvCommunication = null;
    target.llCommunication = null;
    target.llimage = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.ivNews = null;
    target.tvNews = null;
    target.llNews = null;
    target.ivMy = null;
    target.tvMy = null;
    target.ivnewsnum = null;
    target.llMy = null;
    target.llDaiban = null;
    target.rel = null;
    target.headerLeftText = null;
    target.headerRightScan = null;
  }
}
