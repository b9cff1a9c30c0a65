/*
 * Shows one of two paged lists of overdue early-warning records, chosen by the "args" argument:
 * "Waybill" lists freight waybills, and any other value lists seller orders. The first time the
 * fragment becomes visible, it reads the date range from the host YjtsActivity and starts a
 * refresh. The refresh and load-more listeners then set isRefresh and pageNo and call loadData,
 * which sends the page, a fixed size of 10, the two filter strings and the dates to the matching
 * request. Each response callback replaces or appends the adapter's rows and stops the refresh
 * layout's spinner. onSelectSureDay, from Filter, stores new filters and reloads from page 1.
 */
package com.taldania.taldania.activity.business.yjts;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseLazyFragment;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.activity.business.hydxq.FreightdetailsActivity;
import com.taldania.taldania.bean.WarninghintsBean;
import com.taldania.taldania.bean.WarninghintsSellerBean;
import com.taldania.taldania.interfaces.Filter;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class YjtsFragment extends BaseLazyFragment implements Filter {
    /**
     * Assigned and cleared by YjtsFragment$$ViewBinder, so it is null while unbound; several
     * callbacks below check it before use.
     */
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Only one of the two adapters is assigned per fragment, picked by args; the other stays null.
     */
    private BaseRecyclerAdapter<WarninghintsBean.DataBean> ydAdapter;
    private BaseRecyclerAdapter<WarninghintsSellerBean.DataBean> ddAdapter;
    /**
     * 1-based number of the last page requested. Load-more raises it, a refresh or a new filter
     * resets it to 1, and a failed load-more steps it back.
     */
    private int pageNo = 1;
    /**
     * Start and end date strings sent with every request; they are empty until the first load
     * copies them from the activity.
     */
    private String formatstarts = "";
    private String formatends = "";
    private String args;
    /**
     * Filter strings from onSelectSureDay, sent as the two unnamed filter parameters of each
     * request; they start empty.
     */
    private String Waybills = "";
    private String Dispatchs = "";
    /**
     * True when the pending request is a pull-to-refresh, whose rows replace the list. False for
     * load-more, whose rows are appended. The response callbacks read it to choose.
     */
    private boolean isRefresh = true;

    /**
     * Stores the title under "args"; initData compares it with "Waybill", so only that exact
     * string gives the waybill list.
     */
    public static YjtsFragment getInstance(String title) {
        YjtsFragment sf = new YjtsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", title);
        sf.setArguments(bundle);
        return sf;
    }


    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // The list is set up only when the fragment becomes visible, and again on each later
        // return to visible.
        if (isVisible) {
            initData();
        }
    }

    private void initData() {
        // Requires the fragment to have been made through getInstance, which is what puts "args"
        // into its arguments.
        args = getArguments().getString("args");
        // Each call sets a new layout manager and a new adapter in place of the old ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (args.equals("Waybill")) {
            initYdAdapter();
        } else {
            initDdAdapter();
        }
        // isFirst is inherited from the base class. While it is false, the listeners are attached
        // and the first refresh starts; setting it to true keeps later visible turns from doing
        // that again.
        if (!isFirst) {
            initViews();
            isFirst = true;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_yjts;
    }

    @Override
    protected void initView() {


    }

    private void initViews() {
        // Nothing is set up when the view binder has not assigned the layout.
        if (refreshLayout != null) {
            // The first load filters by the dates the screen shows.
            formatstarts = ((YjtsActivity) getActivity()).startdate.getText().toString();
            formatends = ((YjtsActivity) getActivity()).enddate.getText().toString();
            // Starts a refresh on the layout; the refresh listener registered just below handles
            // it.
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                // A pull always restarts at page 1 and marks the coming response as a replace.
                isRefresh = true;
                pageNo = 1;
                loadData(pageNo);
            });
            refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                // Load-more advances the page before sending the request. For example, with pages
                // 1 and 2 shown, pageNo becomes 3 and page "3" is requested.
                isRefresh = false;
                pageNo += 1;
                loadData(pageNo);
            });
        }
    }

    /**
     * The page goes out as a decimal string and the size is fixed at "10", which matches the
     * 10-row checks in the response callbacks.
     */
    private void loadData(int page) {
        if (args.equals("Waybill")) {
            getEarlyWaringShopOrder(page + "", "10", Waybills, Dispatchs, formatstarts, formatends);
        } else {
            getEarlyWaringSellerOrder(page + "", "10", Waybills, Dispatchs, formatstarts, formatends);
        }
    }

    /**
     * Seller-order rows show the order number, date, line number, goods code and name, quantity,
     * stock state, remark and overdue time. Unlike the waybill rows, they get no click handler.
     */
    private void initDdAdapter() {
        recyclerView.setAdapter(ddAdapter = new BaseRecyclerAdapter<WarninghintsSellerBean.DataBean>(R.layout.warninghints_order_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, WarninghintsSellerBean.DataBean model, int position) {
                holder.setText(R.id.ordernum, "订单号：" + model.getSellerOrderNo());
                holder.setText(R.id.time, model.getSellerOrderDate());
                holder.setText(R.id.line_number, model.getLine_number() + "");
                holder.setText(R.id.num, model.getGoods_code());
                holder.setText(R.id.name, model.getGoods_name());
                holder.setText(R.id.ordrrnum, "" + model.getQuantity());
                holder.setText(R.id.centrtnum, "" + model.getGood_item_stock_state());
                holder.setText(R.id.mark, model.getDetail_remark());
                holder.setText(R.id.state, "超期时间：" + model.getOvertime());
            }
        });
    }

    /**
     * Waybill rows show the bill number, the date, both stations and districts, the consignee, the
     * package count and the overdue time.
     */
    private void initYdAdapter() {
        recyclerView.setAdapter(ydAdapter = new BaseRecyclerAdapter<WarninghintsBean.DataBean>(R.layout.warninghints_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, WarninghintsBean.DataBean model, int position) {
                holder.setText(R.id.ordernum, "货运单号：" + model.getBill_no());
                holder.setText(R.id.time, model.getBill_date());
                holder.setText(R.id.startadrr, model.getConsignment_station_name());
                holder.setText(R.id.startadrrs, model.getConsigner_district());
                holder.setText(R.id.endadrr, model.getReceiving_station_name());
                holder.setText(R.id.endadrrs, model.getConsignee_district());
                holder.setText(R.id.name, model.getConsignee_name() + "(收)");
                holder.setText(R.id.cargo, model.getTotal_packing_quantity() + "件");
                holder.setText(R.id.date, "超期时间：" + model.getOvertime());
                // The listener is set again on each bind, so a recycled row view opens the waybill
                // it now shows; that waybill's id is passed to FreightdetailsActivity under "id".
                holder.getView(R.id.ll_detail).setOnClickListener(v -> {
                    startIntent(FreightdetailsActivity.class, "id", model.getId());
                });
            }
        });
    }

    /**
     * 预警提示查询
     */
    public void getEarlyWaringShopOrder(String pageNo, String size, String string, String string1, String formatstarts, String formatends) {
        // string and string1 carry the Waybills and Dispatchs filters from loadData. The stored
        // cookie goes with the request, and the progress dialog is turned off.
        Appi.getEarlyWaringShopOrder(getActivity(), pageNo, size, string,
                string1, formatstarts, formatends,
                SPUtils.getString(getActivity(), "Cookie"), new AppGsonCallback<WarninghintsBean>(
                        new RequestModel(getActivity()).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(WarninghintsBean entity, int id) {
                        super.onResponseOK(entity, id);
                        List<WarninghintsBean.DataBean> mData = entity.getData();
                        if (mData == null) {
                            mData = new ArrayList<>();
                        }
                        // A missing data list is handled as an empty page. An exception here is
                        // logged.
                        try {
                            if (isRefresh) {
                                ydAdapter.refresh(mData);
                                // A page of fewer than 10 rows is taken as the last one. For
                                // example, 10 rows give a normal finish and load-more stays on,
                                // while 4 rows give finishRefreshWithNoMoreData.
                                if (mData.size() < 10) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                // Appends after the rows already shown. An empty page also counts
                                // as fewer than 10 and ends paging.
                                ydAdapter.loadMore(mData);
                                if (mData.size() < 10) {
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
                        // Stops both spinners; the null check covers a layout that has been
                        // unbound by the time the request ends.
                        super.onAfter(id);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.e("onError", e.toString());
                        // The parameter pageNo shadows the field, hence the qualified name. Only a
                        // failed load-more past page 1 is undone: for example, if the request for
                        // page 3 fails, pageNo drops to 2 and the next load-more asks for 3 again.
                        if (!isRefresh && YjtsFragment.this.pageNo > 1) {
                            YjtsFragment.this.pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponseOtherCase(WarninghintsBean entity, int id) {
                        // For a reply that is not handled as OK, only the spinners are stopped and
                        // the rows on screen stay as they were.
                        super.onResponseOtherCase(entity, id);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Same flow as getEarlyWaringShopOrder, but the rows are parsed into WarninghintsSellerBean
     * and go into ddAdapter.
     */
    public void getEarlyWaringSellerOrder(String pageNo, String size, String string, String string1, String formatstarts, String formatends) {
        Appi.getEarlyWaringSellerOrder(getActivity(), pageNo, size, string,
                string1, formatstarts, formatends, SPUtils.getString(getActivity(), "Cookie"), new AppGsonCallback<WarninghintsSellerBean>(
                        new RequestModel(getActivity()).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(WarninghintsSellerBean entity, int id) {
                        super.onResponseOK(entity, id);
                        List<WarninghintsSellerBean.DataBean> mData = entity.getData();
                        if (mData == null) {
                            mData = new ArrayList<>();
                        }
                        try {
                            if (isRefresh) {
                                ddAdapter.refresh(mData);
                                // Same 10-row rule as the waybill list: a short page turns
                                // load-more off.
                                if (mData.size() < 10) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                ddAdapter.loadMore(mData);
                                if (mData.size() < 10) {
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
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.e("onError", e.toString());
                        // Same step-back of the page after a failed load-more as in the waybill
                        // callback.
                        if (!isRefresh && YjtsFragment.this.pageNo > 1) {
                            YjtsFragment.this.pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponseOtherCase(WarninghintsSellerBean entity, int id) {
                        super.onResponseOtherCase(entity, id);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onSelectSureDay(String startdate, String enddate, String Waybills, String Dispatchs) {
        formatstarts = startdate;
        formatends = enddate;
        this.Waybills = Waybills;
        this.Dispatchs = Dispatchs;
        pageNo = 1;
        // Needs the layout to be bound. The refresh it starts is handled by the listener from
        // initViews, which sets isRefresh and requests page 1 with the new filters.
        refreshLayout.autoRefresh();
    }

}
