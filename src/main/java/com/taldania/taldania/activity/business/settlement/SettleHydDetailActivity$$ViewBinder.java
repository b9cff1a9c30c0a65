/*
 * Wires the freight-order detail screen's views to an activity instance. bind looks up each view
 * by id in the given source, casts it to the type of the target's field and stores it, and unbind
 * later clears those same fields. Two views also get click handlers that forward to the activity's
 * onViewClicked, and one of them is never stored in a field. Every lookup is required, so bind
 * must run after the layout is inflated. unbind then releases the views so the activity stops
 * holding them.
 */
package com.taldania.taldania.activity.business.settlement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldania.taldania.R;

/**
 * Generic over T so the same binder serves SettleHydDetailActivity and any subclass of it. The
 * fields it writes have package access on the activity, so the binder has to sit in the same
 * package to assign them.
 */
public class SettleHydDetailActivity$$ViewBinder<T extends SettleHydDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each result is consumed by castView or
    // setOnClickListener before the next findRequiredView overwrites it.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field so the message shows what was expected. castView then converts the view to the
    // declared field type, so a layout element of the wrong class also fails here rather than
    // later.
    view = finder.findRequiredView(source, R.id.header_text, "field 'headerText'");
    target.headerText = finder.castView(view, R.id.header_text, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.ordernum, "field 'ordernum'");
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
    // This id is both a field and a click target, which is why its description names both. The
    // listener goes on the same view once the field has been stored.
    view = finder.findRequiredView(source, R.id.carrier_contact_way, "field 'carrierContactWay' and method 'onViewClicked'");
    target.carrierContactWay = finder.castView(view, R.id.carrier_contact_way, "field 'carrierContactWay'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onViewClicked once. The activity then tells the two click
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // The id and the field name differ in form here. The lookup goes by the id, so renaming either
    // side needs this pair and the matching line in unbind kept in step.
    view = finder.findRequiredView(source, R.id.start_arrive_date, "field 'startarrivedate'");
    target.startarrivedate = finder.castView(view, R.id.start_arrive_date, "field 'startarrivedate'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.other, "field 'other'");
    target.other = finder.castView(view, R.id.other, "field 'other'");
    // The back button is bound only as a click target and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.header_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headerText = null;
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
