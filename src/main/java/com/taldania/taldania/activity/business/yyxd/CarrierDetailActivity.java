/*
 * Shows read-only details of one carrier passed in the carrierdetail extra. onCreate calls
 * initView, which sets the header, hides the right header text and makes the back arrow finish. It
 * then copies each field of the carrier bean into its view and loads the logo as a circular image.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseGPSActivity;
import com.taldania.taldania.bean.CarrierBean;
import com.taldania.taldania.utils.GlideUtil;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_carrier_detail)
public class CarrierDetailActivity extends BaseGPSActivity {

    ImageView headerLeft;
    TextView headerText;
    TextView headerRightText;
    TextView name;
    TextView code;
    TextView address;
    TextView contactMan;
    TextView contactWay;
    ImageView logoImg;
    TextView aboutIntroduce;
    TextView businessScope;
    TextView serviceLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        headerRightText.setVisibility(View.GONE);
        headerText.setText("承运商详情");
        headerLeft.setOnClickListener(view -> finish());
        // Precondition: the caller must supply a CarrierBean.DataBean under carrierdetail; without
        // one, bean is null and the first getter throws.
        CarrierBean.DataBean bean = (CarrierBean.DataBean) getIntent().getSerializableExtra("carrierdetail");
        name.setText(bean.getClient_name());
        code.setText(bean.getClient_code());
        address.setText(bean.getAddress());
        contactMan.setText(bean.getContact_man());
        contactWay.setText(bean.getContact_way());
        GlideUtil.loadCircleImageView(this, logoImg, bean.getLogo_img());
        aboutIntroduce.setText(bean.getAbout_introduce());
        businessScope.setText(bean.getBusiness_scope());
        serviceLevel.setText(bean.getService_level());
    }
}
