/*
 * Shows one exception record. It reads the "id" extra from the starting intent and requests the
 * details through Appi.getExceptionDetail, sending the "Cookie" string kept in SPUtils. A
 * successful response fills the text rows, shows or hides the optional rows by their values and by
 * the state label, and lists the pictures in a four-column grid. The response is stored in data
 * and phonenum, which the picture-tap handler and onViewClicked then read. The view fields are
 * assigned by AbnormalityDetailsActivity$$ViewBinder and have to be bound before initview touches
 * headerText.
 */
package com.taldania.taldania.activity.business.ycsb;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.adapter.AbnormalityDetailAdapter;
import com.taldania.taldania.bean.ExceptionDetailBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.view.BigImageActivity;

import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

/**
 * The layout has to contain every id the view binder requires, or binding fails before initview
 * runs.
 */
@InjectLayout(R.layout.activity_abnormality_details)
public class AbnormalityDetailsActivity extends BaseTwoActivity {
    /**
     * The fields are left package-private so that the binder class in the same package can assign
     * and clear them.
     */
    ImageView headerLeft;
    TextView headerText;
    TextView ycdh;
    TextView state;
    TextView yclx;
    TextView fshj;
    TextView fssj;
    TextView fsdd;
    TextView lxr;
    TextView lxfs;
    TextView gldjlx;
    TextView gldh;
    TextView sbnr;
    TextView cjr;
    TextView cjsj;
    TextView cyr;
    TextView cysj;
    TextView cyjg;
    TextView clr;
    TextView clsj;
    TextView cljg;
    RecyclerView recyclerView;
    LinearLayout llCy;
    LinearLayout llCl;
    LinearLayout llGldh;
    LinearLayout llGldjlx;
    private Intent intent;
    private String exceptionId;
    private List<String> pictures;
    private AbnormalityDetailAdapter mAdapter;
    /**
     * Stays null until a successful response arrives, so tapping lxfs before then does nothing.
     */
    private String phonenum;
    /**
     * Holds the last DataBean received; the picture-click handler sends this whole object to
     * BigImageActivity.
     */
    private ExceptionDetailBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    private void initview() {
        headerText.setText("异常详情"); //标题
        intent = getIntent();
        // If the "id" extra is absent, exceptionId is null and is still passed on to the request.
        exceptionId = intent.getStringExtra("id");
        getExceptionDetail(exceptionId);
    }


    public void getExceptionDetail(String exceptionId) {
        Appi.getExceptionDetail(c, exceptionId, SPUtils.getString(c, "Cookie"), new AppGsonCallback<ExceptionDetailBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(ExceptionDetailBean data, int byResultingTask) {
                super.onResponseOK(data, byResultingTask);
                // The callback parameter named data shadows this field, which is why the field is
                // always written and read through AbnormalityDetailsActivity.this.
                AbnormalityDetailsActivity.this.data = data.getData();
                //赋值
                ycdh.setText("异常单号：" + AbnormalityDetailsActivity.this.data.getNo());
                String stateValue = AbnormalityDetailsActivity.this.data.getState();
                state.setText(stateValue);
                yclx.setText(AbnormalityDetailsActivity.this.data.getType());//异常类型
                fshj.setText(AbnormalityDetailsActivity.this.data.getLink());//发生环节
                fssj.setText(AbnormalityDetailsActivity.this.data.getHappen_date());//发生时间
                fsdd.setText(AbnormalityDetailsActivity.this.data.getAddress());//发生地点
                lxr.setText(AbnormalityDetailsActivity.this.data.getContact_man());//联系人
                // The raw contact value is kept separately so onViewClicked can dial it without
                // reading back the TextView text.
                phonenum = AbnormalityDetailsActivity.this.data.getContact_way();
                lxfs.setText(AbnormalityDetailsActivity.this.data.getContact_way());//联系方式

                String bill_type = AbnormalityDetailsActivity.this.data.getBill_type();
                // Only "2" and "5" have labels; any other non-empty bill_type, for example "3",
                // still makes the row visible while gldjlx keeps whatever text it already had.
                if (!TextUtils.isEmpty(bill_type)) {
                    //不为空，显示bill_type
                    llGldjlx.setVisibility(View.VISIBLE);
                    if (bill_type.equals("2")) {//关联单据类型
                        gldjlx.setText("运单");
                    } else if (bill_type.equals("5")) {
                        gldjlx.setText("销售订单明细");
                    }
                } else {
                    //为空，不显示bill_type
                    llGldjlx.setVisibility(View.GONE);
                }
                //判断关联单号是否有显示
                String bill_no = AbnormalityDetailsActivity.this.data.getBill_no();
                // TextUtils.isEmpty treats both null and "" as empty, so either one hides the row.
                if (TextUtils.isEmpty(bill_no)) {
                    llGldh.setVisibility(View.GONE);
                } else {
                    llGldh.setVisibility(View.VISIBLE);
                    gldh.setText(bill_no);
                }
                sbnr.setText(AbnormalityDetailsActivity.this.data.getReport_content());//详细情况

                //已经查看只显示查阅信息
                if (stateValue.equals("已经查看")) {
                    llCy.setVisibility(View.VISIBLE);
                    llCl.setVisibility(View.GONE);
                }
                //等待处理什么都不显示
                if (stateValue.equals("等待处理")) {
                    llCy.setVisibility(View.GONE);
                    llCl.setVisibility(View.GONE);
                }
                //都显示
                if (stateValue.equals("已处理")) {
                    llCy.setVisibility(View.VISIBLE);
                    llCl.setVisibility(View.VISIBLE);
                }

                // Shows the nickname followed by the user value in full-width parentheses, so
                // nickname "A" and user "a01" give "A（a01）"; a null value concatenates as the text
                // "null".
                cjr.setText(AbnormalityDetailsActivity.this.data.getCreate_user_nickname() + "（" + AbnormalityDetailsActivity.this.data.getCreate_user() + "）");
                cjsj.setText(AbnormalityDetailsActivity.this.data.getCreate_date());
                cyr.setText(AbnormalityDetailsActivity.this.data.getCheck_man_nickname());
                cysj.setText(AbnormalityDetailsActivity.this.data.getCheck_date());
                cyjg.setText(AbnormalityDetailsActivity.this.data.getCheck_remark());
                clr.setText(AbnormalityDetailsActivity.this.data.getFinish_man_nickname());
                clsj.setText(AbnormalityDetailsActivity.this.data.getFinish_date());
                cljg.setText(AbnormalityDetailsActivity.this.data.getFinish_remark());

                // Any non-null list shows the grid, an empty one included; only a null list hides
                // it.
                pictures = data.getData().getPictures();
                if (pictures != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // Four columns, so six pictures make one row of four and a second row of two.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(c, 4);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    mAdapter = new AbnormalityDetailAdapter(R.layout.abnormalitydetail_item, pictures, c);
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(AbnormalityDetailsActivity.this, BigImageActivity.class);
                        // putExtra only accepts Serializable or Parcelable objects here, so the
                        // DataBean type has to stay one of those for this line to compile.
                        intent.putExtra("pathList", AbnormalityDetailsActivity.this.data);
                        intent.putExtra("type", "yichang");
                        // "posi" is the adapter position of the tapped picture.
                        intent.putExtra("posi", position);
                        startActivity(intent);
                    });
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseOtherCase(ExceptionDetailBean data, int byResultingTask) {
                super.onResponseOtherCase(data, byResultingTask);
                // A failure with no body returns silently; otherwise the body's text is shown as a
                // toast.
                if (data == null) {
                    return;
                }
                ToastUtils.s(data.getText());
            }
        });
    }

    /**
     * Reached through the binder's listeners, and only from header_left and lxfs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.lxfs:
                // An empty or missing number is ignored; otherwise the inherited testCallPhone
                // helper gets the number.
                if (TextUtils.isEmpty(phonenum)) {
                    return;
                }
                testCallPhone(phonenum);
                break;
            default:
                break;
        }
    }
}
