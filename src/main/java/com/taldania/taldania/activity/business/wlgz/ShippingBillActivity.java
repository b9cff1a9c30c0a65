/*
 * Shows the goods lines of one waybill in a pull-to-refresh list. onCreate sets up the list and
 * its adapter, then initview reads the waybill id from the launching Intent and starts a refresh.
 * Each refresh calls listShopOrderProducts, whose callback swaps the adapter's rows and ends the
 * refresh animation. The network callback and the UI setup share isRefresh, refreshLayout and
 * mAdapter.
 */
package com.taldania.taldania.activity.business.wlgz;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.bean.DeliveryOrderDetailBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_ordermessage)
public class ShippingBillActivity extends BaseTwoActivity {


    ImageView headerLeft;
    TextView headerText;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private Intent intent;
    private String id;
    private boolean isRefresh=true;
    private BaseRecyclerAdapter<DeliveryOrderDetailBean.DataBean.DetailsBean> mAdapter;

    /**
     * The view fields are used right after super.onCreate, so they must already be bound by then;
     * the adapter must exist before initview starts a refresh that fills it.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        initAdapter();

        initview();

    }

    private void initAdapter() {
        // Each row shows the line number, goods code, goods name and quantity; appending an empty
        // string turns the numeric values into text.
        mAdapter = new BaseRecyclerAdapter<DeliveryOrderDetailBean.DataBean.DetailsBean>(R.layout.shippingbill_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, DeliveryOrderDetailBean.DataBean.DetailsBean model, int position) {
                holder.setText(R.id.line, model.getLine_number() + "");
                holder.setText(R.id.code,  model.getGoods_code());
                holder.setText(R.id.name, model.getGoods_name());
                holder.setText(R.id.num, model.getQuantity()+"");

            }
        };



        recyclerView.setAdapter(mAdapter);
    }

    private void initview() {
        headerText.setText("运单商品明细");
        intent = getIntent();
        // The id extra is the only query input; if the Intent has no such extra, id stays null and
        // is sent as null.
        id = intent.getStringExtra("id");


        // With no refresh view in the layout, setup stops here and no request is ever made.
        if (refreshLayout == null) return;


        refreshLayout.autoRefresh();//第一次进入触发自动刷新

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            isRefresh=true;
            loadData();

        });
    }

    public void loadData() {
        listShopOrderProducts(id);
    }

    public void listShopOrderProducts(String shop_order_id) {
        // The session cookie saved under "Cookie" goes with the request, and no progress dialog is
        // requested, so the refresh header is the only loading indicator.
        Appi.listShopOrderProducts(c,
                shop_order_id,
                SPUtils.getString(c, "Cookie"),
                new AppGsonCallback<DeliveryOrderDetailBean>(new RequestModel(c).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(DeliveryOrderDetailBean value, int id) {
                        super.onResponseOK(value, id);

                        List<DeliveryOrderDetailBean.DataBean.DetailsBean> detailsBeans=value.getData().getDetails();
                        try {
                            if (isRefresh) {

                                mAdapter.refresh(detailsBeans);
                                // Fewer than 1000 rows marks the list complete: 12 rows ends the
                                // refresh with no more data, while exactly 1000 ends it normally.
                                if (detailsBeans.size() < 1000)
                                    refreshLayout.finishRefreshWithNoMoreData();
                                else
                                    refreshLayout.finishRefresh();
                            }

                        } catch (Exception e) {
                            // Exceptions thrown while refreshing the adapter or finishing the
                            // refresh are logged, so the callback does not crash.
                            Log.e("ShippingBillActivity", "Failed to show waybill details", e);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Stops both the refresh and load-more indicators from this callback as
                        // well; the null check covers a layout without the refresh view.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponseOtherCase(DeliveryOrderDetailBean value, int id) {
                        // Responses routed to the other-case path also stop the indicators, so a
                        // rejected query does not leave the list spinning.
                        super.onResponseOtherCase(value, id);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * Only the back arrow is wired to this handler, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;

        }
    }
}
