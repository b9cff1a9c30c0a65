/*
 * Shows the user's orders in a paged list with pull-to-refresh and load-more. Each time the
 * fragment becomes visible, it reloads its argument, the stored user type and the cookie, and
 * installs a fresh adapter. On the first visible call only, it also wires the refresh listeners
 * and starts a refresh. Refresh and load-more set isRefresh and pageNo, and loadData picks one of
 * two order endpoints by user type. The callback replaces or appends rows, and marks no more data
 * when a page holds fewer than 10. onSelectSureDay stores filter values and starts a new refresh.
 */
package com.taldania.taldania.activity.business.ddcx;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseLazyFragment;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.bean.OrderqueryBean;
import com.taldania.taldania.interfaces.FilterOrder;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DdcxFragment extends BaseLazyFragment implements FilterOrder {

    /**
     * Set by gettime to seven days ago and today, as yyyy-MM-dd.
     */
    private String defaultStartDate;
    private String defaultEndDate;

    /**
     * The category goes into the arguments bundle, which the framework restores with the fragment,
     * and initData reads it back as args.
     */
    public static DdcxFragment getInstance(String cate) {
        DdcxFragment ddcxFragment = new DdcxFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", cate);
        ddcxFragment.setArguments(bundle);

        return ddcxFragment;
    }

    private BaseRecyclerAdapter<OrderqueryBean.DataBean> ddAdapter;
    /**
     * Read by the response callbacks to decide whether a page replaces the list or is appended to
     * it; each listener sets it just before its request.
     */
    private boolean isRefresh = true;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private String args;
    /**
     * Number of the last page asked for, counting from 1; it is 0 until the first refresh sets it.
     */
    private int pageNo;
    private String cookie;
    private String type;
    /**
     * Filters sent with every request. The date pair is reloaded from preferences in loadData, and
     * the rest are set by onSelectSureDay; all are empty until then.
     */
    private String startTimes = "";
    private String endTimes = "";
    private String Waybills = "";
    private String Dispatchs = "";
    private String billNos = "";
    private String goodsStockStates = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_yjts;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Runs initData on every switch to visible, not just the first.
        if (isVisible) {
            initData();
        }
    }

    private void initData() {
        // Expects arguments set as in getInstance; without them this throws.
        args = getArguments().getString("args");
        // type must be a non-null string, since loadData calls equals on it.
        type = SPUtils.getString(getActivity(), "type");
        cookie = SPUtils.getString(getActivity(), "Cookie");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        gettime();
        // Installs a new, empty adapter on each visible call, replacing the previous one and its
        // rows.
        initDdAdapter();

        // initViews runs only while the inherited isFirst flag is false, and setting it here makes
        // later visible calls skip it.
        if (!isFirst) {
            initViews();
            isFirst = true;
        }
    }

    private void initDdAdapter() {
        ddAdapter = new BaseRecyclerAdapter<OrderqueryBean.DataBean>(R.layout.order_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, OrderqueryBean.DataBean bean, int position) {

                // Each order row shows its number and date and hosts a nested list of its detail
                // lines.
                holder.setText(R.id.ordernum, "订单号：" + bean.getNo());
                holder.setText(R.id.time, bean.getOrder_date());
                List<OrderqueryBean.DataBean.SellerOrderDetailsBean> seller_order_details = bean.getSeller_order_details();

                // A LayoutManager can belong to only one RecyclerView, so recycled rows get a new
                // one and a new child adapter on every bind.
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                RecyclerView chiledRv = (RecyclerView) holder.getView(R.id.recyclerView);
                chiledRv.setLayoutManager(linearLayoutManager);
                chiledRv.setFocusableInTouchMode(false);
                chiledRv.requestFocus();
                OrderItemChildAdapter itemChildAdapter = new OrderItemChildAdapter(R.layout.order_child_item, seller_order_details);
                chiledRv.setAdapter(itemChildAdapter);
                itemChildAdapter.setOnCodeClickListener(new OrderItemChildAdapter.OnCodeClickListener() {
                    @Override
                    public void OnCodeClick(int position) {
                        // position is the child row's position, used to index the same details
                        // list the child adapter was given; bean is the order bound to this row.
                        String id = bean.getSeller_order_details().get(position).getId();
                        startIntent(NodeStateActivity.class, "id", id);
                    }
                });

            }
        };
        recyclerView.setAdapter(ddAdapter);
    }

    private void initViews() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    isRefresh = true;
                    // A refresh always restarts at page 1 and replaces the list.
                    pageNo = 1;
                    loadData(1);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    isRefresh = false;
                    // pageNo is advanced before the request; a failed request gives it back.
                    pageNo++;
                    loadData(pageNo);
                }
            });
        }

    }

    private void loadData(int page) {
        startTimes = SPUtils.getString(getActivity(), "startTimes");
        endTimes = SPUtils.getString(getActivity(), "endTimes");
        // The non-short-circuit | still gives a plain or of both checks. A type matching none of
        // the four values sends no request.
        if (type.equals("bigCustomer") | type.equals("franchiser")) {
            //大客户  加盟商
            getCustomAndFranchiserSellerOrders(Waybills, args, Dispatchs, billNos, goodsStockStates, startTimes, endTimes, page + "", "10");
        } else if (type.equals("ownLogistCenter") | type.equals("ownLogistArea")) {

            // The page size is fixed at 10, the same figure the callbacks compare against to
            // detect the last page.
            getOwnLogistSellerOrders(Waybills, args, Dispatchs, billNos, goodsStockStates, startTimes, endTimes, page + "", "10");
        }
    }

    /**
     * 订单查询（ownLogistCenter / ownLogistArea）
     *
     * @param Waybills
     * @param args
     * @param Dispatchs
     * @param billNos
     * @param goodsStockStates
     * @param startTimes
     * @param endTimes
     * @param page
     * @param size
     */
    public void getOwnLogistSellerOrders(String Waybills, String args, String Dispatchs, String billNos, String goodsStockStates, String startTimes, String endTimes, String page, String size) {
        // The argument order differs from this method's own: an empty string takes the position
        // after Dispatchs, and billNos goes after the cookie. This request model also calls
        // setAutoDealOtherCase(false), which the other endpoint's model does not.
        Appi.getOwnLogistSellerOrders(getActivity(), Waybills, args, Dispatchs, "", goodsStockStates, startTimes, endTimes,
                page, size, cookie, billNos, new AppGsonCallback<OrderqueryBean>(new RequestModel(getActivity())
                        .setShowProgress(false).setAutoDealOtherCase(false)) {
                    @Override
                    public void onResponseOK(OrderqueryBean bean, int requestCode) {
                        super.onResponseOK(bean, requestCode);
                        List<OrderqueryBean.DataBean> data = bean.getData();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // A null data list counts as an empty page. Any exception in this block
                        // is swallowed, leaving the list unchanged; a refreshLayout nulled by
                        // unbind ends up here.
                        try {
                            if (isRefresh) {
                                ddAdapter.refresh(data);
                                // A page shorter than the size of 10 is taken as the last.
                                // Example: with 25 matching orders, refresh gets 10, the first
                                // load-more gets 10, and the second gets 5 and ends with no more
                                // data. Exactly 10 on the last page leaves load-more on, and the
                                // following empty page ends it.
                                if (data.size() < 10) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                ddAdapter.loadMore(data);
                                if (data.size() < 10) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {
                        super.onError(call, e, requestCode);
                        Log.e("OkHttpRequest", e.toString());
                        // Only a failed load-more past page 1 rolls back. Example: pageNo 3 fails
                        // and becomes 2, so the next load-more asks for page 3 again; a failed
                        // refresh leaves pageNo at 1.
                        if (!isRefresh && pageNo > 1) {
                            pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onAfter(int fromCache) {
                        super.onAfter(fromCache);
                        // Finishing both indicators stops whichever one is running when this
                        // callback fires; the null check covers a view cleared by the binder's
                        // unbind.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponseOtherCase(OrderqueryBean bean, int requestCode) {
                        super.onResponseOtherCase(bean, requestCode);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * 大客户/加盟商订单查询
     *
     * @param Waybills
     * @param args
     * @param Dispatchs
     * @param billNos
     * @param goodsStockStates
     * @param startTimes
     * @param endTimes
     * @param page
     * @param size
     */
    public void getCustomAndFranchiserSellerOrders(String Waybills, String args, String Dispatchs, String billNos, String goodsStockStates, String startTimes, String endTimes, String page, String size) {
        // Same page handling as getOwnLogistSellerOrders, including the argument order given to
        // Appi; only the request model differs.
        Appi.getCustomAndFranchiserSellerOrders(getActivity(), Waybills, args, Dispatchs, "", goodsStockStates, startTimes, endTimes,
                page, size, cookie, billNos, new AppGsonCallback<OrderqueryBean>(new RequestModel(getActivity()).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(OrderqueryBean bean, int requestCode) {
                        super.onResponseOK(bean, requestCode);
                        List<OrderqueryBean.DataBean> data = bean.getData();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        try {
                            if (isRefresh) {
                                ddAdapter.refresh(data);
                                if (data.size() < 10) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                ddAdapter.loadMore(data);
                                if (data.size() < 10) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {
                        super.onError(call, e, requestCode);
                        Log.e("OkHttpRequest", e.toString());
                        if (!isRefresh && pageNo > 1) {
                            pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onAfter(int fromCache) {
                        super.onAfter(fromCache);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponseOtherCase(OrderqueryBean bean, int requestCode) {
                        super.onResponseOtherCase(bean, requestCode);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * Calendar.add rolls across month and year borders, so seven days before the 3rd of a month
     * lands in the previous month. Both dates use the default time zone and locale.
     */
    public void gettime() {
        Date dNow = new Date();   //当前时间
        Date dBefore = new Date();

        Calendar calendar = Calendar.getInstance(); //得到日历

        calendar.setTime(dNow);//把当前时间赋给日历
        calendar.add(Calendar.DAY_OF_MONTH, -7);  //设置为七天前
        dBefore = calendar.getTime();   //得到七天前的时间

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); //设置时间格式
        defaultStartDate = sdf.format(dBefore);    //格式化七天前
        defaultEndDate = sdf.format(dNow);//格式化当前时间
    }

    /**
     * 筛选
     */
    @Override
    public void onSelectSureDay(String startTimes, String endTimes, String Waybills, String Dispatchs, String billNos, String goodsStockState) {
        Log.e("wj", "" + startTimes + endTimes + Waybills + Dispatchs);
        // The dates go to preferences because loadData reads them from there on every request; the
        // other filters live only in fields.
        SPUtils.put(getActivity(), "startTimes", startTimes);
        SPUtils.put(getActivity(), "endTimes", endTimes);
        this.Waybills = Waybills;
        this.Dispatchs = Dispatchs;
        this.billNos = billNos;
        this.goodsStockStates = goodsStockState;
        // refreshLayout must already be bound. Once the refresh listener is wired, autoRefresh
        // leads to it, and it sets isRefresh and loads page 1 with the new filters.
        pageNo = 1;
        refreshLayout.autoRefresh();

    }

}
