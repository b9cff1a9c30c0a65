/*
 * Binds each view of the freight detail layout to the matching field of a FreightdetailsFragment,
 * and later releases those fields. bind looks up each view by its resource id in the given source,
 * casts it to the field's declared type and assigns it. It also wires the single click handler.
 * unbind sets every field that bind assigned back to null. The fragment binds while its view
 * exists and unbinds when that view is destroyed, so the fields are non-null only between those
 * two calls.
 */
package com.taldania.taldania.activity.business.hydxq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

/**
 * T is bounded to FreightdetailsFragment so the binder can write straight into that class's
 * package-private fields, which is why it sits in the same package.
 */
public class FreightdetailsFragment$$ViewBinder<T extends com.taldania.taldania.activity.business.hydxq.FreightdetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
    // binding fail at once with an error built from the quoted description, rather than leaving a
    // null field to fail later.
    View view;
    view = finder.findRequiredView(source, R.id.ordernum, "field 'ordernum'");
    // castView converts the found View to the declared type of the target field; if the widget in
    // the layout does not match that type, the cast fails here and reports the same field
    // description.
    target.ordernum = finder.castView(view, R.id.ordernum, "field 'ordernum'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.startadrr, "field 'startadrr'");
    target.startadrr = finder.castView(view, R.id.startadrr, "field 'startadrr'");
    view = finder.findRequiredView(source, R.id.startadrrs, "field 'startadrrs'");
    target.startadrrs = finder.castView(view, R.id.startadrrs, "field 'startadrrs'");
    view = finder.findRequiredView(source, R.id.endadrr, "field 'endadrr'");
    target.endadrr = finder.castView(view, R.id.endadrr, "field 'endadrr'");
    view = finder.findRequiredView(source, R.id.endadrrs, "field 'endadrrs'");
    target.endadrrs = finder.castView(view, R.id.endadrrs, "field 'endadrrs'");
    view = finder.findRequiredView(source, R.id.Companyfa, "field 'Companyfa'");
    target.Companyfa = finder.castView(view, R.id.Companyfa, "field 'Companyfa'");
    view = finder.findRequiredView(source, R.id.namefa, "field 'namefa'");
    target.namefa = finder.castView(view, R.id.namefa, "field 'namefa'");
    view = finder.findRequiredView(source, R.id.telfa, "field 'telfa'");
    target.telfa = finder.castView(view, R.id.telfa, "field 'telfa'");
    view = finder.findRequiredView(source, R.id.addressfa, "field 'addressfa'");
    target.addressfa = finder.castView(view, R.id.addressfa, "field 'addressfa'");
    view = finder.findRequiredView(source, R.id.Companyshou, "field 'Companyshou'");
    target.Companyshou = finder.castView(view, R.id.Companyshou, "field 'Companyshou'");
    view = finder.findRequiredView(source, R.id.nameshou, "field 'nameshou'");
    target.nameshou = finder.castView(view, R.id.nameshou, "field 'nameshou'");
    view = finder.findRequiredView(source, R.id.telshou, "field 'telshou'");
    target.telshou = finder.castView(view, R.id.telshou, "field 'telshou'");
    view = finder.findRequiredView(source, R.id.addressshou, "field 'addressshou'");
    target.addressshou = finder.castView(view, R.id.addressshou, "field 'addressshou'");
    view = finder.findRequiredView(source, R.id.goods_type, "field 'goodsType'");
    target.goodsType = finder.castView(view, R.id.goods_type, "field 'goodsType'");
    view = finder.findRequiredView(source, R.id.total_packing_quantity, "field 'totalPackingQuantity'");
    target.totalPackingQuantity = finder.castView(view, R.id.total_packing_quantity, "field 'totalPackingQuantity'");
    view = finder.findRequiredView(source, R.id.total_weight, "field 'totalWeight'");
    target.totalWeight = finder.castView(view, R.id.total_weight, "field 'totalWeight'");
    view = finder.findRequiredView(source, R.id.total_volume, "field 'totalVolume'");
    target.totalVolume = finder.castView(view, R.id.total_volume, "field 'totalVolume'");
    view = finder.findRequiredView(source, R.id.carrier_name, "field 'carrierName'");
    target.carrierName = finder.castView(view, R.id.carrier_name, "field 'carrierName'");
    view = finder.findRequiredView(source, R.id.carrier_contact_man, "field 'carrierContactMan'");
    target.carrierContactMan = finder.castView(view, R.id.carrier_contact_man, "field 'carrierContactMan'");
    // This is the only view that gets a click listener, so its description names both the field
    // and the method, and a missing view reports both.
    view = finder.findRequiredView(source, R.id.carrier_contact_way, "field 'carrierContactWay' and method 'onViewClicked'");
    target.carrierContactWay = finder.castView(view, R.id.carrier_contact_way, "field 'carrierContactWay'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a fast double tap on the contact number reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so that onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.carrier_address, "field 'carrierAddress'");
    target.carrierAddress = finder.castView(view, R.id.carrier_address, "field 'carrierAddress'");
    view = finder.findRequiredView(source, R.id.slip_type, "field 'slipType'");
    target.slipType = finder.castView(view, R.id.slip_type, "field 'slipType'");
    view = finder.findRequiredView(source, R.id.insured_amount, "field 'insuredAmount'");
    target.insuredAmount = finder.castView(view, R.id.insured_amount, "field 'insuredAmount'");
    view = finder.findRequiredView(source, R.id.delivery_mode, "field 'deliveryMode'");
    target.deliveryMode = finder.castView(view, R.id.delivery_mode, "field 'deliveryMode'");
    view = finder.findRequiredView(source, R.id.service_type, "field 'serviceType'");
    target.serviceType = finder.castView(view, R.id.service_type, "field 'serviceType'");
    view = finder.findRequiredView(source, R.id.settlement_mode, "field 'settlementMode'");
    target.settlementMode = finder.castView(view, R.id.settlement_mode, "field 'settlementMode'");
    view = finder.findRequiredView(source, R.id.booking_time, "field 'bookingTime'");
    target.bookingTime = finder.castView(view, R.id.booking_time, "field 'bookingTime'");
    view = finder.findRequiredView(source, R.id.estimated_arrive_date, "field 'estimatedArriveDate'");
    target.estimatedArriveDate = finder.castView(view, R.id.estimated_arrive_date, "field 'estimatedArriveDate'");
    view = finder.findRequiredView(source, R.id.start_arrive_date, "field 'startarrivedate'");
    target.startarrivedate = finder.castView(view, R.id.start_arrive_date, "field 'startarrivedate'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    // Unlike the TextView fields, this one is a LinearLayout; castView takes its target type from
    // the field, so the view with this id must be a LinearLayout.
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.other, "field 'other'");
    target.other = finder.castView(view, R.id.other, "field 'other'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops references to the destroyed view hierarchy. The fragment relies on
    // ordernum being null afterwards to tell that a network reply arrived too late, so ordernum
    // must stay in this list.
    target.ordernum = null;
    target.time = null;
    target.startadrr = null;
    target.startadrrs = null;
    target.endadrr = null;
    target.endadrrs = null;
    target.Companyfa = null;
    target.namefa = null;
    target.telfa = null;
    target.addressfa = null;
    target.Companyshou = null;
    target.nameshou = null;
    target.telshou = null;
    target.addressshou = null;
    target.goodsType = null;
    target.totalPackingQuantity = null;
    target.totalWeight = null;
    target.totalVolume = null;
    target.carrierName = null;
    target.carrierContactMan = null;
    target.carrierContactWay = null;
    target.carrierAddress = null;
    target.slipType = null;
    target.insuredAmount = null;
    target.deliveryMode = null;
    target.serviceType = null;
    target.settlementMode = null;
    target.bookingTime = null;
    target.estimatedArriveDate = null;
    target.startarrivedate = null;
    target.remark = null;
    target.llDetail = null;
    target.other = null;
  }
}
