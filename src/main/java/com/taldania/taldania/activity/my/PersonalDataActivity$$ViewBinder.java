/*
 * Binds the personal-data screen's views to the fields of a PersonalDataActivity and wires its
 * click handling. bind looks up each id in source, casts the view to the type of the matching
 * field and stores it on the target. For ten of those views it also installs a listener that
 * forwards to target.onViewClicked. unbind nulls all twenty fields again, so bind has to run
 * before any activity code reads them.
 */
package com.taldania.taldania.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

/**
 * The type parameter lets one binder fill any subclass of PersonalDataActivity, because it only
 * touches fields that class declares.
 */
public class PersonalDataActivity$$ViewBinder<T extends PersonalDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every view that needs both a field and a listener, so the listener goes onto
        // the same object that was stored in the field.
        View view;
        // findRequiredView throws when the id is not in the layout, and the quoted description
        // goes into that error message, so each id listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // ButterKnife's DebouncingOnClickListener drops a further click that arrives before the
        // previous one has finished dispatching, so a quick double tap does not call onViewClicked
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener routes to this one method, which tells its sources apart by
                // v.getId().
                target.onViewClicked(v);
            }
        });
        // Views without a handler are found and cast in one expression, since no listener needs
        // the intermediate reference.
        target.headerText = finder.castView((View) finder.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'");
        target.realname = finder.castView((View) finder.findRequiredView(source, R.id.realname, "field 'realname'"), R.id.realname, "field 'realname'");
        view = finder.findRequiredView(source, R.id.Subaccount, "field 'Subaccount' and method 'onViewClicked'");
        target.Subaccount = finder.castView(view, R.id.Subaccount, "field 'Subaccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textView = finder.castView((View) finder.findRequiredView(source, R.id.textView, "field 'textView'"), R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onViewClicked'");
        target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.diary = finder.castView((View) finder.findRequiredView(source, R.id.diary, "field 'diary'"), R.id.diary, "field 'diary'");
        target.account = finder.castView((View) finder.findRequiredView(source, R.id.account, "field 'account'"), R.id.account, "field 'account'");
        view = finder.findRequiredView(source, R.id.personaldata, "field 'personaldata' and method 'onViewClicked'");
        target.personaldata = finder.castView(view, R.id.personaldata, "field 'personaldata'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.age = finder.castView((View) finder.findRequiredView(source, R.id.age, "field 'age'"), R.id.age, "field 'age'");
        view = finder.findRequiredView(source, R.id.seting, "field 'seting' and method 'onViewClicked'");
        target.seting = finder.castView(view, R.id.seting, "field 'seting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.Contactinformation = finder.castView((View) finder.findRequiredView(source, R.id.Contactinformation, "field 'Contactinformation'"), R.id.Contactinformation, "field 'Contactinformation'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mailbox = finder.castView((View) finder.findRequiredView(source, R.id.mailbox, "field 'mailbox'"), R.id.mailbox, "field 'mailbox'");
        view = finder.findRequiredView(source, R.id.proposal, "field 'proposal' and method 'onViewClicked'");
        target.proposal = finder.castView(view, R.id.proposal, "field 'proposal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.Unitname = finder.castView((View) finder.findRequiredView(source, R.id.Unitname, "field 'Unitname'"), R.id.Unitname, "field 'Unitname'");
        // The id Unit_name goes to field UnitName, while the separate id Unitname goes to field
        // Unitname, so the two differ only by case and an underscore and must stay paired exactly
        // as written.
        view = finder.findRequiredView(source, R.id.Unit_name, "field 'UnitName' and method 'onViewClicked'");
        target.UnitName = finder.castView(view, R.id.Unit_name, "field 'UnitName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.Unitaddress = finder.castView((View) finder.findRequiredView(source, R.id.Unitaddress, "field 'Unitaddress'"), R.id.Unitaddress, "field 'Unitaddress'");
        view = finder.findRequiredView(source, R.id.Unit_address, "field 'UnitAddress' and method 'onViewClicked'");
        target.UnitAddress = finder.castView(view, R.id.Unit_address, "field 'UnitAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The lookups depend on nothing but source, so their order does not matter, and pic being
        // last is not significant.
        view = finder.findRequiredView(source, R.id.pic, "field 'pic' and method 'onViewClicked'");
        target.pic = finder.castView(view, R.id.pic, "field 'pic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every view reference the activity holds, but the listeners set in bind stay
        // attached to the views themselves.
        target.headerLeft = null;
        target.headerText = null;
        target.realname = null;
        target.Subaccount = null;
        target.textView = null;
        target.nickname = null;
        target.diary = null;
        target.account = null;
        target.personaldata = null;
        target.age = null;
        target.seting = null;
        target.Contactinformation = null;
        target.phone = null;
        target.mailbox = null;
        target.proposal = null;
        target.Unitname = null;
        target.UnitName = null;
        target.Unitaddress = null;
        target.UnitAddress = null;
        target.pic = null;
    }
}
