/*
 * Connects SignRateActivity to its layout. bind looks up each required view by id in the source
 * and casts it into the matching activity field. For each clickable view it installs a debouncing
 * listener that forwards to the one onViewClicked handler, which branches on the view id. unbind
 * clears the same sixteen fields so the activity no longer holds the views. bind must run after
 * the layout is set and before the activity touches any of these fields.
 */
package com.taldania.taldania.activity.business.rate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bin.david.form.core.SmartTable;
import com.taldania.taldania.R;
import com.taldania.taldania.utils.IconFontTextView;

public class SignRateActivity$$ViewBinder<T extends SignRateActivity> implements ButterKnife.ViewBinder<T>
{
  /**
   * Every lookup goes through findRequiredView, which throws an exception quoting the description
   * string when the id is absent, so a layout missing any of these ids cannot be bound. castView
   * likewise fails when the view is not of the field's type.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // Reused holder for the views that need both a field assignment and a click listener.
    View view;
    view = (View)finder.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = ((ImageView)finder.castView(view, R.id.header_left, "field 'headerLeft'"));
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a quick double tap on the back arrow or a page arrow produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // From here, views assigned without a listener are display views or containers that the
    // activity only shows, hides or fills.
    target.pageNum = ((TextView)finder.castView(finder.findRequiredView(source, R.id.pagenum, "field 'pageNum'"), R.id.pagenum, "field 'pageNum'"));
    target.llSearch = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'"));
    target.headerText = ((TextView)finder.castView(finder.findRequiredView(source, R.id.header_text, "field 'headerText'"), R.id.header_text, "field 'headerText'"));
    target.noData = ((TextView)finder.castView(finder.findRequiredView(source, R.id.no_data, "field 'noData'"), R.id.no_data, "field 'noData'"));
    target.llData = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_data, "field 'llData'"), R.id.ll_data, "field 'llData'"));
    target.smartTable = ((SmartTable)finder.castView(finder.findRequiredView(source, R.id.smarttabel, "field 'smartTable'"), R.id.smarttabel, "field 'smartTable'"));
    target.llMonth = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_month, "field 'llMonth'"), R.id.ll_month, "field 'llMonth'"));
    view = (View)finder.findRequiredView(source, R.id.et_month, "field 'etMonth' and method 'onViewClicked'");
    target.etMonth = ((EditText)finder.castView(view, R.id.et_month, "field 'etMonth'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.clear_month, "field 'clearMonth' and method 'onViewClicked'");
    target.clearMonth = ((IconFontTextView)finder.castView(view, R.id.clear_month, "field 'clearMonth'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.llName = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_name, "field 'llName'"), R.id.ll_name, "field 'llName'"));
    view = (View)finder.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
    target.etName = ((EditText)finder.castView(view, R.id.et_name, "field 'etName'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'"));
    view = (View)finder.findRequiredView(source, R.id.clear_name, "field 'clearName' and method 'onViewClicked'");
    target.clearName = ((IconFontTextView)finder.castView(view, R.id.clear_name, "field 'clearName'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.two_search, "field 'twoSearch' and method 'onViewClicked'");
    target.twoSearch = ((ImageView)finder.castView(view, R.id.two_search, "field 'twoSearch'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.dataType, "field 'dataType' and method 'onViewClicked'");
    target.dataType = ((TextView)finder.castView(view, R.id.dataType, "field 'dataType'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // left and right get no field; they are looked up only to attach the previous-page and
    // next-page clicks handled in onViewClicked.
    view = (View)finder.findRequiredView(source, R.id.left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are nulled; listeners already set on the views stay attached and still
   * reference target.
   */
  public void unbind(T target)
  {
    target.headerLeft = null;
    target.pageNum = null;
    target.llSearch = null;
    target.headerText = null;
    target.noData = null;
    target.llData = null;
    target.smartTable = null;
    target.llMonth = null;
    target.etMonth = null;
    target.clearMonth = null;
    target.llName = null;
    target.etName = null;
    target.tvName = null;
    target.clearName = null;
    target.twoSearch = null;
    target.dataType = null;
  }
}
