/*
 * Connects the reporting screen's layout to its fields and click handling. bind looks up each view
 * by id, casts it to the type of the matching field, and gives six of the views a debounced
 * listener that passes the clicked view to onViewClicked, which branches on its id. unbind clears
 * the same field references so the activity holds no views after teardown. The phone view is bound
 * for clicks only and has no field.
 */
package com.taldania.taldania.activity.business.ycsb;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

public class AbnormalityOfeportingActivity$$ViewBinder<T extends com.taldania.taldania.activity.business.ycsb.AbnormalityOfeportingActivity> implements ButterKnife.ViewBinder<T> {
      @Override
      public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, using this description string in its message, when the id is not
        // in the layout. Every view listed here must therefore exist in the inflated layout. The
        // string names both the field and the handler so the message points at the right member.
        view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
        target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
        // header_text and addtel are also routed to onViewClicked, but its switch acts only on
        // header_left, phone and time.
        view = finder.findRequiredView(source, R.id.header_text, "field 'headerText' and method 'onViewClicked'");
        target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
        // The activity later calls setOnClickListener on sure with its own listener, which
        // replaces this one.
        view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = finder.castView(view, R.id.sure, "field 'sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
        // The spinners, text fields, address view and grid only need field references here; their
        // listeners and adapters are attached by the activity.
        target.spinnertype = finder.castView(finder.findRequiredView(source, R.id.spinnertype, "field 'spinnertype'"), R.id.spinnertype, "field 'spinnertype'");
        target.spinnerlink = finder.castView(finder.findRequiredView(source, R.id.spinnerlink, "field 'spinnerlink'"), R.id.spinnerlink, "field 'spinnerlink'");
        view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
        target.spinnername = finder.castView(finder.findRequiredView(source, R.id.spinnername, "field 'spinnername'"), R.id.spinnername, "field 'spinnername'");
        target.edittext = finder.castView(finder.findRequiredView(source, R.id.edittext, "field 'edittext'"), R.id.edittext, "field 'edittext'");
        target.userName = finder.castView(finder.findRequiredView(source, R.id.username, "field 'userName'"), R.id.username, "field 'userName'");
        target.phoneNum = finder.castView(finder.findRequiredView(source, R.id.phoneNum, "field 'phoneNum'"), R.id.phoneNum, "field 'phoneNum'");
        target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.addtel, "field 'addtel' and method 'onViewClicked'");
        target.addtel = finder.castView(view, R.id.addtel, "field 'addtel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        // phone gets a click handler but no field; onViewClicked answers it by checking contact
        // permissions and opening the contact picker.
        view = finder.findRequiredView(source, R.id.phone, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
      }

      /**
       * Nulls every field that bind assigned. Listeners stay on the views themselves, which are
       * released with the activity.
       */
      @Override
      public void unbind(T target) {
        target.headerLeft = null;
        target.headerText = null;
        target.sure = null;
        target.spinnertype = null;
        target.spinnerlink = null;
        target.time = null;
        target.spinnername = null;
        target.edittext = null;
        target.userName = null;
        target.phoneNum = null;
        target.address = null;
        target.addtel = null;
        target.recyclerView = null;
      }
    }
