/*
 * Shows a paged, pull-to-refresh list of waybills fetched for one type value, filtered by a date
 * range, an order number and a client account. The first time the fragment becomes visible, it
 * attaches refresh and load-more listeners, and each reload goes through getDriverReceive into the
 * adapter. A row's code button opens a QR dialog that polls the order detail every two seconds and
 * closes itself when the order's state or driver changes. A row's sure button asks the user to
 * confirm arrival and posts the stored location. Date and filter fields, the page counter and the
 * isRefresh flag are shared by all these paths.
 */
package com.taldania.taldania.activity.business.hydjs;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseLazyFragment;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.activity.business.hydxq.FreightdetailsActivity;
import com.taldania.taldania.activity.my.MySetingActivity;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.ReceiveordersBean;
import com.taldania.taldania.bean.ShopOrderDetailBean;
import com.taldania.taldania.interfaces.Filter;
import com.taldania.taldania.interfaces.FilterWaybillReceiving;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ScreenUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.jwsd.libzxing.QRCodeManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Filter and FilterWaybillReceiving callbacks both reset paging and trigger a refresh that uses
 * the current filter fields.
 */
public class HydjsFragment extends BaseLazyFragment implements Filter, FilterWaybillReceiving {

    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    private String cookie;
    /**
     * Start and end of the date range in yyyy-MM-dd. gettime sets them to the past month and
     * onSelectSureDay replaces them.
     */
    private String startDates = "";
    private String endDates = "";
    private String orderNos = "";
    private String clientAccounts = "";
    /**
     * Filled from stored values when the sure button is pressed and read by shopOrderArrived, so
     * they hold the last values read there.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * True means the next response replaces the list, false means it is appended.
     */
    private boolean isRefresh = true;
    /**
     * Page last requested. Refresh resets it to 1, load-more increments it first, and a failed
     * load-more steps it back.
     */
    private int pageNo = 1;
    /**
     * The value passed to getInstance. It is sent as the request type, and "0" hides every row's
     * sure button.
     */
    private String args;
    private BaseRecyclerAdapter<ReceiveordersBean.DataBean> hydjsAdapter;
    /**
     * Created with the constructing thread's looper, which the polling runnable is posted to.
     */
    Handler handler = new Handler();
    //轮询：
    private Runnable runnable;
    /**
     * Set true when a QR dialog opens so the first poll reply records the baseline driver in
     * driver_id.
     */
    private boolean isFirstShowDialog = true;
    private String driver_id;
    private AlertDialog dialog;

    /**
     * The title goes into the arguments bundle under "args", where initData reads it back once the
     * fragment is visible.
     */
    public static HydjsFragment getInstance(String title) {
        HydjsFragment sf = new HydjsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_yjts;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Runs on every change to visible, so the work in initData repeats each time the page is
        // shown.
        if (isVisible) {
            initData();
        }
    }

    /**
     * Each call rebuilds the adapter and resets the date range to the past month. The inherited
     * isFirst flag limits the listener setup and first auto-refresh to one call.
     */
    private void initData() {
        args = getArguments().getString("args");
        cookie = SPUtils.getString(getActivity(), "Cookie");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initHydjsAdapter();
        gettime();
        if (!isFirst) {
            initViews();
            isFirst = true;
        }
    }

    private void initHydjsAdapter() {
        // Binds one waybill row and wires its code, sure and detail buttons to this bean's values.
        hydjsAdapter = new BaseRecyclerAdapter<ReceiveordersBean.DataBean>(R.layout.receiveorders_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ReceiveordersBean.DataBean bean, int position) {
                holder.setText(R.id.ordernum, "货运单号：" + bean.getBill_no());
                holder.setText(R.id.time, bean.getStart_departing_date());
                holder.setText(R.id.startadrr, bean.getConsignment_station_name());
                holder.setText(R.id.startadrrs, bean.getConsigner_district());
                holder.setText(R.id.endadrr, bean.getReceiving_station_name());
                holder.setText(R.id.endadrrs, bean.getConsignee_district());
                // A null consignee unit leaves the name view's text untouched.
                if (bean.getConsignee_unit() != null) {
                    holder.setText(R.id.name, bean.getConsignee_unit() + "(收)");
                }
                holder.setText(R.id.cargo, bean.getTotal_packing_quantity() + "件");
                holder.setText(R.id.city, bean.getOrder_state());
                if(args.equals("0")) {
                    holder.gone(R.id.sure);
                }else {
                    // With any other type value, the button shows only for state codes 310, 320
                    // and 160. getOrder_state_dic must not be null here.
                    if (bean.getOrder_state_dic().equals("310") || bean.getOrder_state_dic().equals("320") || bean.getOrder_state_dic().equals("160")) {
                        holder.visible(R.id.sure);
                    }else {
                        holder.gone(R.id.sure);
                    }
                }
                holder.getView(R.id.code).setOnClickListener(v -> {
                    String billNo = bean.getBill_no();
                    String qrcodeURL = bean.getQrcodeURL();
                    // Builds a 200×200 QR bitmap from the bean's URL for the dialog.
                    Bitmap bitmap = QRCodeManager.getInstance().createQRCode(qrcodeURL, 200, 200);
                    showCodeAgreement(billNo, bitmap, bean.getId(), bean.getOrder_state());
                });
                holder.getView(R.id.sure).setOnClickListener(v -> {
                    String flag = SPUtils.getString(getActivity(), "gps_flag_ppq");
                    // Only "1" leads to the arrival prompt and only "0" to the settings prompt.
                    // Any other value makes the tap do nothing.
                    if (flag.equals("1")) {
                        latitude = SPUtils.getString(getActivity(), "Latitude");
                        longitude = SPUtils.getString(getActivity(), "Longitude");
                        String id = bean.getId();
                        OrderArrived(id);
                    } else if (flag.equals("0")) {
                        showToSettingDialog();
                    }
                });
                holder.getView(R.id.ll_detail).setOnClickListener(v -> startIntent(FreightdetailsActivity.class, "id", bean.getId()));
            }
        };
        recyclerView.setAdapter(hydjsAdapter);
    }

    //    接单
    private void loadData(int pageNo) {
        // Page size is fixed at 10, which matches the under-10 end-of-data check in the response
        // handler.
        getDriverReceive(args, startDates, endDates, orderNos, clientAccounts, pageNo + "", "10");
    }

    public void getDriverReceive(String type, String startDate, String endDate, String orderNo,
                                 String clientAccount, String pageNum, String pageSize) {
        // Progress display and automatic handling of other cases are turned off, so this callback
        // must stop the refresh indicators itself in every outcome.
        Appi.getDriverReceive(getActivity(), type, startDate, endDate, orderNo, clientAccount, pageNum, pageSize, cookie, new
                AppGsonCallback<ReceiveordersBean>(new RequestModel(getActivity()).setShowProgress(false).setAutoDealOtherCase(false)) {
                    @Override
                    public void onResponseOK(ReceiveordersBean data, int id) {
                        super.onResponseOK(data, id);
                        List<ReceiveordersBean.DataBean> orderbean = data.getData();
                        // A missing data list is treated as an empty page, so a refresh clears the
                        // list and marks it as having no more data.
                        if (orderbean == null) {
                            orderbean = new ArrayList<>();
                        }
                        try {
                            // A refresh replaces the list and a load-more appends to it. A page
                            // with fewer than 10 rows, for example 7, marks the end so no further
                            // load-more fires. Exceptions in this block are logged, and onAfter
                            // still stops the indicators.
                            if (isRefresh) {
                                hydjsAdapter.refresh(orderbean);
                                if (orderbean.size() < 10) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                hydjsAdapter.loadMore(orderbean);
                                if (orderbean.size() < 10) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        } catch (Exception e) {
                            Log.e("OkHttpRequest", e.toString());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // The null check covers replies that arrive after unbind has cleared the
                        // view fields.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.e("OkHttpRequest", e.toString());
                        // Undoes the increment from a failed load-more so the next attempt asks
                        // for the same page again: pageNo 3 fails, goes back to 2, and the next
                        // load-more requests 3 again.
                        if (!isRefresh && pageNo > 1) {
                            pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponseOtherCase(ReceiveordersBean data, int id) {
                        super.onResponseOtherCase(data, id);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void initViews() {
        if (refreshLayout != null) {
            // Starts the first load. The refresh listener below performs the actual request for
            // page 1.
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(RefreshlLayout -> {
                isRefresh = true;
                pageNo = 1;
                loadData(1);
            });
            refreshLayout.setOnLoadMoreListener(RefreshlLayout -> {
                isRefresh = false;
                // Pre-increment means page 1 is followed by requests for 2, 3 and so on, and
                // pageNo already holds the page in flight.
                int page = ++pageNo;
                loadData(page);
            });
        }
    }

    /**
     * End is today and start is the same day one month earlier. Calendar clamps the day, so the
     * 31st goes back to the last day of a shorter month.
     */
    public void gettime() {
        Date date = new Date();//定义一个Data对象
        Date date1 = new Date();

        Calendar calendar = Calendar.getInstance();//实例化一个Calendar对象
        calendar.setTime(date); //把对象设为今天
        calendar.add(Calendar.MONTH, -1);//把日期往前翻一个月 （今天的时间就是上个月的同一天）
        Date date2 = calendar.getTime();//将翻过的时间返回 （date2就是今天从今天起上个月）

        SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd");//日期类型
        startDates = dd.format(date2);   //然后赋给你的变量
        endDates = dd.format(date);
    }

    @Override
    public void onSelectSureDay(String startTime, String endTime, String message, String orderType) {
        // autoRefresh runs the refresh listener, which reloads page 1 using the new filter values
        // set here.
        pageNo = 1;
        startDates = startTime;
        endDates = endTime;
        orderNos = message;
        clientAccounts = orderType;
        refreshLayout.autoRefresh();
    }

    private void showCodeAgreement(String txt, Bitmap image, String id, String state) {
        // Resetting the flag makes the first poll reply of this dialog record a fresh baseline
        // driver.
        isFirstShowDialog = true;
        // Screen brightness is forced to full while the code is shown, and the dismiss listener
        // puts it back to the system default.
        ScreenUtils.setWindowBrightness(getActivity(), 1);
        dialog = new AlertDialog.Builder(getActivity()).show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.code_item);
        TextView num = (TextView) dialog.findViewById(R.id.num);
        ImageView backFinish = (ImageView) dialog.findViewById(R.id.backFinish);
        ImageView idcardPositive = (ImageView) dialog.findViewById(R.id.image);
        num.setText("货运单号：" + txt);
        idcardPositive.setImageBitmap(image);
        backFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Every dismissal, whether by button, by the poll detecting a change, or by the user,
        // restores brightness and stops polling.
        dialog.setOnDismissListener(dialog -> {
            ScreenUtils.setWindowBrightness(getActivity(), -1);//将窗口亮度设置为系统默认的亮度
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
        });
        // The next run is scheduled right after the request is sent, not after its reply, so a
        // poll fires every 2000 ms whatever the reply time.
        runnable = new Runnable() {
            @Override
            public void run() {
                getYdDetail(id,state);
                handler.postDelayed(this, 2000);
            }
        };
        // A zero delay makes the first poll run on the handler's next turn, without waiting two
        // seconds.
        handler.postDelayed(runnable, 0);
    }

    //判断运单是否已经被接
    private void getYdDetail(String id, String state) {
        Appi.getShopOrderDetail(getActivity(), id, SPUtils.getString(getActivity(), "Cookie"),
                new AppGsonCallback<ShopOrderDetailBean>(new RequestModel(getActivity()).setShowProgress(false)) {

                    @Override
                    public void onResponseOK(ShopOrderDetailBean data, int id) {
                        super.onResponseOK(data, id);
                        // The first reply only sets the baseline, so a driver mismatch can show up
                        // from the second reply onward.
                        if (isFirstShowDialog) {
                            driver_id = data.getData().getDriver_id();
                            isFirstShowDialog = false;
                        }
                        String driverId = data.getData().getDriver_id();
                        // Closes when the state differs from the one shown when the dialog opened,
                        // or when a non-empty baseline driver differs from the current one. For
                        // example, if it opened in state A and a reply says B, the dialog closes
                        // and the list reloads from page 1.
                        if (!state.equals(data.getData().getOrder_state())
                                || (!TextUtils.isEmpty(driver_id) && !driver_id.equals(driverId))) {
                            // Dismissing already runs the listener that removes the runnable, and
                            // removing it again here has no further effect.
                            dialog.dismiss();
                            if (handler != null) {
                                handler.removeCallbacks(runnable);
                            }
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
                    public void onResponseOtherCase(ShopOrderDetailBean response, int id) {
                        super.onResponseOtherCase(response, id);
                        if (response == null)
                            return;
                        ToastUtils.s(response.getText());
                    }
                });
    }

    //    确认到达
    public void OrderArrived(String id) {
        // Only the positive button sends the arrival. Cancel just closes the prompt.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage("请确认是否已经到达！")
                .setPositiveButton("确定", (dialog12, which) -> shopOrderArrived(id))
                .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                .show();
        // getButton returns the buttons only after show, which is why the colors are set after the
        // dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.shape));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.shape));

    }

    public void shopOrderArrived(String id) {
        // Location goes as "longitude,latitude": longitude 113.2 and latitude 23.1 are sent as
        // "113.2,23.1".
        Appi.shopOrderArrived(getActivity(), id, cookie, longitude + "," + latitude, new
                AppGsonCallback<BaseBean>(new RequestModel(getActivity())) {

                    @Override
                    public void onResponseOK(BaseBean data, int id) {
                        super.onResponseOK(data, id);
                        ToastUtils.s("确认成功");
                        // On success the list reloads from page 1, so the row shows its new state.
                        pageNo = 1;
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onResponseOtherCase(BaseBean response, int id) {
                        super.onResponseOtherCase(response, id);
                        if (response == null)
                            return;
                        ToastUtils.s(response.getText());

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.e("onError", e.toString());
                    }
                });
    }

    @Override
    public void onLoad() {
        // Same reset as a manual pull: page 1 with the current filters.
        pageNo = 1;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Stops polling first so no detail request starts while the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (dialog != null && dialog.isShowing()) {
            // The dismiss listener is cleared before dismissing, so brightness is restored
            // directly below rather than through that listener.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            ScreenUtils.setWindowBrightness(getActivity(), -1);
        }
        super.onDestroy();
    }

    private void showToSettingDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage("未开启GPS定位，请前往设置界面开启GPS！")
                .setPositiveButton("确定", (dialog12, which) -> {
                    // Opens the settings screen and closes the prompt. Nothing is retried
                    // afterwards, so the user must press the sure button again.
                    startIntent(MySetingActivity.class);
                    dialog12.dismiss();
                })
                .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.shape));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.shape));
    }
}
