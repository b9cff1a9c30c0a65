/*
 * Connects a JzTagActivity to its views. bind looks up, by resource id, the header back icon and
 * title, four filter rows (each a container, a text and a clear icon), the table, the data area,
 * the no-data text and the page number text. It stores each view in the matching activity field,
 * and unbind sets all 18 fields back to null.
 */
package com.taldania.taldania.activity.business.settlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bin.david.form.core.SmartTable;
import com.taldania.taldania.R;
import com.taldania.taldania.utils.IconFontTextView;

public class JzTagActivity$$ViewBinder<T extends JzTagActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required and every cast is checked, so a missing id or a view of another type
   * in the layout fails here, naming the field in the message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'");
    target.headerLeft = (ImageView) finder.castView(view, R.id.header_left, "field 'headerLeft'");
    view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
    target.headerText = (TextView) finder.castView(view, R.id.header_text, "field 'headerText'");
    // First filter row, for shz: container, text and clear icon.
    view = finder.findRequiredView(source, R.id.ll_shz, "field 'llShz'");
    target.llShz = (LinearLayout) finder.castView(view, R.id.ll_shz, "field 'llShz'");
    // The field is named etshz, all lower case after et, and the view is cast to TextView.
    view = finder.findRequiredView(source, R.id.et_shz, "field 'etshz'");
    target.etshz = (TextView) finder.castView(view, R.id.et_shz, "field 'etshz'");
    view = finder.findRequiredView(source, R.id.clear_shz, "field 'clearShz'");
    target.clearShz = (IconFontTextView) finder.castView(view, R.id.clear_shz, "field 'clearShz'");
    // The start month and end month rows follow the same container, text and clear-icon pattern.
    view = finder.findRequiredView(source, R.id.ll_start_month, "field 'llStartMonth'");
    target.llStartMonth = (LinearLayout) finder.castView(view, R.id.ll_start_month, "field 'llStartMonth'");
    view = finder.findRequiredView(source, R.id.et_start_month, "field 'etStartMonth'");
    target.etStartMonth = (TextView) finder.castView(view, R.id.et_start_month, "field 'etStartMonth'");
    view = finder.findRequiredView(source, R.id.clear_start_month, "field 'clearStartMonth'");
    target.clearStartMonth = (IconFontTextView) finder.castView(view, R.id.clear_start_month, "field 'clearStartMonth'");
    view = finder.findRequiredView(source, R.id.ll_end_month, "field 'llEndMonth'");
    target.llEndMonth = (LinearLayout) finder.castView(view, R.id.ll_end_month, "field 'llEndMonth'");
    view = finder.findRequiredView(source, R.id.et_end_month, "field 'etEndMonth'");
    target.etEndMonth = (TextView) finder.castView(view, R.id.et_end_month, "field 'etEndMonth'");
    view = finder.findRequiredView(source, R.id.clear_end_month, "field 'clearEndMonth'");
    target.clearEndMonth = (IconFontTextView) finder.castView(view, R.id.clear_end_month, "field 'clearEndMonth'");
    // Client name row, built in the same way.
    view = finder.findRequiredView(source, R.id.ll_client_name, "field 'llClientName'");
    target.llClientName = (LinearLayout) finder.castView(view, R.id.ll_client_name, "field 'llClientName'");
    view = finder.findRequiredView(source, R.id.et_client_name, "field 'etClientName'");
    target.etClientName = (TextView) finder.castView(view, R.id.et_client_name, "field 'etClientName'");
    view = finder.findRequiredView(source, R.id.clear_client_name, "field 'clearClientName'");
    target.clearClientName = (IconFontTextView) finder.castView(view, R.id.clear_client_name, "field 'clearClientName'");
    // The resource id is spelled smarttabel while the field is smartTable; both must stay as
    // written for the lookup and assignment to match.
    view = finder.findRequiredView(source, R.id.smarttabel, "field 'smartTable'");
    target.smartTable = (SmartTable) finder.castView(view, R.id.smarttabel, "field 'smartTable'");
    // Data area, no-data text and page number text, which have no clear icons.
    view = finder.findRequiredView(source, R.id.ll_data, "field 'llData'");
    target.llData = (LinearLayout) finder.castView(view, R.id.ll_data, "field 'llData'");
    view = finder.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.noData = (TextView) finder.castView(view, R.id.no_data, "field 'noData'");
    view = finder.findRequiredView(source, R.id.pagenum, "field 'pageNum'");
    target.pageNum = (TextView) finder.castView(view, R.id.pagenum, "field 'pageNum'");
  }

  /**
   * Clears the fields in the order they were bound; a field added to bind also needs a line here.
   */
  @Override public void unbind(T target) {
    target.headerLeft = null;
    target.headerText = null;
    target.llShz = null;
    target.etshz = null;
    target.clearShz = null;
    target.llStartMonth = null;
    target.etStartMonth = null;
    target.clearStartMonth = null;
    target.llEndMonth = null;
    target.etEndMonth = null;
    target.clearEndMonth = null;
    target.llClientName = null;
    target.etClientName = null;
    target.clearClientName = null;
    target.smartTable = null;
    target.llData = null;
    target.noData = null;
    target.pageNum = null;
  }
}
