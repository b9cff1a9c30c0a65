/*
 * Shows a booking order passed in the "info" extra, lets the user choose a driver and vehicle, and
 * returns the choice to the caller. onCreate reads the order, and initInfo fills the views and
 * seeds driverID and driverCl from it. Tapping the driver row starts DriverActivity with request
 * code 100, and onActivityResult replaces the driver, vehicle and driverID with the picked entry.
 * Confirm refuses to finish while driverID is empty; otherwise it puts accountid, vehiclenumber
 * and remarkinfo on the launching intent and returns it with RESULT_OK.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.PreOrderBean;
import com.taldania.taldania.bean.SubaccountBean;
import com.taldania.taldania.utils.EditTextUtil;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_assign)
public class AssignActivity extends BaseTwoActivity {

    /**
     * Assigned by AssignActivity$$ViewBinder.bind; onCreate uses them right after super.onCreate,
     * so binding must already have happened by then.
     */
    ImageView headerLeft;
    TextView headerText;
    TextView ordernum;
    TextView time;
    TextView startadrr;
    TextView endadrr;
    TextView consignerCompanyName;
    TextView telfa;
    TextView addressfa;
    TextView companyfa;
    TextView pickTime;
    TextView driver;
    EditText car;
    TextView goodsType;
    TextView totalPackingQuantity;
    TextView totalWeight;
    TextView totalVolume;
    TextView remark;
    /**
     * The order being assigned, set once from the intent extra and read only by initInfo.
     */
    private PreOrderBean.DataBean dataBean;
    /**
     * Last driver picked in DriverActivity; stays null until a result for request 100 arrives.
     */
    private SubaccountBean.DataBean bean;
    /**
     * Sent back as accountid. It starts empty, is seeded from the order's truck_driver and is
     * replaced by a picked driver's id; Confirm tests it with TextUtils.isEmpty, so a null from
     * the order counts as no driver.
     */
    private String driverID = "";
    /**
     * The order's or the picked driver's vehicle, prefilled into car; car's text is sent back as
     * vehiclenumber.
     */
    private String driverCl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditTextUtil.losePoint(this,car);
        car.setOnClickListener(view -> {
            EditTextUtil.searchPoint(this,car);
        });
        headerText.setText("指派司机");
        // Precondition: the caller must put a PreOrderBean.DataBean under "info"; initInfo calls
        // its getters without a null check.
        dataBean = (PreOrderBean.DataBean) getIntent().getSerializableExtra("info");
        initInfo();
    }

    private void initInfo() {
        ordernum.setText("预约单号：" + dataBean.getCode());
        time.setText(dataBean.getBooking_time());
        startadrr.setText(dataBean.getConsigner_province_name());
        endadrr.setText(dataBean.getConsignee_province_name());

        consignerCompanyName.setText("单位：" + dataBean.getConsigner_name());
        telfa.setText("电话：" + dataBean.getConsigner_phone());
        companyfa.setText("联系人" + dataBean.getConsigner_man());
        // Joins province, city, district and street with no separators, so parts A, B, C and D
        // show as ABCD.
        addressfa.setText("地址：" + dataBean.getConsigner_province_name() + dataBean.getConsigner_city_name() + dataBean.getConsigner_district_name() + dataBean.getConsigner_address());
        goodsType.setText(dataBean.getGoods_class_name());
        String packingQuantity = dataBean.getTotal_packing_quantity();
        // An empty value or exactly "0" shows a blank field. The test is a string compare, so
        // "0.0" or "00" is still displayed as given; the same rule applies to weight and volume
        // below.
        if (TextUtils.isEmpty(packingQuantity) || packingQuantity.equals("0")) {
            totalPackingQuantity.setText("");
        } else {
            totalPackingQuantity.setText(packingQuantity);
        }
        String weight = dataBean.getTotal_weight();
        if (TextUtils.isEmpty(weight) || weight.equals("0")) {
            totalWeight.setText("");
        } else {
            totalWeight.setText(weight);
        }

        String volume = dataBean.getTotal_volume();
        if (TextUtils.isEmpty(volume) || volume.equals("0")) {
            totalVolume.setText("");
        } else {
            totalVolume.setText(volume);
        }
        // The pickup-time row repeats booking_time, the same value already shown in time.
        pickTime.setText(dataBean.getBooking_time());
        remark.setText(dataBean.getRemark());
        driver.setText(dataBean.getDriver_full_name());
        car.setText(dataBean.getFlight_vehicle_ship_number());
        // Seeding from the order lets Confirm succeed without opening the driver list when the
        // order already names a driver.
        driverID = dataBean.getTruck_driver();
        driverCl = dataBean.getFlight_vehicle_ship_number();
    }

    /**
     * Reached through the binder's debounced listeners for header_left, ll_driver and confirm; any
     * other id falls through the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.ll_driver:
                // Request code 100 must match the only case that onActivityResult handles.
                startActivityForResult(new Intent(this, DriverActivity.class), 100);
                break;
            case R.id.confirm:
                if (TextUtils.isEmpty(driverID)) {
                    ToastUtils.s("请选择司机");
                    return;
                }
                // Reuses the intent that started this activity, so the caller gets back its own
                // extras, including info, plus the three new ones.
                Intent intent = getIntent();
                intent.putExtra("accountid", driverID);
                // Read from the editable car field and trimmed, so an edit the user makes after
                // picking a driver replaces the prefilled vehicle.
                intent.putExtra("vehiclenumber", car.getText().toString().trim());
                // Echoes the remark view, which holds the order's remark; nothing on this screen
                // changes it.
                intent.putExtra("remarkinfo", remark.getText().toString());
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, such as leaving DriverActivity with its back arrow, keeps the current
        // driver and vehicle.
        if (resultCode == RESULT_OK) {
            if (data == null) {  // no result data was returned
                return;
            }
            switch (requestCode) {
                case 100:
                    // DriverActivity returns the tapped row's SubaccountBean.DataBean under
                    // driverinfo; that bean's remark is used as the vehicle number.
                    bean = (SubaccountBean.DataBean) data.getSerializableExtra("driverinfo");
                    driver.setText(bean.getFull_name());
                    car.setText(bean.getRemark());
                    driverCl = bean.getRemark();
                    driverID = bean.getId();
                    break;
            }
        }
    }
}
