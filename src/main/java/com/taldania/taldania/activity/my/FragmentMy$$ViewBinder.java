/*
 * Connects the views in FragmentMy's layout to its fields and sends clicks from eight of them to
 * the fragment's single onViewClicked(View) handler, which then switches on the view id. bind
 * looks up each id with findRequiredView, casts it to the field's type, and, for clickable views,
 * attaches a DebouncingOnClickListener that forwards the clicked view. unbind nulls the same
 * thirteen fields that bind filled. The fields are usable only between the two calls.
 */
package com.taldania.taldania.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class FragmentMy$$ViewBinder<T extends FragmentMy> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the exception findRequiredView throws when the id is absent
    // from the layout, so a layout that lacks a bound id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.roundImageView, "field 'roundImageView' and method 'onViewClicked'");
    target.roundImageView = finder.castView(view, R.id.roundImageView, "field 'roundImageView'");
    // The debouncing listener drops rapid repeat clicks. The forwarded view lets onViewClicked
    // tell the callers apart by id; roundImageView has no case in that switch, so its clicks pass
    // through with no effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myName, "field 'myName'");
    target.myName = finder.castView(view, R.id.myName, "field 'myName'");
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    // A binding needs both a field and a handler when it appears in the description as "field ...
    // and method"; such views are stored and also get a listener.
    view = finder.findRequiredView(source, R.id.Subaccount, "field 'Subaccount' and method 'onViewClicked'");
    target.Subaccount = finder.castView(view, R.id.Subaccount, "field 'Subaccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.diary, "field 'diary' and method 'onViewClicked'");
    target.diary = finder.castView(view, R.id.diary, "field 'diary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personaldata, "field 'personaldata' and method 'onViewClicked'");
    target.personaldata = finder.castView(view, R.id.personaldata, "field 'personaldata'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.seting, "field 'seting' and method 'onViewClicked'");
    target.seting = finder.castView(view, R.id.seting, "field 'seting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.proposal, "field 'proposal' and method 'onViewClicked'");
    target.proposal = finder.castView(view, R.id.proposal, "field 'proposal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.TabLayout, "field 'TabLayout'");
    target.TabLayout = finder.castView(view, R.id.TabLayout, "field 'TabLayout'");
    view = finder.findRequiredView(source, R.id.Viewpager, "field 'Viewpager'");
    target.Viewpager = finder.castView(view, R.id.Viewpager, "field 'Viewpager'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    // ceshi_rizhi is bound only for its click and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ceshi_rizhi, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields keeps the fragment from holding views after they are destroyed; callbacks
   * in FragmentMy test iv_bg, TabLayout and Viewpager for null for this reason. Listeners set in
   * bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.roundImageView = null;
    target.myName = null;
    target.account = null;
    target.Subaccount = null;
    target.textView = null;
    target.diary = null;
    target.personaldata = null;
    target.seting = null;
    target.phone = null;
    target.proposal = null;
    target.TabLayout = null;
    target.Viewpager = null;
    target.iv_bg = null;
  }
}
