/*
 * Shows one freight order's details. onCreate reads the order id from the launching Intent and
 * requests the detail, sending the Cookie saved in preferences. The success callback stores the
 * payload, saves the carrier's contact number in phonenum and fills the text views that the
 * generated binder assigned. Clicks routed through onViewClicked either close the screen or hand
 * that number to testCallPhone, so the number can only be used once a response has arrived.
 */
package com.taldania.taldania.activity.business.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.ShopOrderDetailBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_settle_hyd_detail)
public class SettleHydDetailActivity extends BaseTwoActivity {


    /**
     * Assigned by the generated binder, which needs package access to them. They hold views only
     * between bind and unbind.
     */
    TextView headerText;
    TextView ordernum;
    TextView time;
    TextView startadrr;
    TextView startadrrs;
    TextView endadrr;
    TextView endadrrs;
    TextView Companyfa;
    TextView namefa;
    TextView telfa;
    TextView addressfa;
    TextView Companyshou;
    TextView nameshou;
    TextView telshou;
    TextView addressshou;
    TextView goodsType;
    TextView totalPackingQuantity;
    TextView totalWeight;
    TextView totalVolume;
    TextView carrierName;
    TextView carrierContactMan;
    TextView carrierContactWay;
    TextView carrierAddress;
    TextView slipType;
    TextView insuredAmount;
    TextView deliveryMode;
    TextView serviceType;
    TextView settlementMode;
    TextView bookingTime;
    TextView estimatedArriveDate;
    TextView startarrivedate;
    TextView remark;
    LinearLayout llDetail;
    TextView other;
    /**
     * Payload of the last successful response; it is null until onResponseOK runs.
     */
    private ShopOrderDetailBean.DataBean data;
    /**
     * Order id taken from the Intent extra "id"; it is null when the extra is absent and is passed
     * to the request unchanged.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // headerText is used right after super.onCreate, so the layout and the bound fields must
        // already be in place when the base class returns.
        headerText.setText("货运单详情");
        getShopOrderDetail(id);
    }

    public void getShopOrderDetail(String id) {
        // The request completes asynchronously. Until one of the three callbacks runs, the views
        // keep whatever text the layout gives them.
        Appi.getShopOrderDetail(this, id, SPUtils.getString(this, "Cookie"), new AppGsonCallback<ShopOrderDetailBean>(new RequestModel(this)) {
            @Override
            public void onResponseOK(ShopOrderDetailBean results, int msgId) {

                super.onResponseOK(results, msgId);
                data = results.getData();
                // Captured before the views are filled so that a tap on the contact-way view in
                // onViewClicked can use it.
                phonenum = data.getCarrier_contact_way();
                ordernum.setText("货运单号:" + data.getBill_no());
                startadrr.setText(data.getConsignment_station_name());
                startadrrs.setText(data.getConsigner_district());
                endadrr.setText(data.getReceiving_station_name());
                endadrrs.setText(data.getConsignee_district());
                Companyfa.setText("单位:" + data.getConsigner_unit());
                namefa.setText("联系人:" + data.getConsigner_man());
                telfa.setText("电话:" + data.getConsigner_tel());
                addressfa.setText("地址:" + data.getConsigner_address());
                Companyshou.setText("单位:" + data.getConsignee_unit());
                nameshou.setText("联系人:" + data.getConsignee_man());
                telshou.setText("电话:" + data.getConsignee_tel());
                addressshou.setText("地址:" + data.getConsignee_address());
                startarrivedate.setText(data.getStart_departing_date());
                estimatedArriveDate.setText(data.getEstimated_arriver_date());
                goodsType.setText(data.getGoods_name());
                // The three totals get a unit suffix only when they are non-empty; an empty or
                // null value leaves the layout text rather than showing a bare unit. For example,
                // a weight of "12" is shown as 12公斤.
                if (!TextUtils.isEmpty(data.getTotal_packing_quantity())) {
                    totalPackingQuantity.setText(data.getTotal_packing_quantity() + "件");
                }
                if (!TextUtils.isEmpty(data.getTotal_weight())) {
                    totalWeight.setText(data.getTotal_weight() + "公斤");
                }
                if (!TextUtils.isEmpty(data.getTotal_volume())) {
                    totalVolume.setText(data.getTotal_volume() + "m³");
                }
                remark.setText(data.getRemark());


                carrierName.setText(data.getCarrier_name());
                carrierContactMan.setText(data.getCarrier_contact_man());
                carrierContactWay.setText(data.getCarrier_contact_way());
                carrierAddress.setText(data.getCarrier_address());
                // Unlike the totals, the freight amount goes into the insuredAmount view with its
                // suffix and no emptiness check.
                insuredAmount.setText(data.getFreight_amount() + "元");
                deliveryMode.setText(data.getDelivery_mode());
                serviceType.setText(data.getService_type());
                settlementMode.setText(data.getSettlement_mode());
            }

            @Override
            public void onError(Call call, Exception e, int msgId) {
                super.onError(call, e, msgId);
                // The failure is only logged, so the views stay as they were.
                Log.e("onError", e.toString());
            }

            @Override
            public void onResponseOtherCase(ShopOrderDetailBean bean, int msgId) {
                // A null bean stops here after the base handling and no toast is shown; otherwise
                // the bean's text is displayed.
                super.onResponseOtherCase(bean, msgId);
                if (bean==null){
                    return;
                }
                ToastUtils.s(bean.getText());
            }
        });
    }

    public void onViewClicked(View view) {
        // Both bound click targets arrive here, and any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.carrier_contact_way:
                // phonenum is empty until a detail response has set it, so a tap before that does
                // nothing.
                if (!TextUtils.isEmpty(phonenum)) {
                    testCallPhone(phonenum);
                }
                break;
        }
    }
}
