/*
 * Shows the node state of one sale-order line. It reads the line id from the launching intent,
 * fetches the order detail, and fills in the goods header, per-stage counts, batch and car
 * selectors, and a trace list. getSaleOrderDetailById has two modes. Type "0" builds the whole
 * page and stores the batches, carsInfo and bottom lists, while type "1" only refills the trace
 * list, so a type "0" reply must arrive before any batch or car click. Clicks reach onViewClicked,
 * which calls getbuttomBeen to pick a batch or car, record its ids and request its trace rows, and
 * highlightBatch to recolour the labels. The adapter's item callbacks use the recorded ids to open
 * tracking or detail screens.
 */
package com.taldania.taldania.activity.business.ddcx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.business.hydxq.FreightdetailsActivity;
import com.taldania.taldania.activity.business.wlgz.RealtimePositioning1Activity;
import com.taldania.taldania.adapter.TraceAdapter;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.SaleOrderDetailBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

/**
 * The view fields are package-private so the binder in this package can assign them. The class
 * also serves as the trace adapter's item listener.
 */
@InjectLayout(R.layout.activity_node_state)
public class NodeStateActivity extends BaseTwoActivity implements TraceAdapter.OnItemClickListener {
    ImageView headerLeft;
    TextView headerText;
    TextView num;
    TextView name;
    TextView fahuo;
    TextView fahuonum;
    TextView Surplusnum;
    LinearLayout llNum;
    TextView Placeanorder;
    TextView factory;
    TextView Centralwarehouse;
    TextView Regionalstorehouse;
    TextView Arrive;
    TextView Signin;
    TextView carnum3;
    TextView carnum4;
    ImageView node3;
    ImageView node4;
    TextView batch1;
    TextView batch2;
    TextView batch3;
    TextView batch4;
    TextView batch5;
    RecyclerView traceRv;
    TextView tips;
    TextView tipsfahuo;
    /**
     * saleDetailIds holds the intent's "id" extra and is resent with every detail request.
     * deliveryDetailIds and shopOrderDetailIds track the batch or car selected last, starting from
     * the first batch.
     */
    private String saleDetailIds, deliveryDetailIds;
    /**
     * lusnum is the remaining quantity as a string; the value "0" gives the reminder button its
     * other background.
     */
    private String lusnum, shopOrderDetailIds;
    private Intent intent;
    private String clientAccount;
    private TraceAdapter mAdapter;
    /**
     * Counts type "1" trace requests. Each reply compares its captured copy with the current value
     * so that stale replies can be dropped.
     */
    private int traceSeq;

    /**
     * clientAccount is read before the request goes out because the response compares it with the
     * order's account. super.onCreate must already have bound the view fields, since initview uses
     * them straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clientAccount = SPUtils.getString(this, "client_account");
        initview();
    }

    private void initview() {
        headerText.setText("节点状态");
        intent = getIntent();
        saleDetailIds = intent.getStringExtra("id");
        Log.e("saleDetailIds", saleDetailIds);
        initRecyclerView();
        // The first load passes empty delivery and shop ids with type "0". This is the only mode
        // that builds the page and creates mAdapter.
        getSaleOrderDetailById(saleDetailIds, "", "", "0");
    }

    /**
     * Only a vertical layout manager is set here; the adapter is attached later, by the type "0"
     * response.
     */
    private void initRecyclerView() {
        //初始化布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        traceRv.setLayoutManager(layoutManager);
    }


    public void getSaleOrderDetailById(String id, String deliveryDetailId, String shopOrderDetailId, String type) {
        // Only type "1" advances the counter. Example: tapping batch1 and then batch2 gives seq 1
        // and seq 2; if batch1's reply lands last, 1 != 2 and that reply is ignored. Type "0"
        // keeps the current value, and its reply is used whatever the counter is.
        final int seq = type.equals("1") ? ++traceSeq : traceSeq;
        Appi.getSaleOrderDetailById(c,
                id,
                deliveryDetailId,
                shopOrderDetailId,
                SPUtils.getString(c, "Cookie"), new AppGsonCallback<SaleOrderDetailBean>(new RequestModel(c)) {
                    @Override
                    public void onResponseOK(SaleOrderDetailBean bean, int id) {
                        super.onResponseOK(bean, id);
                        // Type "0" fills the whole page. A type other than "0" or "1" passes both
                        // branches, so its reply is dropped.
                        if (type.equals("0")) {
                            lusnum = "" + bean.getData().getUp().getResidue_quantity();//剩余未发数字
                            num.setText(bean.getData().getUp().getGoods_code());
                            name.setText(bean.getData().getUp().getGoods_name());
                            Surplusnum.setText(lusnum);
                            String issuenum = "" + bean.getData().getMiddle().getIssueOrder();
                            String factorynum = "" + bean.getData().getMiddle().getFactoryOrderNum();
                            String Centralwarehousenum = "" + bean.getData().getMiddle().getCentralWarehouseNum();
                            String Regionalstorehousenum = "" + bean.getData().getMiddle().getAreaWarehouseNum();
                            String Arrivenum = "" + bean.getData().getMiddle().getArrivalOrderNum();
                            String Signinnum = "" + bean.getData().getMiddle().getReceiptOrderNum();
                            // The reminder button is shown only when the order's client account
                            // equals the stored one and both are non-empty. If either is empty,
                            // the button's visibility is left as it was.
                            if (!TextUtils.isEmpty(bean.getData().getUp().getClient_account())&&!TextUtils.isEmpty(clientAccount)) {
                                if (bean.getData().getUp().getClient_account().equals(clientAccount)){
                                    tipsfahuo.setVisibility(View.VISIBLE);
                                    if(lusnum.equals("0")){
                                        tipsfahuo.setBackgroundResource(R.drawable.unshape);
                                    }else {
                                        tipsfahuo.setBackgroundResource(R.drawable.shape);
                                    }
                                }else {
                                    tipsfahuo.setVisibility(View.GONE);
                                }
                            }
                            // A count of "0" leaves the stage label as it was rather than writing
                            // 0 into it.
                            if (!issuenum.equals("0")) {
                                Placeanorder.setText(issuenum);
                            }
                            if (!factorynum.equals("0")) {
                                factory.setText(factorynum);
                            }
                            if (!Centralwarehousenum.equals("0")) {
                                Centralwarehouse.setText(Centralwarehousenum);
                            }
                            if (!Regionalstorehousenum.equals("0")) {
                                Regionalstorehouse.setText(Regionalstorehousenum);
                            }
                            if (!Arrivenum.equals("0")) {
                                Arrive.setText(Arrivenum);
                            }
                            if (!Signinnum.equals("0")) {
                                Signin.setText(Signinnum);
                            }
                            /*货运状态*/
                            batches = bean.getData().getUp().getBatches();//批次
                            carsInfo = bean.getData().getMiddle().getCarsInfo();//车辆信息
                            // These lists replace the empty defaults. getbuttomBeen later indexes
                            // them by the clicked label, so each clicked index must be below these
                            // sizes.
                            int batchCount = batches.size();
                            int carCount = carsInfo.size();
                            // buttomBeen becomes the list the adapter holds. Later trace requests
                            // clear this same list object and append to it instead of replacing
                            // it, so the adapter keeps working on the current rows.
                            buttomBeen = bean.getData().getBottom();
                            mAdapter = new TraceAdapter(c, buttomBeen);
                            traceRv.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(NodeStateActivity.this);
                            // When batches exist, the first one is shown as the default selection
                            // and its ids become the ones onClick uses. A count above five matches
                            // no branch, so the batch labels keep their previous state.
                            if (batchCount != 0) {
                                fahuo.setText("货运单号：" + batches.get(0).getNo());
                                fahuonum.setText("货运数量：" + batches.get(0).getQuantity());
                                shopOrderDetailIds = batches.get(0).getShop_order_detail_id();
                                deliveryDetailIds = batches.get(0).getDelivery_detail_id();
                                llNum.setVisibility(View.VISIBLE);
                                tips.setVisibility(View.GONE);
                                if (batchCount == 1) {
                                    getBatches(1, batches);
                                } else if (batchCount == 2) {
                                    getBatches(2, batches);
                                } else if (batchCount == 3) {
                                    getBatches(3, batches);
                                } else if (batchCount == 4) {
                                    getBatches(4, batches);
                                } else if (batchCount == 5) {
                                    getBatches(5, batches);
                                }
                            } else {
                                getBatches(0, batches);
                            }
                            // Cars are handled after batches, so with batches but no cars, llNum
                            // is first made visible and then hidden by getcarsInfo(0). Three or
                            // more cars take the chose-3 path, which shows only the first two.
                            if (carCount != 0) {
                                if (carCount == 1) {
                                    getcarsInfo(1, carsInfo);
                                } else if (carCount == 2) {
                                    getcarsInfo(2, carsInfo);
                                } else {
                                    getcarsInfo(3, carsInfo);
                                }
                            } else {
                                getcarsInfo(0, carsInfo);
                            }
                        } else if (type.equals("1") && seq == traceSeq) {
                            // Appends into buttomBeen, which getbuttomBeen cleared before the
                            // request. Needs mAdapter, which only a type "0" response creates.
                            // Only the latest trace request's response is used.
                            buttomBeen.addAll(bean.getData().getBottom());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onResponseOtherCase(SaleOrderDetailBean bean, int id) {
                        super.onResponseOtherCase(bean, id);
                        if (bean == null) return;
                        ToastUtils.s(bean.getText());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Failures are only logged. The page keeps whatever it last showed, and no
                        // retry is made.
                        Log.e("onError", e.toString());
                    }
                });

    }

    /**
     * Shows the first chose labels, each with its batch quantity, and sets the rest to INVISIBLE
     * so they keep their layout space. chose must not exceed batches.size(). Example: chose 2
     * fills batch1 and batch2 from indices 0 and 1 and hides batch3 to batch5. A value outside 0
     * to 5 changes nothing.
     */
    public void getBatches(int chose, List<SaleOrderDetailBean.DataBean.UpBean.BatchesBean> batches) {
        if (chose == 0) {
            batch1.setVisibility(View.INVISIBLE);
            batch2.setVisibility(View.INVISIBLE);
            batch3.setVisibility(View.INVISIBLE);
            batch4.setVisibility(View.INVISIBLE);
            batch5.setVisibility(View.INVISIBLE);
        } else if (chose == 1) {
            batch1.setVisibility(View.VISIBLE);
            batch2.setVisibility(View.INVISIBLE);
            batch3.setVisibility(View.INVISIBLE);
            batch4.setVisibility(View.INVISIBLE);
            batch5.setVisibility(View.INVISIBLE);
            batch1.setText("" + batches.get(0).getQuantity());
        } else if (chose == 2) {
            batch1.setVisibility(View.VISIBLE);
            batch2.setVisibility(View.VISIBLE);
            batch3.setVisibility(View.INVISIBLE);
            batch4.setVisibility(View.INVISIBLE);
            batch5.setVisibility(View.INVISIBLE);
            batch1.setText("" + batches.get(0).getQuantity());
            batch2.setText("" + batches.get(1).getQuantity());
        } else if (chose == 3) {
            batch1.setVisibility(View.VISIBLE);
            batch2.setVisibility(View.VISIBLE);
            batch3.setVisibility(View.VISIBLE);
            batch4.setVisibility(View.INVISIBLE);
            batch5.setVisibility(View.INVISIBLE);
            batch1.setText("" + batches.get(0).getQuantity());
            batch2.setText("" + batches.get(1).getQuantity());
            batch3.setText("" + batches.get(2).getQuantity());
        } else if (chose == 4) {
            batch1.setVisibility(View.VISIBLE);
            batch2.setVisibility(View.VISIBLE);
            batch3.setVisibility(View.VISIBLE);
            batch4.setVisibility(View.VISIBLE);
            batch5.setVisibility(View.INVISIBLE);
            batch1.setText("" + batches.get(0).getQuantity());
            batch2.setText("" + batches.get(1).getQuantity());
            batch3.setText("" + batches.get(2).getQuantity());
            batch4.setText("" + batches.get(3).getQuantity());
        } else if (chose == 5) {
            batch1.setVisibility(View.VISIBLE);
            batch2.setVisibility(View.VISIBLE);
            batch3.setVisibility(View.VISIBLE);
            batch4.setVisibility(View.VISIBLE);
            batch5.setVisibility(View.VISIBLE);
            batch1.setText("" + batches.get(0).getQuantity());
            batch2.setText("" + batches.get(1).getQuantity());
            batch3.setText("" + batches.get(2).getQuantity());
            batch4.setText("" + batches.get(3).getQuantity());
            batch5.setText("" + batches.get(4).getQuantity());
        }
    }

    /**
     * chose 0 hides llNum and both car nodes but leaves carnum3 and carnum4 untouched. chose 1
     * shows node3 and carnum3 and leaves node4 as it was. Any value above 2 takes the same path as
     * 2 and reads only cars 0 and 1. A zero quantity leaves the label's existing text in place.
     */
    public void getcarsInfo(int chose, List<SaleOrderDetailBean.DataBean.MiddleBean.CarsInfoBean> carsInfo) {
        if (chose == 0) {
            llNum.setVisibility(View.GONE);
            node3.setVisibility(View.INVISIBLE);
            node4.setVisibility(View.INVISIBLE);
        } else if (chose == 1) {
            node3.setVisibility(View.VISIBLE);
            carnum3.setVisibility(View.VISIBLE);
            if (carsInfo.get(0).getQuantity() != 0) {
                carnum3.setText("" + carsInfo.get(0).getQuantity());
            }
        } else if (chose == 2) {
            node3.setVisibility(View.VISIBLE);
            node4.setVisibility(View.VISIBLE);
            carnum3.setVisibility(View.VISIBLE);
            carnum4.setVisibility(View.VISIBLE);
            if (carsInfo.get(0).getQuantity() != 0) {
                carnum3.setText("" + carsInfo.get(0).getQuantity());
            }
            if (carsInfo.get(1).getQuantity() != 0) {
                carnum4.setText("" + carsInfo.get(1).getQuantity());
            }
        } else {
            node3.setVisibility(View.VISIBLE);
            node4.setVisibility(View.VISIBLE);
            carnum3.setVisibility(View.VISIBLE);
            carnum4.setVisibility(View.VISIBLE);
            if (carsInfo.get(0).getQuantity() != 0) {
                carnum3.setText("" + carsInfo.get(0).getQuantity());
            }
            if (carsInfo.get(1).getQuantity() != 0) {
                carnum4.setText("" + carsInfo.get(1).getQuantity());
            }
        }
    }

    /**
     * Resets all five labels to blue, then gives the chosen label (1-based) the shape colour. A
     * value outside 1 to 5 leaves them all blue, so at most one label is highlighted after each
     * call.
     */
    public void highlightBatch(int chose) {
        batch1.setTextColor(getResources().getColor(R.color.blue));
        batch2.setTextColor(getResources().getColor(R.color.blue));
        batch3.setTextColor(getResources().getColor(R.color.blue));
        batch4.setTextColor(getResources().getColor(R.color.blue));
        batch5.setTextColor(getResources().getColor(R.color.blue));
        if (chose == 1) {
            batch1.setTextColor(getResources().getColor(R.color.shape));
        } else if (chose == 2) {
            batch2.setTextColor(getResources().getColor(R.color.shape));
        } else if (chose == 3) {
            batch3.setTextColor(getResources().getColor(R.color.shape));
        } else if (chose == 4) {
            batch4.setTextColor(getResources().getColor(R.color.shape));
        } else if (chose == 5) {
            batch5.setTextColor(getResources().getColor(R.color.shape));
        }
    }

    /**
     * These lists start empty so they are never null before the first reply. The type "0" response
     * replaces all three with the response's own lists.
     */
    private List<SaleOrderDetailBean.DataBean.UpBean.BatchesBean> batches = new ArrayList<>();
    private List<SaleOrderDetailBean.DataBean.MiddleBean.CarsInfoBean> carsInfo = new ArrayList<>();
    private List<SaleOrderDetailBean.DataBean.BottomBean> buttomBeen = new ArrayList<>();

    /**
     * index is 0-based into carsInfo or batches and must be in range, so a type "0" reply must
     * have filled those lists first. Clearing buttomBeen before the request lets the type "1"
     * reply append a fresh set of rows instead of adding to the old ones. A car selection sends
     * only the shop order detail id and leaves deliveryDetailIds unchanged. A batch selection
     * sends only the delivery detail id but records both ids.
     */
    public void getbuttomBeen(int index, String type) {
        if (type.equals("carsInfo")) {
            buttomBeen.clear();
            shopOrderDetailIds = carsInfo.get(index).getShop_order_detail_id();
            fahuo.setText("发货单号：" + carsInfo.get(index).getNo());
            fahuonum.setText("发货数量：" + carsInfo.get(index).getQuantity());
            getSaleOrderDetailById(saleDetailIds, "", shopOrderDetailIds, "1");
        } else {
            buttomBeen.clear();
            shopOrderDetailIds = batches.get(index).getShop_order_detail_id();
            deliveryDetailIds = batches.get(index).getDelivery_detail_id();
            fahuo.setText("发货单号：" + batches.get(index).getNo());
            fahuonum.setText("发货数量：" + batches.get(index).getQuantity());
            getSaleOrderDetailById(saleDetailIds, deliveryDetailIds, "", "1");
        }
    }


    /**
     * Batch clicks pass a 0-based index to getbuttomBeen and a 1-based one to highlightBatch;
     * batch3 loads batches[2] and highlights batch3. node3 and node4 load cars 0 and 1 without
     * changing colours. Ids with no case here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.batch1:
                getbuttomBeen(0, "batches");
                highlightBatch(1);
                break;
            case R.id.batch2:
                getbuttomBeen(1, "batches");
                highlightBatch(2);
                break;
            case R.id.batch3:
                getbuttomBeen(2, "batches");
                highlightBatch(3);
                break;
            case R.id.batch4:
                getbuttomBeen(3, "batches");
                highlightBatch(4);
                break;
            case R.id.batch5:
                getbuttomBeen(4, "batches");
                highlightBatch(5);
                break;
            case R.id.node3:
                getbuttomBeen(0, "carsInfo");
                break;
            case R.id.node4:
                getbuttomBeen(1, "carsInfo");
                break;
            // The reminder is sent for the whole order line, not for the selected batch or car.
            case R.id.tipsfahuo:
                sellerOrderReminderShipment(saleDetailIds);
                break;
        }
    }

    /**
     * onViewClicked passes saleDetailIds here. There is no onError override, so a failed request
     * gets only the base callback's handling.
     */
    public void sellerOrderReminderShipment(String id) {
        Appi.sellerOrderReminderShipment(c,
                SPUtils.getString(c, "Cookie"), id, new AppGsonCallback<BaseBean>(new RequestModel(c)) {
                    @Override
                    public void onResponseOK(BaseBean bean, int id) {
                        super.onResponseOK(bean, id);
                        ToastUtils.s("提醒成功");
                    }

                    @Override
                    public void onResponseOtherCase(BaseBean bean, int id) {
                        super.onResponseOtherCase(bean, id);
                        if (bean == null) return;
                        ToastUtils.s(bean.getText());
                    }
                });
    }


    /**
     * position is not used. Every trace row opens tracking for the shopOrderDetailIds of the batch
     * or car selected last, which is batch 0's after the first load. An empty id, for example when
     * there are no batches and no car has been picked, shows a toast instead.
     */
    @Override
    public void onClick(int position) {
        if (TextUtils.isEmpty(shopOrderDetailIds)) {
            ToastUtils.l("没有运单详情id");
            return;
        }
        startIntent(RealtimePositioning1Activity.class, "id",shopOrderDetailIds, "type", "order");
    }

    /**
     * testCallPhone is not defined in this class, so the dialling behaviour lives in the base
     * activity.
     */
    @Override
    public void onCallPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            testCallPhone(phone);
        }
    }

    /**
     * position is ignored here. The details screen always gets the whole line's saleDetailIds, not
     * the ids of the selected batch or car.
     */
    @Override
    public void ondetailsClick(int position) {
        startIntent(FreightdetailsActivity.class,"id", saleDetailIds);
    }
}
