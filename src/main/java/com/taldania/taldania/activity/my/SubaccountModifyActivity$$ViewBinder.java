/*
 * Wires the views of SubaccountModifyActivity to its fields and its click handler, and releases
 * them again. bind looks each view up by id in the given source, casts it to the field's type and
 * stores it on the target. The seven clickable views (header_left, sure, sex, state, pic,
 * talent_type and phone) each get a debouncing listener that forwards to the single onViewClicked
 * method, which tells them apart by view id. unbind nulls every field that bind set, so bind has
 * to run before the activity reads any of them.
 */
package com.taldania.taldania.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class SubaccountModifyActivity$$ViewBinder<T extends SubaccountModifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null. The description string
    // names the field and method, and it is what appears in that failure message.
    view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step, without going through the shared
    // view variable.
    target.headerText = finder.castView(finder.<View>findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.num = finder.castView(finder.<View>findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
    target.nick = finder.castView(finder.<View>findRequiredView(source, R.id.nick, "field 'nick'"), R.id.nick, "field 'nick'");
    target.account = finder.castView(finder.<View>findRequiredView(source, R.id.account, "field 'account'"), R.id.account, "field 'account'");
    target.name = finder.castView(finder.<View>findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex' and method 'onViewClicked'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.age = finder.castView(finder.<View>findRequiredView(source, R.id.age, "field 'age'"), R.id.age, "field 'age'");
    target.phonenum = finder.castView(finder.<View>findRequiredView(source, R.id.phonenum, "field 'phonenum'"), R.id.phonenum, "field 'phonenum'");
    target.email = finder.castView(finder.<View>findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'");
    // The pwd field is bound to the container id ll_pwd, not to an id named pwd.
    target.pwd = finder.castView(finder.<View>findRequiredView(source, R.id.ll_pwd, "field 'pwd'"), R.id.ll_pwd, "field 'pwd'");
    target.adrr = finder.castView(finder.<View>findRequiredView(source, R.id.adrr, "field 'adrr'"), R.id.adrr, "field 'adrr'");
    target.remark = finder.castView(finder.<View>findRequiredView(source, R.id.remark, "field 'remark'"), R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.state, "field 'state' and method 'onViewClicked'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pic, "field 'pic' and method 'onViewClicked'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The talent_type view is stored under a different field name, talentTypeText, and also gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.talent_type, "field 'talentTypeText' and method 'onViewClicked'");
    target.talentTypeText = finder.castView(view, R.id.talent_type, "field 'talentTypeText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTjr = finder.castView(finder.<View>findRequiredView(source, R.id.ll_tjr, "field 'llTjr'"), R.id.ll_tjr, "field 'llTjr'");
    target.tjr = finder.castView(finder.<View>findRequiredView(source, R.id.tjr, "field 'tjr'"), R.id.tjr, "field 'tjr'");
    // phone has no field. Only its click is wired, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headerLeft = null;
    target.headerText = null;
    target.sure = null;
    target.num = null;
    target.nick = null;
    target.account = null;
    target.name = null;
    target.sex = null;
    target.age = null;
    target.phonenum = null;
    target.email = null;
    target.pwd = null;
    target.adrr = null;
    target.remark = null;
    target.state = null;
    target.pic = null;
    target.talentTypeText = null;
    target.llTjr = null;
    target.tjr = null;
  }
}
