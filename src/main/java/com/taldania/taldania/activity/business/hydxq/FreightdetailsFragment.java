/*
 * Shows the details of one shop order inside a fragment, or a separate 'other' view for a few
 * fixed arguments. getInstance stores a string argument in the fragment's Bundle. Once the view
 * exists, onViewCreated binds the views and reads that argument, and initview either shows the
 * 'other' view for "1" to "4" or shows the detail block and requests the order using the argument
 * as its id. The asynchronous reply fills the text views and keeps the carrier's contact number
 * for the click handler. The reply is dropped if onDestroyView has already unbound the views.
 */
package com.taldania.taldania.activity.business.hydxq;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoFragment;
import com.taldania.taldania.bean.ShopOrderDetailBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_freightdetails_fragment)
public class FreightdetailsFragment extends BaseTwoFragment {
    /**
     * These fields are package-private so the ViewBinder in this package can assign them in bind
     * and null them in unbind.
     */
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
     * Holds either one of the markers "1" to "4" or a shop order id; it is read from the arguments
     * in onViewCreated, so it is null before that.
     */
    private String args;

    /**
     * Create the fragment through this factory rather than the constructor, because initview calls
     * args.equals and needs the "args" entry to be present in the arguments.
     */
    public static FreightdetailsFragment getInstance(String args) {
        FreightdetailsFragment f = new FreightdetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the view that onCreateView produced, so the fields point at the same
        // widgets before initview uses them.
        ButterKnife.bind(this, getView());
        args = getArguments().getString("args");
        initview();
    }

    private void initview() {
        // Markers "1" to "4" each take the same path: hide the detail block, show the 'other' view
        // and make no request. For example, args "3" returns here with llDetail GONE, while args
        // "1024" falls through and loads order 1024.
        if (args.equals("1")) {
            llDetail.setVisibility(View.GONE);
            other.setVisibility(View.VISIBLE);
            return;
        }
        if (args.equals("2")) {
            llDetail.setVisibility(View.GONE);
            other.setVisibility(View.VISIBLE);
            return;
        }
        if (args.equals("3")) {
            llDetail.setVisibility(View.GONE);
            other.setVisibility(View.VISIBLE);
            return;
        }
        if (args.equals("4")) {
            llDetail.setVisibility(View.GONE);
            other.setVisibility(View.VISIBLE);
            return;
        }

        // Any other argument is a shop order id: show and load its details
        llDetail.setVisibility(View.VISIBLE);
        other.setVisibility(View.GONE);
        getShopOrderDetail(args);
    }

    /**
     * Holds the latest order the server returned; each successful reply replaces it.
     */
    private ShopOrderDetailBean.DataBean data;

    public void getShopOrderDetail(String shopOrderId) {
        // The session cookie saved under the key "Cookie" is passed along with the request.
        String cookie = SPUtils.getString(getActivity(), "Cookie");
        Appi.getShopOrderDetail(getActivity(), shopOrderId, cookie, new AppGsonCallback<ShopOrderDetailBean>(new RequestModel
                (getActivity())) {
            @Override
            public void onResponseOK(ShopOrderDetailBean object, int code) {
                super.onResponseOK(object, code);
                data = object.getData();

                // phonenum is set before the view check, so the contact number is kept even when
                // the views are already gone.
                phonenum = data.getCarrier_contact_way();
                // unbind nulls ordernum together with every other view field in onDestroyView. A
                // reply that arrives after that stops here instead of writing to null fields.
                if (ordernum == null) {
                    return;
                }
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
                // Each total gets its unit only when the server sent a non-empty value; for
                // example, weight "12" shows as "12公斤". An empty value leaves whatever text the
                // layout already had.
                if (!TextUtils.isEmpty(data.getTotal_packing_quantity()))
                    totalPackingQuantity.setText(data.getTotal_packing_quantity() + "件");
                if (!TextUtils.isEmpty(data.getTotal_weight()))
                    totalWeight.setText(data.getTotal_weight() + "公斤");
                if (!TextUtils.isEmpty(data.getTotal_volume()))
                    totalVolume.setText(data.getTotal_volume() + "m³");
                remark.setText(data.getRemark());
                carrierName.setText(data.getCarrier_name());
                carrierContactMan.setText(data.getCarrier_contact_man());
                carrierContactWay.setText(data.getCarrier_contact_way());
                carrierAddress.setText(data.getCarrier_address());
                // The amount gets the yuan sign prefix with no emptiness check, unlike the totals
                // above.
                insuredAmount.setText("￥" + data.getInsured_amount());

                deliveryMode.setText(data.getDelivery_mode());
                serviceType.setText(data.getService_type());
                settlementMode.setText(data.getSettlement_mode());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Network failures are only logged, so the views keep their layout text.
                Log.e("onError", e.toString());
            }

            @Override
            public void onResponseOtherCase(ShopOrderDetailBean object, int code) {
                super.onResponseOtherCase(object, code);
                // A non-OK reply that has a parsed body shows the server's text as a toast; a
                // reply with no body shows nothing.
                if (object == null) {
                    return;
                }
                ToastUtils.s(object.getText());
            }
        });
    }

    /**
     * The binder wires only the contact-way view to this method. The call is skipped while
     * phonenum is empty, which is the case before a successful reply or when the server sent no
     * number.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carrier_contact_way:
                if (TextUtils.isEmpty(phonenum)) {
                    return;
                }
                testCallPhone(phonenum);

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, right after super supplies the view, lets the fields be used as soon as
        // the view exists.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; the reply handler checks ordernum to detect this.
        ButterKnife.unbind(this);
    }
}
