/*
 * Shows a paged, pull-to-refresh list of freight orders from the server, filtered by a date range,
 * an order number and a client account. Each time the fragment becomes visible it reads its
 * argument and stored cookie, builds a fresh adapter and resets the date range to the last seven
 * days. The first time, it also wires the refresh and load-more listeners and starts a refresh.
 * Tapping a row's code view opens a full-brightness QR dialog that polls the order detail every
 * two seconds. Polling closes the dialog and reloads the list once the order state or driver
 * changes, and dismissing or destroying stops it.
 */
package com.taldania.taldania.activity.business.hydjj;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseLazyFragment;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.activity.business.hydxq.FreightdetailsActivity;
import com.taldania.taldania.bean.FreightForwardingBean;
import com.taldania.taldania.bean.ShopOrderDetailBean;
import com.taldania.taldania.interfaces.Filter;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ScreenUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.jwsd.libzxing.QRCodeManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HydjjFragment extends BaseLazyFragment implements Filter {
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private BaseRecyclerAdapter<FreightForwardingBean.DataBean> hydjsAdapter;
    /**
     * Read from the fragment arguments and sent unchanged as the last argument of the list
     * request.
     */
    private String args;
    private String cookie;
    /**
     * The four filter fields start empty; gettime fills the dates and onSelectSureDay replaces all
     * four.
     */
    private String startDates = "";
    private String endDates = "";
    private String orderNos = "";
    private String clientAccounts = "";
    private int pageNo = 1;
    /**
     * Chooses between replacing the list (refresh) and appending to it (load more) when a page
     * arrives.
     */
    private boolean isRefresh = true;
    /**
     * The polling runnable is posted to this handler and removed from it on dismiss, on a detected
     * change and in onDestroy.
     */
    Handler handler = new Handler();
    private Runnable runnable; //轮询订单详情的回调
    private AlertDialog dialog;

    public static HydjjFragment getInstance(String args) {
        HydjjFragment fragment = new HydjjFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_yjts;
    }

    @Override
    protected void initView() {

    }

    /**
     * Runs initData on every transition to visible, so arguments, cookie, adapter and default
     * dates are reloaded each time.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (!isVisible) {
            return;
        }
        initData();
    }

    private void initData() {
        args = getArguments().getString("args");
        cookie = SPUtils.getString(getActivity(), "Cookie");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initHydjjAdapter();
        gettime();
        // isFirst comes from the base class; this guard registers the refresh listeners and
        // triggers the initial load only once.
        if (!isFirst) {
            initViews();
            isFirst = true;
        }
    }

    private void initHydjjAdapter() {
        hydjsAdapter = new BaseRecyclerAdapter<FreightForwardingBean.DataBean>(R.layout.freightforwarding_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, FreightForwardingBean.DataBean model, int position) {
                holder.setText(R.id.ordernum, "货运单号：" + model.getNo());
                holder.setText(R.id.time, model.getStart_departing_date());
                holder.setText(R.id.startadrr, model.getConsignment_station_name());
                holder.setText(R.id.startadrrs, model.getConsigner_district());
                holder.setText(R.id.endadrr, model.getReceiving_station_name());
                holder.setText(R.id.endadrrs, model.getConsignee_district());
                // When the consignee unit is null, the name view is not set here.
                if (model.getConsignee_unit() != null) {
                    holder.setText(R.id.name, model.getConsignee_unit() + "(收)");
                }
                holder.setText(R.id.cargo, model.getTotal_packing_quantity() + "件");
                holder.setText(R.id.city, model.getOrder_state());
                holder.getView(R.id.code).setOnClickListener(v -> {
                    String order_no = model.getNo();
                    String id = model.getId();
                    String qrcode = model.getQrcodeURL();
                    // The QR bitmap is generated 200 by 200 pixels from the order's QR URL at
                    // click time, not when the row is bound.
                    Bitmap mBitmap = QRCodeManager.getInstance().createQRCode(qrcode, 200, 200);
                    String state = model.getOrder_state();
                    showCodeAgreement(order_no, mBitmap, id, state);
                });
                holder.getView(R.id.ll_detail).setOnClickListener(view -> startIntent(FreightdetailsActivity.class, "id", model.getId()));
            }
        };
        recyclerView.setAdapter(hydjsAdapter);
    }

    private String driver_id;
    private boolean isFirstShowDialog = true;

    private void showCodeAgreement(String order_no, Bitmap image, String id, String state) {
        // Resetting this makes the first poll response capture the driver id that later responses
        // are compared against.
        isFirstShowDialog = true;
        ScreenUtils.setWindowBrightness(getActivity(), 1.0F);
        dialog = new AlertDialog.Builder(getActivity()).show();
        dialog.getWindow().setContentView(R.layout.code_item);
        TextView num = dialog.findViewById(R.id.num);
        ImageView back_finish = dialog.findViewById(R.id.backFinish);
        ImageView qr_image = dialog.findViewById(R.id.image);
        num.setText("货运单号：" + order_no);
        qr_image.setImageBitmap(image);
        back_finish.setOnClickListener(view -> dialog.dismiss());
        // Dismissing by any route restores brightness and stops the two-second polling.
        dialog.setOnDismissListener(dialogInterface -> {
            ScreenUtils.setWindowBrightness(getActivity(), -1.0F);
            if (handler != null) {
                //停止轮询
                handler.removeCallbacks(runnable);
            }
        });
        // The runnable requests the detail and then reposts itself, so polling continues until its
        // callbacks are removed.
        runnable = new Runnable() {
            @Override
            public void run() {
                getYdDetail(id, state);
                //延迟2秒后执行一次本线程runnable
                handler.postDelayed(this, 2000);
            }
        };
        //执行runnable里的方法
        handler.postDelayed(runnable, 0);
    }

    private void getYdDetail(String shop_order_id, String order_state) {
        Appi.getShopOrderDetail(getActivity(), shop_order_id, SPUtils.getString(getActivity(), "Cookie"),
                new AppGsonCallback<ShopOrderDetailBean>(new RequestModel(getActivity()).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(ShopOrderDetailBean object, int id) {
                        super.onResponseOK(object, id);
                        // The driver id is captured only from the first response after the dialog
                        // opens.
                        if (isFirstShowDialog) {
                            driver_id = object.getData().getDriver_id();
                            isFirstShowDialog = false;
                        }
                        String new_driver_id = object.getData().getDriver_id();
                        String new_order_state = object.getData().getOrder_state();
                        // 订单状态或司机变化时关闭二维码并刷新列表
                        if (!order_state.equals(new_order_state)
                                || !TextUtils.isEmpty(driver_id) && !driver_id.equals(new_driver_id)) {
                            dialog.dismiss();
                            if (handler != null) {
                                //停止轮询
                                handler.removeCallbacks(runnable);
                            }
                            // autoRefresh fires the refresh listener, which also sets pageNo to 1
                            // and isRefresh to true before loading.
                            pageNo = 1;
                            refreshLayout.autoRefresh();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.e("onError", e.toString());
                    }

                    @Override
                    public void onResponseOtherCase(ShopOrderDetailBean object, int id) {
                        super.onResponseOtherCase(object, id);
                        if (object == null) {
                            return;
                        }
                        String str = object.getText();
                        ToastUtils.s(str);
                    }

                });
    }

    /**
     * Refresh always reloads page 1 and load-more asks for the next page, both using the current
     * filter fields.
     */
    private void initViews() {
        if (null != refreshLayout) {
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                isRefresh = true;
                pageNo = 1;
                loadData(pageNo);
            });
            refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                isRefresh = false;
                pageNo++;
                loadData(pageNo);
            });
        }
    }

    private void loadData(int pageNo) {
        getOrderByTransfed(pageNo, startDates, endDates, orderNos, clientAccounts);
    }

    /**
     * The page number is sent as a string along with the filters, the cookie and the fragment
     * argument.
     */
    private void getOrderByTransfed(int pageNo, String startDate, String endDate, String orderNo, String clientAccount) {

        Appi.getTransferShopOrderList(getActivity(), pageNo + "", startDate, endDate, orderNo, clientAccount, cookie, args,
                new AppGsonCallback<FreightForwardingBean>(new RequestModel(getActivity()).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(FreightForwardingBean object, int id) {
                        super.onResponseOK(object, id);
                        List<FreightForwardingBean.DataBean> list = object.getData();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        try {
                            if (isRefresh) {
                                hydjsAdapter.refresh(list);
                                // Ten rows per page is assumed: a page of 7 rows marks the list as
                                // having no more data, while a page of 10 leaves load-more
                                // enabled.
                                if (list.size() < 10) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                hydjsAdapter.loadMore(list);
                                if (list.size() < 10) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // The parameter pageNo shadows the field. If loading page 3 fails and the
                        // field is still 3, it drops back to 2 so the next load-more requests page
                        // 3 again. A newer refresh that reset the field is left alone.
                        if (!isRefresh && HydjjFragment.this.pageNo == pageNo) {
                            HydjjFragment.this.pageNo--;
                        }
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    // Stops both the refresh and load-more indicators once the request finishes.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponseOtherCase(FreightForwardingBean object, int id) {
                        super.onResponseOtherCase(object, id);
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                });
    }

    @Override
    public void onSelectSureDay(String startDates, String endDates, String orderNos, String clientAccounts) {
        // Resetting the page and calling autoRefresh reloads from page 1 with the new filters.
        pageNo = 1;
        this.startDates = startDates;
        this.endDates = endDates;
        this.orderNos = orderNos;
        this.clientAccounts = clientAccounts;
        refreshLayout.autoRefresh();
    }

    /**
     * Sets the filter range from seven days before now to today, both formatted as yyyy-MM-dd.
     * Because initData calls this on every show, the date filter returns to this default then.
     */
    public void gettime() {
        Date date = new Date();//获得当前时间
        new Date();
        Calendar cal = Calendar.getInstance(); //使用日历类
        int d;
        d = -7;
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, d);
        // 最近一周的开始时间
        Date monday = cal.getTime();
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        startDates = dft.format(monday);
        endDates = dft.format(date);
    }

    /**
     * Stops polling so the runnable cannot fire after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            //将回调移除队列
            handler.removeCallbacks(runnable);
        }
        if (dialog != null && dialog.isShowing()) {
            // The listener is cleared first so dismissing does not rerun its cleanup; brightness
            // is restored directly on the next line instead.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            ScreenUtils.setWindowBrightness(getActivity(), -1.0F);
        }
        super.onDestroy();
    }
}
