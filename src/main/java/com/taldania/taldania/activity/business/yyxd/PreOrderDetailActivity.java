/*
 * Shows the details of one booking order. onCreate reads the order id from the launching intent,
 * wires the header buttons, then requests the order through Appi.getBookingOrderById using the
 * cookie stored in SPUtils. On a successful response, the callback fills the bound text views,
 * hides the driver block and the header log button when their data is absent, and stores the
 * order's node list in node_line. Tapping the header right text then opens a dialog whose
 * RecyclerView lists node_line through TraceAdapter. initView reads the view fields directly, so
 * they must already be bound when onCreate calls it.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.adapter.TraceAdapter;
import com.taldania.taldania.bean.PreOrderBean;
import com.taldania.taldania.bean.PreOrderDetailBean;
import com.taldania.taldania.bean.SaleOrderDetailBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_preorderdetail)
public class PreOrderDetailActivity extends BaseTwoActivity {
    /**
     * The view fields are package-private so the binder in this package can assign them.
     * headerLeft and llDriver are the only ones that are not TextViews.
     */
    ImageView headerLeft;
    TextView headerText;
    TextView headerRightText;
    TextView ordernum;
    TextView startadrr;
    TextView endadrr;
    TextView Companyfa;
    TextView consigneeCompanyName;
    TextView consignerCompanyName;
    TextView telfa;
    TextView addressfa;
    TextView Companyshou;
    TextView telshou;
    TextView addressshou;
    TextView goodsType;
    TextView totalPackingQuantity;
    TextView totalWeight;
    TextView totalVolume;
    TextView carrierName;
    TextView carrierContactMan;
    TextView carrierContactWay;
    TextView estimatedArriveDate;
    TextView startarrivedate;
    TextView remark;
    TextView startLeftText;
    TextView endLeftText;
    TextView createUserName;
    TextView driverFullName;
    TextView driverMobile;
    LinearLayout llDriver;
    TextView cph;
    /**
     * Holds the node list from the last successful response. It is null until then, which is why
     * the header click checks it before opening the dialog.
     */
    private    List<SaleOrderDetailBean.DataBean.BottomBean> node_line  ;
    /**
     * Not bound with the other views. It is looked up in each newly inflated dialog layout in
     * showDialog and replaced every time the dialog opens.
     */
    RecyclerView recyclerView;
    /**
     * Replaced on every dialog opening; only the newest adapter is kept.
     */
    private TraceAdapter mAdapter;
    private    String id;
    private    String flag;
    private List<PreOrderBean.DataBean> data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // id is passed unchanged to the request; it is null if the intent carries no "id" extra.
        id = getIntent().getStringExtra("id");
        flag = getIntent().getStringExtra("flag");
        // initView runs before getDetailInfo, so both header listeners exist before any response
        // arrives. The log listener does nothing until node_line is set.
        initView();
        getDetailInfo();
    }

    private void initView() {
        headerText.setText("预约订单详情");
        headerLeft.setOnClickListener(v -> {
            finish();
        });
        // A click before the response, or after a response without nodes, is ignored because
        // node_line is null or empty. In the second case the button is also hidden.
        headerRightText.setOnClickListener(v -> {
            if (node_line!=null&&node_line.size()>0) {
                showDialog(node_line);
            }
        });
    }

    private void getDetailInfo() {
        // The request sends the stored "Cookie" value. The reply arrives in the overrides below as
        // a PreOrderDetailBean.
        Appi.getBookingOrderById(this,id, SPUtils.getString(this,"Cookie"), new AppGsonCallback<PreOrderDetailBean>(new RequestModel(this)) {
            @Override
            public void onResponseOK(PreOrderDetailBean result, int id) {
                super.onResponseOK(result, id);
                // getData() is used without a null check, so a success response has to carry data.
                PreOrderDetailBean.DataBean data = result.getData();
                String consignee_province_name = data.getConsignee_province_name();
                // Each address part that is null or empty becomes "", so the concatenations below
                // never print "null". For example, a missing city with province A, district B and
                // street C gives the prefix followed by ABC.
                consignee_province_name = TextUtils.isEmpty(consignee_province_name) ? "" : consignee_province_name;
                String consignee_city_name = data.getConsignee_city_name();
                consignee_city_name = TextUtils.isEmpty(consignee_city_name) ? "" : consignee_city_name;
                String consignee_district_name = data.getConsignee_district_name();
                consignee_district_name = TextUtils.isEmpty(consignee_district_name) ? "" : consignee_district_name;
                String consignee_address = data.getConsignee_address();
                consignee_address = TextUtils.isEmpty(consignee_address) ? "" : consignee_address;
                String consigner_province_name = data.getConsigner_province_name();
                consigner_province_name = TextUtils.isEmpty(consigner_province_name) ? "" : consigner_province_name;
                String consigner_city_name = data.getConsigner_city_name();
                consigner_city_name = TextUtils.isEmpty(consigner_city_name) ? "" : consigner_city_name;
                String consigner_district_name = data.getConsigner_district_name();
                consigner_district_name = TextUtils.isEmpty(consigner_district_name) ? "" : consigner_district_name;
                String consigner_address = data.getConsigner_address();
                consigner_address = TextUtils.isEmpty(consigner_address) ? "" : consigner_address;
                createUserName.setText(data.getCreate_user_nickname());
                phonenum=data.getCarrier_contact_way();
                ordernum.setText("订单号：" + data.getCode());
                // The start and end labels show only the province names. addressfa and addressshou
                // get the full province, city, district and street string. Consigner parts go to
                // the fa and start views, consignee parts to the shou and end views.
                startadrr.setText(consigner_province_name);
                endadrr.setText(consignee_province_name);
                Companyfa.setText("联系人：" + data.getConsigner_man());
                telfa.setText("电话：" + data.getConsigner_phone());
                addressfa.setText("地址：" + consigner_province_name + consigner_city_name + consigner_district_name + consigner_address);
                Companyshou.setText("联系人：" + data.getConsignee_man());
                telshou.setText("电话：" + data.getConsignee_phone());
                addressshou.setText("地址：" + consignee_province_name + consignee_city_name + consignee_district_name + consignee_address);
                // A booking_time2 that is null, empty or "00:00" shows only the booking date. Any
                // other value, such as "09:30", shows getBooking_time instead.
                if (!TextUtils.isEmpty(data.getBooking_time2()) && !data.getBooking_time2().equals("00:00")) {
                    startarrivedate.setText(data.getBooking_time());
                } else {
                    startarrivedate.setText(data.getBooking_date());
                }
                estimatedArriveDate.setText(data.getRequired_service_date());
                goodsType.setText(data.getGoods_class_name());
                remark.setText(data.getRemark());
                carrierName.setText(data.getCarrier_name());
                cph.setText(data.getFlight_vehicle_ship_number());
                String total_packing_quantity = data.getTotal_packing_quantity();
                // A total that is null, empty or exactly "0" shows as blank. The test is a string
                // comparison, so "0.0" or "0.00" is still displayed; the same rule applies to
                // weight and volume below.
                if (!TextUtils.isEmpty(total_packing_quantity) && !total_packing_quantity.equals("0")) {
                    totalPackingQuantity.setText(total_packing_quantity);
                } else {
                    totalPackingQuantity.setText("");
                }
                String total_weight = data.getTotal_weight();
                if (!TextUtils.isEmpty(total_weight) && !total_weight.equals("0")) {
                    totalWeight.setText(total_weight);
                } else {
                    totalWeight.setText("");
                }
                String total_volume = data.getTotal_volume();
                if (!TextUtils.isEmpty(total_volume) && !total_volume.equals("0")) {
                    totalVolume.setText(total_volume);
                } else {
                    totalVolume.setText("");
                }
                String driver_full_name = data.getDriver_full_name();
                String driver_mobile = data.getDriver_mobile();
                // The driver block is visible only when both name and mobile are non-empty. If
                // either is missing, the whole LinearLayout is GONE and its text views are left
                // unchanged.
                if (!TextUtils.isEmpty(driver_full_name) && !TextUtils.isEmpty(driver_mobile)) {
                    llDriver.setVisibility(View.VISIBLE);
                    driverFullName.setText(driver_full_name);
                    driverMobile.setText(driver_mobile);
                } else {
                    llDriver.setVisibility(View.GONE);
                }
                carrierContactMan.setText(data.getCarrier_contact_man());
                carrierContactWay.setText(data.getCarrier_contact_way());
                // A missing consignee or consigner unit name shows the prefix with a fixed
                // placeholder instead of an empty value.
                if (TextUtils.isEmpty(data.getConsignee_name())) {
                    consigneeCompanyName.setText("单位：无");
                } else {
                    consigneeCompanyName.setText("单位：" + data.getConsignee_name());
                }
                if (TextUtils.isEmpty(data.getConsigner_name())) {
                    consignerCompanyName.setText("单位：无");
                } else {
                    consignerCompanyName.setText("单位：" + data.getConsigner_name());
                }
                // node_line is replaced on every successful response, even with null, and the
                // header log button's visibility follows it.
                node_line = data.getNode_line();
                if (node_line!=null&&node_line.size()>0) {
                    headerRightText.setVisibility(View.VISIBLE);
                    headerRightText.setText("节点日志");
                }else {
                    headerRightText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("onError",e.toString());
            }

            @Override
            public void onResponseOtherCase(PreOrderDetailBean result, int id) {
                super.onResponseOtherCase(result, id);
                if (null==result){
                    return;
                }
                ToastUtils.s(result.getText());
            }
        });
    }
    /**
     * Sets up a vertical, non-reversed list on the recyclerView field. showDialog must therefore
     * assign that field from the dialog layout before calling this.
     */
    private void initRecyclerView(List<SaleOrderDetailBean.DataBean.BottomBean > list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new TraceAdapter(PreOrderDetailActivity.this, list);
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * Inflates the dialog layout with no parent, so the AlertDialog supplies the layout params.
     * The RecyclerView is taken from this new view and filled before show, and setCancelable(true)
     * lets the back key dismiss the dialog.
     */
    private void showDialog( List<SaleOrderDetailBean.DataBean.BottomBean > list){
        View inflate = LayoutInflater.from(this).inflate(R.layout.node_line_dialog, null);
        AlertDialog dialog =new AlertDialog.Builder(this)
                .setView(inflate)
                .create();
        dialog.setCancelable(true);
        recyclerView  = inflate.findViewById(R.id.recyclerView);
        initRecyclerView(list);
        dialog.show();
    }
}
