/*
 * Shows a carrier's service statistics: summary figures passed in from the previous screen, plus a
 * list of rows fetched from the server. initview copies the passed rating bean into a "总计" row and
 * fills the count, rate and icon views. It then sets up the XRecyclerView with pull-to-refresh and
 * load-more turned off, and starts the first load. Each successful load appends the server rows
 * and then the total row to the data list the adapter shows, and switches the tip views based on
 * how many rows arrived.
 */
package com.taldania.taldania.activity.business;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.adapter.ServiceReportAdapter;
import com.taldania.taldania.bean.ServiceRatingBean;
import com.taldania.taldania.bean.ServiceReportBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.utils.Util;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_service_report)
public class ServiceReportActivity extends BaseTwoActivity {

    /**
     * This is the total row, built once from the intent bean and added after the server rows on
     * each successful load.
     */
    private ServiceReportBean.DataBean dataBeans;
    private ServiceRatingBean.DataBean dataBean;
    /**
     * The number of rows in the last reply, not counting the total row.
     */
    private int conut;
    private String clientID, clientName;
    /**
     * The adapter is given this same list object, which is changed in place and followed by
     * notifyDataSetChanged, so the field must not be reassigned.
     */
    private List<ServiceReportBean.DataBean> data = new ArrayList<>();
    ServiceReportAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // headerText is used right after super.onCreate, so the views must already be set by then.
        headerText.setText("承运商服务详情统计");

        initview();
    }

    private void initview() {
        // initview needs a "bean" extra, because dataBean is read below without a null check.
        dataBean = (ServiceRatingBean.DataBean) getIntent().getSerializableExtra("bean");
        clientID = getIntent().getStringExtra("id");
        clientName = getIntent().getStringExtra("clientname");
        if (TextUtils.isEmpty(clientName)) {
            carrierName.setVisibility(View.GONE);
        } else {
            carrierName.setVisibility(View.VISIBLE);
            carrierName.setText(clientName);
        }

        dataBeans = new ServiceReportBean.DataBean();
        dataBeans.setFavorable_order_number(dataBean.getFavorable_order_number());
        dataBeans.setFavorable_rating(dataBean.getFavorable_rating());
        dataBeans.setTotal_order_number(dataBean.getTotal_order_number());
        dataBeans.setMiddle_order_number(dataBean.getMiddle_order_number());
        dataBeans.setNegative_order_number(dataBean.getNegative_order_number());
        dataBeans.setTotal_time("总计");
        try {
            // This shows favorable orders minus negative orders, so "40" and "3" give "37". If
            // either string is not an integer, the exception is ignored and the view keeps its
            // layout text.
            fuwunum.setText(Integer.parseInt(dataBean.getFavorable_order_number()) - Integer.parseInt(dataBean.getNegative_order_number()) + "");
        } catch (Exception e) {
        }
        // The rating is a fraction scaled to a percent before Util.getDouble formats it, so 0.875
        // becomes 87.5 with "%" added after it.
        fuwulv.setText(Util.getDouble(dataBean.getFavorable_rating() * 100.0) + "%");
        getimage(dataBean.getIcon_number(), dataBean.getIcon_file());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.getDefaultFootView().setLoadingHint("努力加载中...");
        mRecyclerView.getDefaultFootView().setNoMoreHint("没有更多数据");
        // Both gestures are turned off, so the loading listener below is not triggered by the user
        // here. The first load is instead started directly at the end of initview.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // onRefresh empties the list before reloading so rows are not shown twice, while
                // onLoadMore appends; both wait one second before loading.
                new Handler().postDelayed(() -> {
                    data.clear();
                    loadData();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    loadData();
                }, 1000);
            }
        });
        mAdapter = new ServiceReportAdapter(data);
        mRecyclerView.setAdapter(mAdapter);

        loadData();
    }

    // Shows the icon in the first num image views (up to five)
    public void getimage(int num, String url) {
        // A num outside 1 to 5, including 0, loads no image and leaves all five slots as they
        // were.
        if (num == 1) {
            GlideUtil.loadImg(image1, url);
        } else if (num == 2) {
            GlideUtil.loadImg(image1, url);
            GlideUtil.loadImg(image2, url);
        } else if (num == 3) {
            GlideUtil.loadImg(image1, url);
            GlideUtil.loadImg(image2, url);
            GlideUtil.loadImg(image3, url);
        } else if (num == 4) {
            GlideUtil.loadImg(image1, url);
            GlideUtil.loadImg(image2, url);
            GlideUtil.loadImg(image3, url);
            GlideUtil.loadImg(image4, url);
        } else if (num == 5) {
            GlideUtil.loadImg(image1, url);
            GlideUtil.loadImg(image2, url);
            GlideUtil.loadImg(image3, url);
            GlideUtil.loadImg(image4, url);
            GlideUtil.loadImg(image5, url);
        }
    }

    private void loadData() {
        Appi.getServiceReport(c, SPUtils.getString(c, "Cookie"), clientID, new AppGsonCallback<ServiceReportBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(ServiceReportBean data, int id) {
                super.onResponseOK(data, id);
                // Rows are appended to the existing list, with the server rows first and the total
                // row last. Only onRefresh clears the list beforehand.
                ServiceReportActivity.this.data.addAll(data.getData());
                ServiceReportActivity.this.data.add(dataBeans);
                mAdapter.notifyDataSetChanged();
                // The count leaves out the total row, so three server rows give conut 3 while the
                // list holds 4 items.
                conut = data.getData().size();

                // With zero server rows, the tip text takes the place of lltip, even though the
                // total row is still in the adapter.
                if (conut == 0) {
                    lltip.setVisibility(View.GONE);
                    ttip.setVisibility(View.VISIBLE);
                } else {
                    lltip.setVisibility(View.VISIBLE);
                    ttip.setVisibility(View.GONE);
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponseOtherCase(ServiceReportBean data, int id) {
                super.onResponseOtherCase(data, id);
                // A toast is shown only when a reply body came back.
                if (data != null) {
                    ToastUtils.s(data.getText());
                }
            }
        });
    }

    ImageView headerLeft;
    TextView headerText;
    TextView fuwunum;
    TextView fuwulv;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageView image4;
    ImageView image5;
    TextView ttip;
    TextView carrierName;
    LinearLayout lltip;
    XRecyclerView mRecyclerView;

    /**
     * Only header_left is handled, and it closes the screen; a tap on the title matches no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
        }
    }
}
