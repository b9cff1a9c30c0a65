/*
 * Shows a paged, pull-to-refresh list of freight orders for the signed-in user's role. Each time
 * the fragment becomes visible, initData reads the arguments, role and cookie, builds a fresh
 * adapter and resets the date range to the last seven days. Only on the first pass does it attach
 * the refresh and load-more listeners. loadData picks one of three list requests by role, and all
 * of them share pageNo, isRefresh and the filter strings. Their callbacks replace or append rows
 * and roll pageNo back when a load-more fails. onSelectSureDay stores new filter values and starts
 * a refresh.
 */
package com.taldania.taldania.activity.business.wlgz;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseLazyFragment;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.activity.business.hydxq.FreightdetailsActivity;
import com.taldania.taldania.bean.LogisticStrackBean;
import com.taldania.taldania.interfaces.Filter;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class WlgzFragment extends BaseLazyFragment implements Filter {

    /**
     * Package-private so WlgzFragment$$ViewBinder can assign both view fields directly; they are
     * null again after unbind.
     */
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private BaseRecyclerAdapter<LogisticStrackBean.DataBean> wlgzAdapter;
    private String args;
    /**
     * One-based page number sent with each request; a refresh sets it to 1 and a load-more adds 1.
     */
    private int pageNo = 1;
    /**
     * The start and end dates are overwritten by gettime on every visibility change, so their
     * empty defaults are never sent.
     */
    private String formatstarts = "";
    private String formatends = "";
    /**
     * Waybills and Dispatchs hold filter values from onSelectSureDay and stay empty until a filter
     * is chosen.
     */
    private String Waybills = "";
    private String Dispatchs = "";
    private String cookie;
    /**
     * Role string read in initData; it decides both the endpoint in loadData and whether the sure
     * button is shown.
     */
    private String type;
    /**
     * Tells the shared callbacks whether to replace the list (true) or append to it (false), and
     * whether a failure must undo the page increment.
     */
    private boolean isRefresh = true;


    /**
     * initData reads "args" back from the arguments Bundle, so instances need their arguments set
     * this way; otherwise getArguments returns null there.
     */
    public static WlgzFragment getInstance(String args) {
        WlgzFragment f = new WlgzFragment();
        Bundle b = new Bundle();
        b.putString("args", args);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Reloading only when visible lets the base class defer work until the tab is actually
        // shown.
        if (isVisible) {
            initData();
        }
    }

    private void initData() {
        args = getArguments().getString("args");
        type = SPUtils.getString(getActivity(), "type");
        cookie = SPUtils.getString(getActivity(), "Cookie");
        // Runs on every visibility change, so the layout manager and adapter are replaced each
        // time and the adapter starts empty.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initWlgzAdapter();
        gettime();
        // isFirst guards the listener setup and the initial autoRefresh, so later visibility
        // changes do not register listeners again.
        if (!isFirst) {
            initViews();
            isFirst = true;
        }
    }

    private void initWlgzAdapter() {
        wlgzAdapter = new BaseRecyclerAdapter<LogisticStrackBean.DataBean>(R.layout.logisticstrack_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, LogisticStrackBean.DataBean model, int position) {
                holder.setText(R.id.ordernum, "货运单号：" + model.getBill_no());
                holder.setText(R.id.time, model.getStart_departing_date());
                holder.setText(R.id.startadrr, model.getConsignment_station_name());
                holder.setText(R.id.endadrr, model.getReceiving_station_name());
                // When the consignee unit is null the name view keeps whatever text the recycled
                // holder last showed.
                if (model.getConsignee_unit() != null) {
                    holder.setText(R.id.name, model.getConsignee_unit() + "(收)");
                }
                holder.setText(R.id.cargo, model.getTotal_packing_quantity() + "件");
                holder.setText(R.id.city, model.getOrder_state_cn());
                // The | operator evaluates both equals calls, so type must not be null here. A
                // role that matches none of the branches, such as networkAgent, leaves the
                // button's visibility as the recycled holder had it.
                if (type.equals("bigCustomer") | type.equals("franchiser")) {
                    holder.visible(R.id.sure);
                } else if (type.equals("ownLogistCenter") | type.equals("ownLogistArea")) {
                    holder.visible(R.id.sure);
                } else if (type.equals("carrier") | type.equals("cartDriver")) {
                    holder.gone(R.id.sure);
                }
                // Listeners are set again on every bind so each click uses the id of the row
                // currently bound to this holder, not a recycled one.
                holder.getView(R.id.sure).setOnClickListener(view -> {
                    String id = model.getId();
                    startIntent(com.taldania.taldania.activity.business.wlgz.ShippingBillActivity.class, "id", id);
                });
                holder.getView(R.id.code).setOnClickListener(view -> {
                    String id = model.getId();
                    // The extra "type" value "wuliu" is passed alongside the id.
                    startIntent(RealtimePositioning1Activity.class, "id", id, "type", "wuliu");
                });
                holder.getView(R.id.ll_back).setOnClickListener(view -> {
                    startIntent(FreightdetailsActivity.class, "id", model.getId());
                });
            }
        };
        recyclerView.setAdapter(wlgzAdapter);
    }


    /**
     * Runs once, guarded by isFirst in initData. autoRefresh starts the first page load through
     * the refresh path.
     */
    private void initViews() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                isRefresh = true;
                pageNo = 1;
                loadData(pageNo);
            });
            // The page is advanced before the request. If the request fails, the callbacks
            // decrement it again, so after a failure at page 3 the next load-more asks for page 3
            // again.
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                isRefresh = false;
                pageNo = pageNo + 1;
                loadData(pageNo);
            });
        }
    }


    /**
     * The three endpoints take their filters in different positions. The franchiser request gets
     * Dispatchs as departureStation and an empty receiver_id, the logistics-area request gets an
     * empty receiver_id and Dispatchs in the last filter slot, and the carrier request gets args
     * as receiverId. Each asks for 10 rows, which is the figure the callbacks compare against. A
     * role outside all three branches sends no request.
     */
    private void loadData(int pageNo) {
        if (type.equals("bigCustomer") | type.equals("franchiser")) {
            getFranchiserShopOrderList(args, Waybills, Dispatchs, formatstarts, formatends, "", pageNo + "", "10");
        } else if (type.equals("ownLogistCenter") | type.equals("ownLogistArea")) {
            getLogistAreaShopOrderList(args, Waybills, "", formatstarts, formatends, Dispatchs, pageNo + "", "10");
        } else if (type.equals("carrier") | type.equals("cartDriver") | type.equals("networkAgent")) {
            getCarrierShopOrderList(args, Waybills, Dispatchs, formatstarts, formatends, pageNo + "", "10");
        }

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_yjts;
    }

    @Override
    protected void initView() {

    }

    //物流中心 物流专区
    public void getLogistAreaShopOrderList(String forwarder_id, String forwarderBillNos, String receiver_id, String startDate, String endDate, String departureStation, String pageNo, String rowsPerPage) {
        // The page number and page size go to the server as strings; the cookie from initData is
        // passed with every list request.
        Appi.getLogistAreaShopOrderList(getActivity(), forwarder_id, forwarderBillNos, receiver_id, startDate, endDate, departureStation, cookie, pageNo, rowsPerPage,
                new AppGsonCallback<LogisticStrackBean>(new RequestModel(getActivity()).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(LogisticStrackBean response, int id) {
                        super.onResponseOK(response, id);
                        List<LogisticStrackBean.DataBean> data = response.getData();
                        try {
                            // A page shorter than the requested 10 rows is taken as the last one.
                            // For example, 10 rows keep load-more enabled, while 7 rows finish
                            // with no more data.
                            if (isRefresh) {
                                wlgzAdapter.refresh(data);
                                if (data.size() < 10) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                wlgzAdapter.loadMore(data);
                                if (data.size() < 10) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        } catch (Exception e) {
                            Log.e("onResponseOK", e.toString());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onResponseOtherCase(LogisticStrackBean response, int id) {
                        super.onResponseOtherCase(response, id);
                        // Only a load-more advanced pageNo, so only that case rolls it back. A
                        // refresh stays at page 1.
                        if (!isRefresh) { WlgzFragment.this.pageNo--; }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Of the three requests, only this one shows the server's text to the user
                        // on a non-OK response.
                        ToastUtils.s(response.getText());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        if (!isRefresh) { WlgzFragment.this.pageNo--; }
                        Log.e("onError", e.toString());
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                });
    }


    //大客户 或 特许经营
    public void getFranchiserShopOrderList(String forwarder_id, String forwarderBillNos, String departureStation, String startDate, String endDate, String receiver_id, String pageNo, String rowsPerPage) {
        // Same reply handling as the logistics-area request, except that a non-OK response shows
        // no toast.
        Appi.getFranchiserShopOrderList(getActivity(), forwarder_id, forwarderBillNos, departureStation, startDate, endDate, receiver_id, cookie, pageNo, rowsPerPage,
                new AppGsonCallback<LogisticStrackBean>(new RequestModel(getActivity()).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(LogisticStrackBean response, int id) {
                        super.onResponseOK(response, id);
                        List<LogisticStrackBean.DataBean> data = response.getData();
                        try {
                            if (isRefresh) {
                                wlgzAdapter.refresh(data);
                                if (data.size() < 10) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                wlgzAdapter.loadMore(data);
                                if (data.size() < 10) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        } catch (Exception e) {
                            Log.e("onResponseOK", e.toString());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponseOtherCase(LogisticStrackBean response, int id) {
                        super.onResponseOtherCase(response, id);
                        // Undoing the increment keeps pageNo pointing at the last page that
                        // actually loaded.
                        if (!isRefresh) { WlgzFragment.this.pageNo--; }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        if (!isRefresh) { WlgzFragment.this.pageNo--; }
                        Log.e("onError", e.toString());
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                });
    }

    //承运商
    public void getCarrierShopOrderList(String receiverId, String forwarderBillNos, String departureStationId, String startDate, String endDate, String pageNo, String rowsPerPage) {
        // The carrier request takes no separate receiver parameter; args is sent as the receiver
        // id, and on error nothing is logged.
        Appi.getCarrierShopOrderList(getActivity(), receiverId, forwarderBillNos, departureStationId, startDate, endDate, cookie, pageNo, rowsPerPage,
                new AppGsonCallback<LogisticStrackBean>(new RequestModel(getActivity()).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(LogisticStrackBean response, int id) {
                        super.onResponseOK(response, id);
                        List<LogisticStrackBean.DataBean> data = response.getData();
                        try {
                            if (isRefresh) {
                                wlgzAdapter.refresh(data);
                                // As in the other requests, fewer than 10 rows ends paging with no
                                // more data.
                                if (data.size() < 10) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                wlgzAdapter.loadMore(data);
                                if (data.size() < 10) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        } catch (Exception e) {
                            Log.e("onResponseOK", e.toString());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponseOtherCase(LogisticStrackBean response, int id) {
                        super.onResponseOtherCase(response, id);
                        if (!isRefresh) { WlgzFragment.this.pageNo--; }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        if (!isRefresh) { WlgzFragment.this.pageNo--; }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                });
    }

    @Override
    public void onSelectSureDay(String formatstarts, String formatends, String waybills, String shangwangdian) {
        Log.e("wj", formatstarts + formatends + waybills + shangwangdian);
        pageNo = 1;
        this.formatstarts = formatstarts;
        this.formatends = formatends;
        Waybills = waybills;
        Dispatchs = shangwangdian;
        refreshLayout.autoRefresh();
    }


    /**
     * Builds the default filter range: the start is today moved back 7 days through Calendar.add,
     * which handles month and year rollover, and the end is today. Both are formatted as
     * yyyy-MM-dd.
     */
    public void gettime() {
        Date d = new Date();
        new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DATE, -7);
        Date d2 = c.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        formatstarts = format.format(d2);
        formatends = format.format(d);
    }

}
