/*
 * Shows a paged table of settlement records, split across two tabs and filtered by a date range, a
 * client name and a receiving station. Each time the fragment becomes visible, it resets the tab,
 * the dates, the table columns and the page, then requests page 1. initData reads the current
 * filters and calls Appi.listSettlementByFlag; its callback updates the page counters and the
 * filter choice lists, then hands the rows to setListData, which numbers them and builds the
 * SmartTable data. onViewClicked handles every click the binder wires; the date picker writes back
 * through onTimeSelect, and the name dialogs write through showNameDialog. Changing the client or
 * station text reloads page 1 at once, while date changes wait for the search button.
 */
package com.taldania.taldania.activity.business.settlement;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.PageTableData;
import com.bin.david.form.utils.DensityUtils;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseLazyFragment;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.IconFontTextView;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.TimeUtil;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.utils.imageutil.SelectDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.Call;

import org.jaaksi.pickerview.picker.TimePicker;

public class JzFragment extends BaseLazyFragment implements TimePicker.OnTimeSelectListener {
    /**
     * Filled by JzFragment$$ViewBinder, so these fields are null before binding and after
     * unbinding.
     */
    LinearLayout llShz;
    TextView etshz;
    IconFontTextView clearShz;
    LinearLayout llStartMonth;
    TextView etStartMonth;
    IconFontTextView clearStartMonth;
    LinearLayout llEndMonth;
    TextView etEndMonth;
    IconFontTextView clearEndMonth;
    LinearLayout llClientName;
    TextView etClientName;
    IconFontTextView clearClientName;
    TextView tvYjf;
    TextView tvDjf;
    LinearLayout tab;
    View vYjf;
    View vDjf;
    SmartTable smartTable;
    LinearLayout llData;
    TextView noData;
    TextView pageNum;

    /**
     * Shared static parser for the yyyy-MM-dd text in the date fields; shoeTimeDialog and
     * onTimeSelect rely on this exact pattern.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM月dd日  E", Locale.CHINA);

    /**
     * Built once per visibility change in initTime; shoeTimeDialog and the time callback assume it
     * exists.
     */
    private TimePicker mTimePicker;

    private String cookie;
    private String partnerCodeText;
    /**
     * Sent to the server as the list flag: "1" for the tv_djf tab and "2" for the tv_yjf tab.
     */
    private String tabFlag;
    /**
     * Choice lists for the station and client dialogs, built up from every page that loads and
     * deduplicated in place.
     */
    private List<String> shzData = new ArrayList<String>();
    private List<String> clientData = new ArrayList<String>();
    private SelectDialog dialog;
    private String formatend;
    private String formatstart;
    /**
     * "start" or "end"; set before the picker opens, and tells onTimeSelect which date field to
     * write.
     */
    private String flag;
    /**
     * "shz" or "name"; picks which text field the shared name dialog writes to.
     */
    private String searchFlag;
    /**
     * The page most recently asked for; it can run ahead of shownPager while a request is pending
     * and is rolled back if that page turns out empty or the request fails.
     */
    private int pager;
    // The page whose rows are on screen.
    private int shownPager = 1;
    private String args;
    /**
     * Keeps initMonthAndType from stacking a second pair of text watchers on later visibility
     * changes, since each pair would fire its own reload.
     */
    private boolean watchersAdded;

    private Column<String> number;
    private Column<String> from_order_date;
    private Column<String> from_order_no;
    private Column<String> bill_date;
    private Column<String> no;
    private Column<String> consignee_client_account;
    private Column<String> consignee_name;
    private Column<String> consignment_station_name;
    private Column<String> receiving_station_name;
    private Column<String> goods_name;
    private Column<Integer> total_order_count;
    private Column<Double> total_charge_packing_quantity;
    private Column<Double> total_charge_weight;
    private Column<Double> total_charge_volume;
    private Column<Integer> total_times;
    private Column<Double> total_charge_amount;
    private Column<Double> settlement_accounts_amount;
    private Column<String> settlement_accounts_mode_text;
    private Column<String> pay_mode_text;
    private Column<String> state_text;

    /**
     * Rebuilt for every loaded page and handed to the table whole.
     */
    private PageTableData tableData;
    private String numberText;
    private Column settlement_mode;

    /**
     * The string is stored under "args" and read back in onFragmentVisibleChange.
     */
    public static JzFragment getInstance(String args) {
        JzFragment sf = new JzFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_detail;
    }

    @Override
    protected void initView() {

    }

    /**
     * Runs on every show, not just the first, so the filters and the table restart at page 1 each
     * time the tab comes back into view.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            args = getArguments().getString("args");
            cookie = SPUtils.getString(getActivity(), "Cookie");
            partnerCodeText = SPUtils.getString(getActivity(), "name");
            tabFlag = "1";
            // The orange label and the visible underline mark tab "1" as active; tv_djf in
            // onViewClicked uses the same styling.
            tvDjf.setTextColor(Color.parseColor("#FC7B29"));
            tvYjf.setTextColor(Color.parseColor("#333333"));
            vYjf.setVisibility(View.GONE);
            vDjf.setVisibility(View.VISIBLE);
            // Order matters: initMonthAndType sets a year-month start date and adds the watchers,
            // then initTime overwrites both dates with full yyyy-MM-dd values and creates the
            // picker; initCouml must run before any response reaches setListData.
            initMonthAndType();
            initTime();
            initCouml();
            pager = 1;
            initData(pager);
        }
    }

    /**
     * Builds a fresh set of columns each time; the second argument is the DataBean field each
     * column reads, and the order shown on screen comes from the PageTableData constructor call,
     * not from this order.
     */
    private void initCouml() {
        //创建列
        number = new Column<>("序号", "number");
        // Fixed keeps the row number visible during horizontal scrolling; auto-count columns show
        // a total in the count row that initSmarttable turns on.
        number.setFixed(true);
        number.setAutoCount(true);
        from_order_date = new Column<>("货运单创建时间", "from_order_date");
        from_order_no = new Column<>("货运单号", "from_order_no");
        bill_date = new Column<>("结算单创建时间", "bill_date");
        no = new Column<>("结算单号", "no");
        consignee_client_account = new Column<>("客户卡号", "consignee_client_account");
        consignee_name = new Column<>("客户姓名", "consignee_name");
        consignment_station_name = new Column<>("发货站", "consignment_station_name");
        receiving_station_name = new Column<>("收货站", "receiving_station_name");
        goods_name = new Column<>("货物名称", "goods_name");
        total_order_count = new Column<>("运单份数", "total_order_count");
        total_order_count.setAutoCount(true);
        total_charge_packing_quantity = new Column<>("件数", "total_charge_packing_quantity");
        total_charge_packing_quantity.setAutoCount(true);
        total_charge_weight = new Column<>("重量（KG）", "total_charge_weight");
        total_charge_weight.setAutoCount(true);
        total_charge_volume = new Column<>("立方", "total_charge_volume");
        total_charge_volume.setAutoCount(true);
        total_times = new Column<>("趟数", "total_times");
        total_times.setAutoCount(true);
        total_charge_amount = new Column<>("计费金额", "total_charge_amount");
        total_charge_amount.setAutoCount(true);
        settlement_accounts_amount = new Column<>("结算金额（元）", "settlement_accounts_amount");
        settlement_accounts_amount.setAutoCount(true);
        // Raw Column, unlike the others, because its value type is left open.
        settlement_mode = new Column("结算方式", "settlement_mode");
        settlement_accounts_mode_text = new Column<>("结算状态", "settlement_accounts_mode_text");
        pay_mode_text = new Column<>("支付方式", "pay_mode_text");
        state_text = new Column<>("账单状态", "state_text");
        // Every column, including the numeric ones, is aligned left in both title and cells.
        initColumLeft(from_order_date);
        initColumLeft(from_order_no);
        initColumLeft(bill_date);
        initColumLeft(no);
        initColumLeft(goods_name);
        initColumLeft(settlement_accounts_mode_text);
        initColumLeft(pay_mode_text);
        initColumLeft(total_charge_amount);

        initColumLeft(consignee_client_account);
        initColumLeft(consignee_name);

        initColumLeft(consignment_station_name);
        initColumLeft(receiving_station_name);

        initColumLeft(total_order_count);
        initColumLeft(total_charge_packing_quantity);
        initColumLeft(total_charge_weight);
        initColumLeft(total_charge_volume);
        initColumLeft(total_times);
        initColumLeft(settlement_accounts_amount);
        initColumLeft(state_text);
        initColumLeft(settlement_mode);
    }

    /**
     * The parameter is the page being asked for; the callbacks compare it with the field of the
     * same name to learn whether a newer request has already moved the field.
     */
    private void initData(int pager) {
        // All four filters are read from the text fields at call time, so an empty field sends an
        // empty string for that filter.
        String startMonth = etStartMonth.getText().toString().trim();
        String endMonth = etEndMonth.getText().toString().trim();
        String clientName = etClientName.getText().toString().trim();
        String shz = etshz.getText().toString().trim();
        Appi.listSettlementByFlag(getActivity(), cookie, "" + pager, tabFlag, partnerCodeText, startMonth, endMonth, clientName, shz,
                new AppGsonCallback<JzBean>(new RequestModel(getActivity())) {
                    @Override
                    public void onResponseOK(JzBean t, int id) {
                        super.onResponseOK(t, id);
                        List<JzBean.DataBean> data = t.getData();
                        // An empty first page hides the table area and shows the no-data text; an
                        // empty later page keeps the old rows on screen.
                        if (pager == 1 && data.size() == 0) {
                            llData.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            llData.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            if (data.size() > 0 && data != null) {
                                initSearchShzAndClient(data);
                                // Only a non-empty page is committed: both counters and the page
                                // label move to it. For example, pager 3 with 5 rows sets
                                // shownPager to 3 and the label to 第3页.
                                JzFragment.this.pager = pager;
                                shownPager = pager;
                                pageNum.setText("第" + pager + "页");
                                setListData(data);
                            } else {
                                if (pager != 1) {
                                    // A page past the end rolls pager back by one, but only if no
                                    // newer request has changed it. For example, on page 3
                                    // pressing right asks for 4; an empty reply returns pager to
                                    // 3.
                                    if (JzFragment.this.pager == pager) {
                                        JzFragment.this.pager--;
                                    }
                                    ToastUtils.s("暂无数据");
                                } else {
                                    ToastUtils.s("已是第一页");
                                }

                            }
                        }
                    }

                    @Override
                    public void onResponseOtherCase(JzBean t, int id) {
                        super.onResponseOtherCase(t, id);
                        // Any non-OK server reply shows the server's text and leaves the counters
                        // as they were.
                        ToastUtils.s(t.getText());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.e("OkHttpRequest", e.toString());
                        // On a network failure the requested page is dropped and pager returns to
                        // the page on screen, unless another request has taken over the field.
                        if (JzFragment.this.pager == pager) {
                            JzFragment.this.pager = shownPager;
                        }
                    }
                });
    }

    /**
     * Adds the loaded rows' client and station names to lists that grow across pages and filter
     * changes, then removes duplicates so each name appears once, in first-seen order.
     */
    private void initSearchShzAndClient(List<JzBean.DataBean> data) {
        for (JzBean.DataBean r : data) {
            clientData.add(r.getConsignee_name());
            shzData.add(r.getReceiving_station_name());

        }
        clientData = removeDuplicate(clientData);
        shzData = removeDuplicate(shzData);
    }

    private void setListData(List<JzBean.DataBean> data) {
        List<JzBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Row numbers continue across pages as if each page held 200 rows: page 3, index 0
            // gives 401. This reads the pager field, which the callback sets just before this
            // call.
            numberText = (pager - 1) * 200 + i + 1 + "";
            JzBean.DataBean dataBean = data.get(i);
            // Copies each row through the constructor so the first value can be swapped for the
            // running number that the number column shows.
            list.add(new JzBean.DataBean(numberText,
                    dataBean.getFrom_order_date(),
                    dataBean.getFrom_order_no(),
                    dataBean.getBill_date(),
                    dataBean.getNo(),
                    dataBean.getConsignee_client_account(),
                    dataBean.getConsignee_name(),
                    dataBean.getConsignment_station_name(),
                    dataBean.getReceiving_station_name(),
                    dataBean.getGoods_name(),
                    dataBean.getTotal_order_count(),
                    dataBean.getTotal_charge_packing_quantity(),
                    dataBean.getTotal_charge_weight(),
                    dataBean.getTotal_charge_volume(),
                    dataBean.getTotal_times(),
                    dataBean.getTotal_charge_amount(),
                    dataBean.getSettlement_accounts_amount(),
                    dataBean.getSettlement_mode(),
                    dataBean.getSettlement_accounts_mode_text(),
                    dataBean.getPay_mode_text(),
                    dataBean.getState_text()));
        }
        // partnerCodeText is passed as the table name, though initSmarttable hides the table
        // title.
        tableData = new PageTableData<>(partnerCodeText, list, number, from_order_date, from_order_no, bill_date, no, consignee_client_account, consignee_name, consignment_station_name,
                receiving_station_name, goods_name, total_order_count, total_charge_packing_quantity, total_charge_weight,
                total_charge_volume, total_times, total_charge_amount, settlement_accounts_amount, settlement_mode, settlement_accounts_mode_text, pay_mode_text, state_text);
        initSmarttable(smartTable);
    }

    /**
     * Reapplies the same styling on every page load, then swaps in the new data; sp2px turns the
     * 15 and 16 sp text sizes into pixels for this screen.
     */
    private void initSmarttable(SmartTable smartTable) {
        smartTable.getConfig().setShowTableTitle(false);
        smartTable.getConfig().setShowXSequence(false).setShowYSequence(false);
        smartTable.getConfig().setContentStyle(new FontStyle(DensityUtils.sp2px(getActivity(), 15), Color.parseColor("#333333")));
        smartTable.getConfig().setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(getActivity(), 15), Color.parseColor("#333333")));
        smartTable.getConfig().setCountStyle(new FontStyle(DensityUtils.sp2px(getActivity(), 16), Color.BLACK));
        smartTable.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(Color.parseColor("#fafafa")));
        // Turns on the bottom row that totals the auto-count columns; the totals cover only the
        // rows of the current page.
        tableData.setShowCount(true);
        smartTable.setTableData(tableData);
    }

    /**
     * Single click entry point for the binder; each case matches one of the 13 wired ids.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A new search always starts at page 1, with the filters as they stand in the text
            // fields.
            case R.id.two_search:
                pager = 1;
                initData(pager);
                break;
            // Clearing the station or client text triggers its watcher and reloads page 1;
            // clearing a date only empties the field until the next search.
            case R.id.clear_shz:
                clearShz.setVisibility(View.GONE);
                etshz.setText("");
                break;
            case R.id.clear_start_month:
                clearStartMonth.setVisibility(View.GONE);
                etStartMonth.setText("");
                break;
            case R.id.clear_end_month:
                clearEndMonth.setVisibility(View.GONE);
                etEndMonth.setText("");
                break;
            case R.id.clear_client_name:
                clearClientName.setVisibility(View.GONE);
                etClientName.setText("");
                break;
            case R.id.tv_yjf:
                // Switching tabs changes the server flag and resets to page 1; the old tab's rows
                // stay until the reply arrives.
                tabFlag = "2";
                tvYjf.setTextColor(Color.parseColor("#FC7B29"));
                tvDjf.setTextColor(Color.parseColor("#333333"));
                vYjf.setVisibility(View.VISIBLE);
                vDjf.setVisibility(View.GONE);
                pager = 1;
                initData(pager);
                break;
            case R.id.tv_djf:
                tabFlag = "1";
                tvDjf.setTextColor(Color.parseColor("#FC7B29"));
                tvYjf.setTextColor(Color.parseColor("#333333"));
                vYjf.setVisibility(View.GONE);
                vDjf.setVisibility(View.VISIBLE);
                pager = 1;
                initData(pager);
                break;
            case R.id.left:
                // Going back needs pager to be at least 2, so page 1 never asks for page 0.
                if (pager >= 2) {
                    pager--;
                    initData(pager);
                } else {
                    ToastUtils.s("已经是第一页");
                }
                break;
            case R.id.right:
                // Moves forward before knowing whether the page exists; initData's callback undoes
                // this if the reply is empty or the request fails.
                pager++;
                initData(pager);
                break;
            case R.id.et_shz:
                // The choice lists fill only from loaded pages, so before any rows arrive the
                // dialog is not opened.
                if (shzData.size() > 0) {
                    searchFlag = "shz";
                    showNameDialog(shzData);
                } else {
                    ToastUtils.s("暂无数据");
                }
                break;
            case R.id.et_start_month:
                flag = "start";
                shoeTimeDialog();
                break;
            case R.id.et_end_month:
                flag = "end";
                shoeTimeDialog();
                break;
            case R.id.et_client_name:
                if (clientData.size() > 0) {
                    searchFlag = "name";
                    showNameDialog(clientData);
                } else {
                    ToastUtils.s("暂无数据");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The listener checks searchFlag when an item is tapped, not when the dialog opens. The chosen
     * text then fires that field's watcher, which reloads page 1.
     */
    private void showNameDialog(List<String> strs) {
        showDialog((adapterView, view, i, l) -> {
            if (searchFlag.equals("name")) {
                etClientName.setText(strs.get(i));
                clearClientName.setVisibility(View.VISIBLE);
            } else if (searchFlag.equals("shz")) {
                etshz.setText(strs.get(i));
                clearShz.setVisibility(View.VISIBLE);
            }
        }, strs, false);
    }

    /**
     * Each call makes a new dialog and keeps it in the field; it is shown only while the activity
     * is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener,
                                    List<String> names, boolean cancelOnTouchOutside) {
        dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle,
                listener, names, cancelOnTouchOutside);
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /*
       初始化日期,显示当前月份，监听客户名称和收货站的变化
    */
    private void initMonthAndType() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        // Puts the current year-month (the first 7 characters of yyyy-MM-dd) into the start field;
        // when called from onFragmentVisibleChange, initTime replaces it right after.
        etStartMonth.setText(sdf.format(curDate).substring(0, 7));
        clearStartMonth.setVisibility(View.VISIBLE);
        // The date text is reset on every call, but the watchers are added only on the first.
        if (watchersAdded) {
            return;
        }
        watchersAdded = true;
        etClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the client text, including setText from a dialog or the clear
                // button, reloads page 1 with the new filter.
                pager = 1;
                initData(pager);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etshz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                pager = 1;
                initData(pager);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void shoeTimeDialog() {
        // Preselects the date already in the chosen field, or today if that field is empty.
        String time = null;
        try {
            if (flag.equals("start")) {
                time = etStartMonth.getText().toString().trim();
            } else if (flag.equals("end")) {
                time = etEndMonth.getText().toString().trim();
            }
            if (TextUtils.isEmpty(time)) {
                mTimePicker.setSelectedDate(System.currentTimeMillis());
            } else {
                // Text that is not in yyyy-MM-dd form throws here; the catch skips preselection
                // and the picker still opens.
                Date parse = sSimpleDateFormat.parse(time);
                mTimePicker.setSelectedDate(parse.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();
    }

    /*
     实例化日期控件，显示近一个月
     */
    private void initTime() {
        // dateBefore stays as now and becomes the end date; date is moved back one month for the
        // start. Calendar clamps the day when the earlier month is shorter.
        Date date = new Date();
        Date dateBefore = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date); //需要将date数据转移到Calender对象中操作
        calendar.add(Calendar.MONTH, -1);//把月份减小1
        date = calendar.getTime();
        //将Date类型转为“yyyy-MM-dd”字符串类型
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        formatstart = sdf.format(date);
        formatend = sdf.format(dateBefore);
        etStartMonth.setText(formatstart);
        etEndMonth.setText(formatend);
        clearStartMonth.setVisibility(View.VISIBLE);
        clearEndMonth.setVisibility(View.VISIBLE);
        // Date-only picker, limited to the range built from the two fixed strings; this fragment
        // receives the chosen date through onTimeSelect.
        mTimePicker = new TimePicker.Builder(getActivity(), TimePicker.TYPE_DATE, this)
                .setContainsEndDate(false)
                        .setRangDate(TimeUtil.getLongFromString("2017-12-31 12:00"), TimeUtil.getLongFromString("2060-12-31 12:00"))
                        .create();
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("请选择日期");
    }

    /**
     * Writes the picked date into the field chosen by flag, then rejects a start later than the
     * end by clearing the field just set. Equal dates pass, because after() is false for them. No
     * reload happens here; the search button applies the dates.
     */
    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        if (flag.equals("start")) {
            etStartMonth.setText(sSimpleDateFormat.format(date));
            clearStartMonth.setVisibility(View.VISIBLE);
            String startTime = etStartMonth.getText().toString().trim();
            String endTime = etEndMonth.getText().toString().trim();
            formatstart = startTime;
            // The order check runs only when the other date is filled; a cleared end date lets any
            // start date stand.
            if (!TextUtils.isEmpty(endTime)) {
                try {
                    Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(startTime);
                    Date parse1 = new SimpleDateFormat("yyyy-MM-dd").parse(endTime);
                    if (parse.after(parse1)) {
                        ToastUtils.s("开始日期不能大于结算日期哦！");
                        etStartMonth.setText("");
                        clearStartMonth.setVisibility(View.GONE);
                        formatstart = "";
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else if (flag.equals("end")) {
            etEndMonth.setText(sSimpleDateFormat.format(date));
            clearEndMonth.setVisibility(View.VISIBLE);
            String startTime = etStartMonth.getText().toString().trim();
            String endTime = etEndMonth.getText().toString().trim();
            formatend = endTime;
            // Same rule as the start branch, seen from the end date: the end is cleared if it
            // falls before the start.
            if (!TextUtils.isEmpty(startTime)) {
                try {
                    Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(startTime);
                    Date parse1 = new SimpleDateFormat("yyyy-MM-dd").parse(endTime);
                    if (parse.after(parse1)) {
                        ToastUtils.s("结束日期不能早于开始日期哦！");
                        etEndMonth.setText("");
                        clearEndMonth.setVisibility(View.GONE);
                        formatend = "";
                        return;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initColumLeft(Column consignee_client) {
        consignee_client.setTextAlign(Paint.Align.LEFT);
        consignee_client.setTitleAlign(Paint.Align.LEFT);
    }

    /**
     * The LinkedHashSet keeps each string's first position. The passed list is cleared and
     * refilled in place, and the same list object is returned.
     */
    public List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }
}
