/*
 * Shows a paged pull-to-refresh list of booking orders for one state filter and runs per-order
 * commands. When the fragment becomes visible, initData reads the filter and saved account types,
 * builds the row adapter and wires refresh and load-more to loadData, which gathers the date range
 * and filters for listBookingOrder. Its callback replaces or appends rows according to the shared
 * isRefresh flag and pageNo. Row command buttons open other screens, with assign results returning
 * through onActivityResult, or post the command through commitCommand; successful commands reload
 * page one and broadcast on EventBus.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseLazy1Fragment;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.adapter.PreOrderCommandAdapter;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.PreOrderBean;
import com.taldania.taldania.interfaces.FilterOrder;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class YyxdFragment extends BaseLazy1Fragment implements FilterOrder {

    /**
     * Both views are assigned by the ViewBinder from the ids refreshLayout and recyclerView, so
     * they stay null until binding.
     */
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Dispatchs and Waybills hold the extra filters set in onSelectSureDay; loadData turns null or
     * empty into an empty string before sending.
     */
    private String Dispatchs = "";
    private BaseRecyclerAdapter<PreOrderBean.DataBean> yydAdapter;
    /**
     * args is the state filter from getInstance; cookie, type and typeDc are copied from SPUtils
     * in initData, and type and typeDc decide how each row is laid out.
     */
    private String args, cookie, type, typeDc;
    /**
     * Set by the refresh, load-more, resume, filter and command-success paths before loading: true
     * makes the response replace the list, false appends it as the next page.
     */
    private boolean isRefresh;
    /**
     * Current page, starting at 1; refresh resets it, load-more increments it and a failed
     * load-more steps it back.
     */
    private int pageNo = 1;
    private String Waybills;
    private String startTimes, endTimes;
    /**
     * Id of the order whose assign or reassign button was tapped, kept until onActivityResult
     * sends the chosen assignee for it.
     */
    private String orderId;

    /**
     * Stores title under the key args, which initData reads back and uses as the list filter and
     * as the detail screen's flag.
     */
    public static YyxdFragment getInstance(String title) {
        YyxdFragment sf = new YyxdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", title);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Each visible report reruns initData, rebuilding the adapter and re-registering the
        // refresh listeners.
        if (isVisible) {
            initData();
        }
    }

    /**
     * 用于初始化数据的内容
     */
    private void initData() {
        // args, type and typeDc must be set before rows bind, because onBindViewHolder compares
        // type and typeDc for every row.
        args = getArguments().getString("args");
        cookie = SPUtils.getString(getActivity(), "Cookie");
        type = SPUtils.getString(getActivity(), "type");
        typeDc = SPUtils.getString(getActivity(), "type_dc");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before initViews starts the first load, since the load callback
        // writes into yydAdapter.
        initYydAdapter();
        initViews();
    }

    /**
     * 初始化adapter，不同的转态条件下，显示的内容不同
     */
    private void initYydAdapter() {
        yydAdapter = new BaseRecyclerAdapter<PreOrderBean.DataBean>(R.layout.reservationorder_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, PreOrderBean.DataBean bean, int position) {
                // Each empty address part becomes an empty string so the concatenated addresses
                // below never contain the text null; a blank district, for example, yields
                // province, city and street joined directly.
                String consignee_province_name = bean.getConsignee_province_name();
                if (TextUtils.isEmpty(consignee_province_name)) consignee_province_name = "";
                String consignee_city_name = bean.getConsignee_city_name();
                if (TextUtils.isEmpty(consignee_city_name)) consignee_city_name = "";
                String consignee_district_name = bean.getConsignee_district_name();
                if (TextUtils.isEmpty(consignee_district_name)) consignee_district_name = "";
                String consignee_address = bean.getConsignee_address();
                if (TextUtils.isEmpty(consignee_address)) consignee_address = "";

                String consigner_province_name = bean.getConsigner_province_name();
                if (TextUtils.isEmpty(consigner_province_name)) consigner_province_name = "";
                String consigner_city_name = bean.getConsigner_city_name();
                if (TextUtils.isEmpty(consigner_city_name)) consigner_city_name = "";
                String consigner_district_name = bean.getConsigner_district_name();
                if (TextUtils.isEmpty(consigner_district_name)) consigner_district_name = "";
                String consigner_address = bean.getConsigner_address();
                if (TextUtils.isEmpty(consigner_address)) consigner_address = "";

                holder.setText(R.id.ordernum, "预约单号：" + bean.getCode());
                holder.setText(R.id.time, bean.getCreate_date());
                holder.setText(R.id.startadrr, consigner_province_name);
                holder.setText(R.id.endadrr, consignee_province_name);
                holder.setText(R.id.state, bean.getState_text());
                holder.setText(R.id.good_types, bean.getGoods_class_name());
                // No booking_time hides the line; otherwise a blank or 00:00 booking_time2 shows
                // only the booking date, and any other booking_time2 shows the full booking_time.
                if(TextUtils.isEmpty(bean.getBooking_time())){
                    holder.gone(R.id.booking_time);
                }else {
                    holder.visible(R.id.booking_time);
                    if(TextUtils.isEmpty(bean.getBooking_time2())||bean.getBooking_time2().equals("00:00")) {
                        holder.setText(R.id.booking_time, "预约上门时间：" + bean.getBooking_date());
                    }else {
                        holder.setText(R.id.booking_time, "预约上门时间：" + bean.getBooking_time());
                    }
                }
                // The package count line shows only when a count is present, so 5 is shown as 5件.
                String num = bean.getTotal_packing_quantity();
                if(TextUtils.isEmpty(num)){
                    holder.gone(R.id.cargo);
                }else {
                    holder.visible(R.id.cargo);
                    holder.setText(R.id.cargo, num + "件");
                }
                // Carrier and network agent accounts: the driver and bigDriver sub-types see both
                // ends of the route with the consigner first; other sub-types see only the
                // consigner plus a driver line, and with no driver set the send/receive block is
                // made invisible, keeping its space, rather than gone.
                if (type.equals("carrier") || type.equals("networkAgent")) {//承运商和网络代理
                    if (typeDc.equals("driver") || typeDc.equals("bigDriver")) {// driver 或 bigDriver
                        holder.gone(R.id.cys);
                        holder.visible(R.id.ll_send_receive);
                        holder.image(R.id.iv_receive, R.mipmap.linestart);
                        holder.setText(R.id.name, bean.getConsigner_name());
                        holder.setText(R.id.address, consigner_province_name + consigner_city_name + consigner_district_name + consigner_address + "");
                        holder.image(R.id.iv_send, R.mipmap.lineend);
                        holder.setText(R.id.consigner_name, (consignee_province_name + consignee_city_name + consignee_district_name + consignee_address + ""));
                    } else {
                        if (TextUtils.isEmpty(bean.getDriver_full_name())) {
                            holder.gone(R.id.driver);
                            holder.inVisible(R.id.ll_send_receive);
                        } else {
                            holder.visible(R.id.driver);
                            holder.gone(R.id.ll_send_receive);
                            if(TextUtils.isEmpty(bean.getFlight_vehicle_ship_number())) {
                                holder.setText(R.id.driver, "司机：" + bean.getDriver_full_name());
                            }else{
                                holder.setText(R.id.driver, "司机：" + bean.getDriver_full_name()+"("+bean.getFlight_vehicle_ship_number()+")");
                            }
                        }
                        holder.gone(R.id.cys);
                        holder.image(R.id.iv_receive, R.mipmap.linestart);
                        holder.setText(R.id.name, bean.getConsigner_name());
                        holder.setText(R.id.address, consigner_province_name + consigner_city_name + consigner_district_name + consigner_address + "");
                    }
                } else {
                    // All other account types show the consignee first with the start and end
                    // icons swapped, and the cys line combines carrier and driver.
                    holder.visible(R.id.ll_send_receive);
                    holder.visible(R.id.cys);
                    holder.gone(R.id.driver);
                    holder.gone(R.id.distance);
                    holder.image(R.id.iv_receive, R.mipmap.lineend);
                    holder.image(R.id.iv_send, R.mipmap.linestart);
                    holder.setText(R.id.name, bean.getConsignee_name());
                    holder.setText(R.id.address, (consignee_province_name + consignee_city_name + consignee_district_name + consignee_address + ""));
                    holder.setText(R.id.consigner_name, bean.getConsigner_name());
                    String cys = bean.getCarrier_name();//承运商
                    String driver = bean.getDriver_full_name();//司机
                    // Four cases: neither set gives an empty line, driver only gives the driver
                    // label, carrier only gives the carrier name, and both give carrier then
                    // driver; a vehicle number, when present, follows the driver name in
                    // parentheses.
                    if(TextUtils.isEmpty(cys) && TextUtils.isEmpty(driver)){
                        holder.setText(R.id.cys, "");
                    }else if(TextUtils.isEmpty(cys) && !TextUtils.isEmpty(driver)){
                        if(TextUtils.isEmpty(bean.getFlight_vehicle_ship_number())) {
                            holder.setText(R.id.cys, "司机：" + bean.getDriver_full_name());
                        }else{
                            holder.setText(R.id.cys, "司机：" + bean.getDriver_full_name()+"("+bean.getFlight_vehicle_ship_number()+")");
                        }
                    }else if(!TextUtils.isEmpty(cys) && TextUtils.isEmpty(driver)){
                        holder.setText(R.id.cys, cys);
                    }else {
                        if(TextUtils.isEmpty(bean.getFlight_vehicle_ship_number())) {
                            holder.setText(R.id.cys, cys + "    司机：" + driver);
                        }else{
                            holder.setText(R.id.cys, cys + "    司机：" + driver+"("+bean.getFlight_vehicle_ship_number()+")");
                        }
                    }
                }

                // Is_modify of 0 keeps the normal colors; any other value recolors the order
                // number and booking time with the shape color.
                if(bean.getIs_modify().equals("0")){
                    holder.textColorId(R.id.ordernum,R.color.black);
                    holder.textColorId(R.id.booking_time,R.color.gray_text);
                }else{
                    holder.textColorId(R.id.ordernum,R.color.shape);
                    holder.textColorId(R.id.booking_time,R.color.shape);
                }

                // The listener is set on every bind and captures this bean, so a recycled row
                // always opens the order it currently shows.
                holder.getView(R.id.ll_detail).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), PreOrderDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("flag", args);
                    startActivity(intent);
                });
                // Each row gets its own horizontal command list from the bean's command_list,
                // recreated on every bind.
                final List<PreOrderBean.DataBean.Command> command_list = bean.getCommand_list();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((RecyclerView)holder.getView(R.id.recyclerView)).setLayoutManager(linearLayoutManager);
                final PreOrderCommandAdapter preOrderCommandAdapter = new PreOrderCommandAdapter(R.layout.pre_order_command_item, command_list);
                ((RecyclerView)holder.getView(R.id.recyclerView)).setAdapter(preOrderCommandAdapter);
                preOrderCommandAdapter.setOnItemClickListener((adapter, view, position1) -> {
                    String cmd = command_list.get(position1).getCommand();
                    // assign and reassign record orderId and wait for a result under request code
                    // 10000; update opens the edit screen with arg 1; any other command is sent
                    // directly.
                    if(cmd.equals("assign")||cmd.equals("reassign")){
                        orderId = bean.getId();
                        Intent intent = new Intent(getActivity(), AssignActivity.class);
                        intent.putExtra("info", bean);
                        startActivityForResult(intent, 10000);
                    }else if(cmd.equals("update")){
                        Intent intent = new Intent(getActivity(), AddPreOrderAct.class);
                        intent.putExtra("info", bean);
                        intent.putExtra("arg", "1");
                        startActivity(intent);
                    }else{
                        commitCommand(cmd,bean);
                    }
                });
            }
        };
        recyclerView.setAdapter(yydAdapter);
    }

    /**
     * The date range is read from SPUtils on every load, so a range saved by onSelectSureDay stays
     * in force until replaced; consignee is always sent empty.
     */
    private void loadData(int pageNo) {
        startTimes = SPUtils.getString(getActivity(),"startTimes");
        endTimes = SPUtils.getString(getActivity(),"endTimes");
        Log.e("wj",startTimes+endTimes);
        if(TextUtils.isEmpty(Waybills)) Waybills = "";
        if(TextUtils.isEmpty(Dispatchs)) Dispatchs = "";
        listBookingOrder(pageNo + "", args, startTimes, endTimes, Waybills, "", Dispatchs);
    }

    /**
     * 网络请求接口，根据不同的参数（所属状态）进行网络请求
     */
    public void listBookingOrder(String pageNo, String arg, String startTime, String endTime, String waybill, String consignee, String dispatch) {
        // Cookie and account types are read from SPUtils again here rather than from the fields;
        // the page size is 10, which onResponseOK uses to detect the last page.
        Appi.listBookingOrder(getActivity(),SPUtils.getString(getActivity(), "Cookie"), pageNo, "10", arg, startTime, endTime, waybill, consignee, dispatch, SPUtils.getString(getActivity(), "type"), SPUtils.getString(getActivity(), "type_dc"),
            new AppGsonCallback<PreOrderBean>(new RequestModel(getActivity()).setShowProgress(false).setAutoDealOtherCase(false)) {

                @Override
                public void onResponseOK(PreOrderBean response, int id) {
                    super.onResponseOK(response, id);
                    // Fewer than 10 rows marks the end: a page of 7 rows finishes the refresh or
                    // load-more with no more data, while exactly 10 leaves load-more enabled;
                    // exceptions such as null data are caught and logged.
                    List<PreOrderBean.DataBean> data = response.getData();
                    try {
                        if (isRefresh) {
                            yydAdapter.refresh(data);
                            if (data.size() < 10) refreshLayout.finishRefreshWithNoMoreData();
                            else refreshLayout.finishRefresh();
                        } else {
                            yydAdapter.loadMore(data);
                            if (data.size() < 10) refreshLayout.finishLoadMoreWithNoMoreData();
                            else refreshLayout.finishLoadMore();
                        }
                    } catch (Exception e) {
                        Log.e("wj", "listBookingOrder", e);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    // A failed load-more undoes the page increment, so page 3 falls back to 2 and
                    // the next pull-up asks for 3 again; page 1 is never decremented.
                    if (!isRefresh && YyxdFragment.this.pageNo > 1) YyxdFragment.this.pageNo--;
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                    // Closes any refresh or load-more indicator still running; the null check
                    // covers a view that is already unbound.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onResponseOtherCase(PreOrderBean response, int i) {
                    super.onResponseOtherCase(response, i);
                    if (!isRefresh && YyxdFragment.this.pageNo > 1) YyxdFragment.this.pageNo--;
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                }
            });
    }

    /**
     * 下拉刷新控件的使用
     */
    private void initViews() {
        // When autoRefresh returns false no refresh started, so the first page is loaded directly
        // instead.
        if (refreshLayout != null){
            if(!refreshLayout.autoRefresh()) {
                loadData(pageNo);
            }
            // Pull-down resets to page 1 in replace mode; pull-up moves to the next page in append
            // mode.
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

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutResource() {
        // This layout must contain the refreshLayout and recyclerView ids, since the ViewBinder
        // requires both.
        return R.layout.fragment_yjts;
    }

    /**
     * Sends command s for this order with the cookie from initData; on success the list reloads
     * from page one and s itself is posted on EventBus.
     */
    private void commitCommand(final String s, PreOrderBean.DataBean info ) {
        Appi.getBookingOrederCommand(getActivity(), cookie, s, info.getId(),
                new AppGsonCallback<BaseBean>(new RequestModel(getActivity())) {
                    @Override
                    public void onResponseOK(BaseBean response, int id) {
                        super.onResponseOK(response, id);
                        pageNo = 1;
                        isRefresh = true;
                        if (!refreshLayout.autoRefresh()) {
                            loadData(pageNo);
                        }
                        EventBus.getDefault().post(s);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Failures only show a toast; the list is left as it was.
                        ToastUtils.s(e.getMessage());
                    }

                    @Override
                    public void onResponseOtherCase(BaseBean response, int i) {
                        super.onResponseOtherCase(response, i);
                        ToastUtils.s(response.getText());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for request 10000 proceeds; it sends orderId, captured when
        // the assign button was tapped, with the accountid, vehiclenumber and remarkinfo extras
        // the picker returned.
        if (Activity.RESULT_OK == resultCode && data != null) {
            if(requestCode ==10000){
                String accountid = data.getStringExtra("accountid");
                String vehiclenumber = data.getStringExtra("vehiclenumber");
                String remarkinfo = data.getStringExtra("remarkinfo");
                Appi.getZhiPaiCommand(getActivity(), cookie, orderId, accountid, vehiclenumber, remarkinfo,
                    new AppGsonCallback<BaseBean>(new RequestModel(getActivity())) {
                        @Override
                        public void onResponseOK(BaseBean response, int id) {
                            super.onResponseOK(response, id);
                            pageNo = 1;
                            isRefresh = true;
                            if (!refreshLayout.autoRefresh()) {
                                loadData(pageNo);
                            }
                            // assign is posted whichever command opened the picker, so a reassign
                            // also broadcasts assign.
                            EventBus.getDefault().post("assign");
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            ToastUtils.s(e.getMessage());
                        }

                        @Override
                        public void onResponseOtherCase(BaseBean response, int i) {
                            super.onResponseOtherCase(response, i);
                            // A null response ends silently instead of showing a toast.
                            if (response == null) return;
                            ToastUtils.s(response.getText());
                        }
                    });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page one in replace mode, so changes made in the detail, assign or
        // edit screens show on return.
        pageNo = 1;
        isRefresh = true;
        if (!refreshLayout.autoRefresh()) {
            loadData(pageNo);
        }
    }

    @Override
    public void onSelectSureDay(String startTime, String endTime, String extra1, String extra2, String extra3, String extra4) {
        // The range goes to SPUtils because loadData reads it from there; extra1 and extra2 become
        // the Waybills and Dispatchs filters, and the list restarts at page one.
        SPUtils.put(getActivity(),"startTimes",startTime);
        SPUtils.put(getActivity(),"endTimes",endTime);
        Waybills = extra1;
        Dispatchs = extra2;
        pageNo = 1;
        isRefresh = true;
        if (!refreshLayout.autoRefresh()) {
            loadData(pageNo);
        }
    }

}
