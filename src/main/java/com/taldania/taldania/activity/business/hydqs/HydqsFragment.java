/*
 * Shows one kind of waybill list, chosen by the "args" string, fetched from the server ten rows
 * per page for a date range that defaults to the past month. Each time the fragment becomes
 * visible it sets a new adapter and resets the range; on the first time only it also wires the
 * pull-to-refresh and load-more listeners and starts a refresh. Those listeners set isRefresh and
 * pageNo, then call getShopOrderList, whose callback reads isRefresh to replace or append rows and
 * to close the matching indicator. The filter callbacks store new criteria, go back to page 1 and
 * start a fresh refresh.
 */
package com.taldania.taldania.activity.business.hydqs;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseLazyFragment;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.activity.business.hydxq.FreightdetailsActivity;
import com.taldania.taldania.bean.ReceiveordersBean;
import com.taldania.taldania.interfaces.Filter;
import com.taldania.taldania.interfaces.FilterWaybillReceiving;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

//已经签收//
public class HydqsFragment extends BaseLazyFragment implements Filter, FilterWaybillReceiving {

    RefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * pageNo is the last page requested; isRefresh tells the response callback whether rows
     * replace the list or are appended, and starts true.
     */
    private BaseRecyclerAdapter<ReceiveordersBean.DataBean> hydqsAdapter;
    private int pageNo;
    /**
     * Filter values sent with every request; orderNos and clientAccounts stay empty until
     * onSelectSureDay sets them.
     */
    private String args, startDates = "", endDates = "";
    private String orderNos = "";
    private String clientAccounts = "";
    private boolean isRefresh = true;


    //创建Fragment实例
    public static HydqsFragment getInstance(String str) {
        // The string is stored under "args" and later used both as the request's list type and to
        // pick the row button's label.
        HydqsFragment f = new HydqsFragment();
        Bundle arguments = new Bundle();
        arguments.putString("args", str);
        f.setArguments(arguments);
        return f;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_yjts;
    }

    @Override
    public void onFragmentVisibleChange(boolean b) {
        // Nothing is loaded when the fragment is hidden, only when it becomes visible.
        if (b) {
            initData();
        }
    }

    @Override
    protected void initView() {

    }

    private void initData() {
        args = getArguments().getString("args");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initHydqsAdapter();
        gettime();
        // isFirst comes from the base class; it stops the listeners from being set again and the
        // automatic refresh from being repeated on later visits.
        if (!isFirst) {
            initViews();
            isFirst = true;
        }

    }

    private void initViews() {
        if (refreshLayout != null) {
            // The refresh started here is meant to be handled by the refresh listener set just
            // below, which loads page 1.
            refreshLayout.autoRefresh();
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                isRefresh = true;
                pageNo = 1;
                loadData(1);
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                isRefresh = false;
                // The page is incremented before the request, so after page 1 the next load asks
                // for page 2; onError rolls it back if that request fails.
                loadData(++pageNo);
            });
        }

    }


    private void initHydqsAdapter() {

        hydqsAdapter = new BaseRecyclerAdapter<ReceiveordersBean.DataBean>(R.layout.orderreceipt_item) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, ReceiveordersBean.DataBean bean, int position) {
                holder.setText(R.id.ordernum, "货运单号：" + bean.getBill_no());
                holder.setText(R.id.time, bean.getStart_departing_date());
                holder.setText(R.id.startadrr, bean.getConsignment_station_name());
                holder.setText(R.id.startadrrs, bean.getConsigner_district());
                holder.setText(R.id.endadrr, bean.getReceiving_station_name());
                holder.setText(R.id.endadrrs, bean.getConsignee_district());
                String order_state_dic = bean.getOrder_state_dic();
                //收货单位
                if (bean.getConsignee_unit() != null) {
                    holder.setText(R.id.name, bean.getConsignee_unit() + "(收)");
                }
                //商品数量
                holder.setText(R.id.cargo, bean.getTotal_packing_quantity() + "件");
                //订单状态
                holder.setText(R.id.city, bean.getOrder_state());
                // The button label depends first on the list type: "1" gives the evaluate label
                // and "0" the sign label. Any other type goes by the row's state code, where 440,
                // 425, 430 and 420 give evaluate; for example type "2" with state 425 shows
                // evaluate, and any other code shows sign.
                if (args.equals("1")) {
                    holder.setText(R.id.sure, "评价");
                } else if (args.equals("0")) {
                    holder.setText(R.id.sure, "一键签收");
                } else {
                    if (order_state_dic.equals("440") || order_state_dic.equals("425") || order_state_dic.equals("430") || order_state_dic.equals("420")) {
                        holder.setText(R.id.sure, "评价");
                    } else {
                        holder.setText(R.id.sure, "一键签收");
                    }
                }

                // State 440 hides the button whatever the list type, so rows in that state offer
                // no action.
                if (order_state_dic.equals("440")) {
                    holder.gone(R.id.sure);
                } else {
                    holder.visible(R.id.sure);
                }
                //一键签收,评价
                holder.getView(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (args.equals("1")) {
                            EvaluateAgreementAvtivity.inActivityDialog(getActivity(), bean);
                        } else if (args.equals("0")) {
                            showSignAgreementActivity.inActivityDialog(getActivity(), bean);
                        } else {
                            String orderStateDic = bean.getOrder_state_dic();
                            // State 420 shows the evaluate label above, but a tap on it opens
                            // nothing.
                            if (orderStateDic.equals("420")) {
                                return;
                            } else if (orderStateDic.equals("440") || orderStateDic.equals("425") || orderStateDic.equals("430")) {
                                EvaluateAgreementAvtivity.inActivityDialog(getActivity(), bean);
                            } else {
                                showSignAgreementActivity.inActivityDialog(getActivity(), bean);
                            }
                        }
                    }
                });
                //详情
                holder.getView(R.id.ll_detail).setOnClickListener(v -> {
                    // startIntent comes from the base class; the row id is passed under the key
                    // "id" for the detail screen.
                    startIntent(FreightdetailsActivity.class, "id", bean.getId());
                });
            }
        };
        recyclerView.setAdapter(hydqsAdapter);
    }

    private void loadData(int i) {
        // The page size "10" must match the size < 10 checks in the response handler, which use it
        // to detect the last page.
        getShopOrderList(args, startDates, endDates, orderNos, clientAccounts, i + "", "10");
    }

    /**
     * 订单接收/已接受/出发/签收列表
     *
     * @param orderListType 订单类型
     * @param startDate     开始时间
     * @param endDate       结束时间
     * @param orderNo       订单号
     * @param clientAccount 客户账号
     * @param i             第几页
     * @param s             一页数量
     */
    public void getShopOrderList(String orderListType, String startDate, String endDate, String orderNo, String clientAccount, String i, String s) {
        Appi.getShopOrderList(getActivity(), orderListType, startDate, endDate, orderNo, clientAccount,
                i, s, SPUtils.getString(getActivity(), "Cookie"), new AppGsonCallback<ReceiveordersBean>(new RequestModel(getActivity()).setShowProgress(false)) {
                    @Override
                    public void onResponseOK(ReceiveordersBean bean, int id) {
                        super.onResponseOK(bean, id);
                        List<ReceiveordersBean.DataBean> data = bean.getData();
                        // A null list is treated as empty, so a refresh clears the rows and the
                        // size check below marks the end.
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // Exceptions from the adapter or layout are logged here instead of
                        // escaping the callback.
                        try {
                            if (isRefresh) {
                                hydqsAdapter.refresh(data);
                                if (refreshLayout == null) {
                                    return;
                                } else if (data.size() < 10) {
                                    refreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    refreshLayout.finishRefresh();
                                }
                            } else {
                                // Load-more appends the page after the existing rows instead of
                                // replacing them.
                                hydqsAdapter.loadMore(data);
                                if (refreshLayout == null) {
                                    return;
                                } else if (data.size() < 10) {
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
                        // Both indicators are ended again here, on top of what the other callbacks
                        // already ended.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A failed load-more undoes its increment, so a retry asks for the same
                        // page: if page 3 fails, pageNo goes back to 2 and the next load-more
                        // requests 3 again.
                        if (!isRefresh && pageNo > 1) {
                            pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        Log.e("onError", e.toString());
                    }

                    @Override
                    public void onResponseOtherCase(ReceiveordersBean bean, int id) {
                        // A response that is not OK leaves the list unchanged and only stops the
                        // indicators.
                        super.onResponseOtherCase(bean, id);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                });
    }

    /**
     * Sets the request range to run from one month ago up to today, both as yyyy-MM-dd; Calendar
     * clamps the day, so the 31st moves to the last day of a shorter previous month.
     */
    public void gettime() {
        Date date = new Date();  //获取当前时间
        Date date_a = new Date();
        //通过创建一个Calendar类对象（多态）
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);  //设置Calendar的时间为你获取的当前的时间
        calendar.add(calendar.MONTH, -1);  //add方法是向当前的日期中加或减，上面就是向当前日期的月份中减1

        Date date_b = calendar.getTime();  //从Calendar中得到当前减过1个月时间的日期，赋值给新创建的Date类对象
        //利用SimpleDateFormat工具类中的format方法进行获取后获取自己想要的日期格式
        String last = new SimpleDateFormat("yyyy-MM-dd").format(date_b);
        String current = new SimpleDateFormat("yyyy-MM-dd").format(date);
        startDates = last;
        endDates = current;

    }

    @Override
    public void onSelectSureDay(String startDate, String endData, String orderNos, String clientAccounts) {
        // Stores the new criteria and starts a refresh; the refresh listener then sets isRefresh
        // and loads page 1 with them.
        pageNo = 1;
        startDates = startDate;
        endDates = endData;
        this.orderNos = orderNos;
        this.clientAccounts = clientAccounts;
        refreshLayout.autoRefresh();


    }

    @Override
    public void onLoad() {
        // Reloads from page 1 with the current criteria unchanged.
        pageNo = 1;
        refreshLayout.autoRefresh();
    }
}
