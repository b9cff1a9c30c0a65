/*
 * Binds the sub-account detail screen's header, the text fields for the profile values, the state
 * and avatar images, and the talent-type and referrer views to the activity's fields. No click
 * listeners are set here. Every view is required, and findRequiredView throws with the given
 * description if the layout lacks an id.
 */
package com.taldania.taldania.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

public class SubAccountDetailActivity$$ViewBinder<T extends SubAccountDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The left header is bound as a field only; the activity attaches its own click handler in
    // onCreate.
    target.headerLeft = finder.castView(finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'"), R.id.header_left, "field 'headerLeft'");
    target.headerText = finder.castView(finder.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'");
    target.num = finder.castView(finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
    target.nick = finder.castView(finder.findRequiredView(source, R.id.nick, "field 'nick'"), R.id.nick, "field 'nick'");
    target.account = finder.castView(finder.findRequiredView(source, R.id.account, "field 'account'"), R.id.account, "field 'account'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.sex = finder.castView(finder.findRequiredView(source, R.id.sex, "field 'sex'"), R.id.sex, "field 'sex'");
    target.age = finder.castView(finder.findRequiredView(source, R.id.age, "field 'age'"), R.id.age, "field 'age'");
    target.phonenum = finder.castView(finder.findRequiredView(source, R.id.phonenum, "field 'phonenum'"), R.id.phonenum, "field 'phonenum'");
    target.email = finder.castView(finder.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'");
    // The field names follow the activity's declarations exactly, including the short ones.
    target.adrr = finder.castView(finder.findRequiredView(source, R.id.adrr, "field 'adrr'"), R.id.adrr, "field 'adrr'");
    target.remark = finder.castView(finder.findRequiredView(source, R.id.remark, "field 'remark'"), R.id.remark, "field 'remark'");
    target.state = finder.castView(finder.findRequiredView(source, R.id.state, "field 'state'"), R.id.state, "field 'state'");
    // The state and avatar fields are images; the activity picks their drawables from the
    // response.
    target.pic = finder.castView(finder.findRequiredView(source, R.id.pic, "field 'pic'"), R.id.pic, "field 'pic'");
    // Here the field name differs from its layout id, talent_type.
    target.talentTypeText = finder.castView(finder.findRequiredView(source, R.id.talent_type, "field 'talentTypeText'"), R.id.talent_type, "field 'talentTypeText'");
    // The referrer row container and its text view are bound separately.
    target.llTjr = finder.castView(finder.findRequiredView(source, R.id.ll_tjr, "field 'llTjr'"), R.id.ll_tjr, "field 'llTjr'");
    target.tjr = finder.castView(finder.findRequiredView(source, R.id.tjr, "field 'tjr'"), R.id.tjr, "field 'tjr'");
  }

  /**
   * Clears each of the seventeen fields assigned in bind, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.headerLeft = null;
    target.headerText = null;
    target.num = null;
    target.nick = null;
    target.account = null;
    target.name = null;
    target.sex = null;
    target.age = null;
    target.phonenum = null;
    target.email = null;
    target.adrr = null;
    target.remark = null;
    target.state = null;
    target.pic = null;
    target.talentTypeText = null;
    target.llTjr = null;
    target.tjr = null;
  }
}
