/*
 * Shows the header of one seller delivery order. It reads an order id from the launching intent,
 * requests that order's detail with the saved session cookie, and writes the order number and
 * creation date into two text views. onCreate sets the title, attaches the refresh layout to the
 * list, styles the list divider and starts the first load. Each pull on the refresh layout sends
 * the same request again. When a request ends, its callback stops the refresh spinner, and on a
 * non-OK reply it toasts the server's text.
 */
package com.taldania.taldania.activity.business;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.DeliveryOrderDetailBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.view.EmptyViewUtils;
import com.liufan.utils.ImageUtils;

import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.common.refreshview.ExSwipeRefreshLayout;

@InjectLayout(R.layout.activity_seller_order_details)
public class SellerOrderDetailsActivity extends BaseTwoActivity {

    private EmptyViewUtils emptyViewUtils;
    private String id;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initview uses the header, list and refresh fields at once, so they must already be set
        // when super.onCreate returns.
        initview();
    }

    private void initview() {
        emptyViewUtils = new EmptyViewUtils(this);

        headerText.setText("销售单详情");
        // setup ties the refresh gesture to the list. Each refresh then runs loadData, which
        // reuses the id read further down.
        refreshLayout.setup(list);
        refreshLayout.setOnRefreshListener(() -> loadData());


        list.setDivider(new ColorDrawable(getResources().getColor(R.color.backgroundColor)));
        // The divider height is 5dp converted to pixels for the screen density, so a density of
        // 2.0 gives 10 px.
        list.setDividerHeight(ImageUtils.dip2px(this, 5));

        intent = getIntent();
        // This id is the order number that getSellerOrderDetail sends on every load, both the
        // first one and each refresh.
        id = intent.getStringExtra("id");
        Log.e(TAG, id);
        loadData();

    }

    ImageView headerLeft;
    TextView headerText;
    ListView list;
    ExSwipeRefreshLayout refreshLayout;
    TextView OddNumbers;
    TextView Numbers;
    LinearLayout llNum;

    /**
     * Only header_left is handled, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
        }
    }

    /**
     * 加载数据
     */
    public void loadData() {


        // The first load and the refresh listener both go through this single call, so both
        // request the same order.
        getSellerOrderDetail(id);
    }


    /**
     * 卖家订单详情
     */
    public void getSellerOrderDetail(String orderNumber) {
        // The session cookie stored in SPUtils under "Cookie" is sent with the request.
        Appi.getSellerOrderDetail(c, orderNumber, SPUtils.getString(c, "Cookie"), new AppGsonCallback<DeliveryOrderDetailBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(DeliveryOrderDetailBean data, int id) {
                super.onResponseOK(data, id);


                // The label and the value are joined with no separator, so an order number "A1" is
                // shown as "交货单号A1".
                OddNumbers.setText("交货单号" + data.getData().getNo());
                Numbers.setText("交货日期" + data.getData().getCreate_date());

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                refreshLayout.setRefreshing(false);
                // After every request, the loader is marked as having nothing more to load, with
                // the "没有更多" hint.
                refreshLayout.setLoadResult(false, "没有更多");
            }

            @Override
            public void onResponseOtherCase(DeliveryOrderDetailBean data, int id) {
                super.onResponseOtherCase(data, id);
                // A null reply has no text to show, so nothing is toasted.
                if (data == null)
                    return;
                ToastUtils.s(data.getText());
            }
        });
    }
}
