/*
 * Shows a paged table of monthly sign-rate rows fetched from the server, filtered by month, by a
 * customer or carrier name and by a date type. onCreate reads the rate type and title from the
 * intent, builds the columns and sends the first request. After that, each filter change, search
 * tap or page arrow resets or moves the requested page in pager and calls getSignRateData. The
 * response callback either shows the empty view, rolls pager back, or records the page in
 * shownPager, gathers name suggestions and rebuilds the table through setSignData and initData.
 * Tapping a cell opens RateDetailActivity for that row.
 */
package com.taldania.taldania.activity.business.rate;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.PageTableData;
import com.bin.david.form.utils.DensityUtils;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.IconFontTextView;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.TimeUtil;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.utils.imageutil.SelectDialog;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

import org.jaaksi.pickerview.picker.TimePicker;

/**
 * 签收率列表界面
 */
@InjectLayout(R.layout.activity_logistics_rate)
public class SignRateActivity extends BaseTwoActivity implements TimePicker.OnTimeSelectListener {
    /**
     * Filled by SignRateActivity$$ViewBinder; onCreate uses them right after super.onCreate, so
     * they must be bound by then.
     */
    ImageView headerLeft;
    TextView pageNum;
    LinearLayout llSearch;
    TextView headerText;
    TextView noData;
    LinearLayout llData;
    SmartTable smartTable;
    LinearLayout llMonth;
    EditText etMonth;
    IconFontTextView clearMonth;
    LinearLayout llName;
    EditText etName;
    TextView tvName;
    IconFontTextView clearName;
    ImageView twoSearch;
    TextView dataType;
    //选择时间
    private TimePicker mTimePicker;
    /**
     * Shared year-month format, used both to parse etMonth for the picker and to write the picked
     * month back into it.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
    private String cookie;
    /**
     * rateStr decides which columns and which name filter apply. Both values come from the
     * launching intent and are passed on to the request and to the detail screen.
     */
    private String rateStr, title;
    /**
     * The page most recently requested. It is changed before the response arrives, so it can
     * differ from shownPager until the callback settles it.
     */
    private int pager;
    // The page whose rows are currently on screen.
    private int shownPager = 1;
    /**
     * Name suggestions for the name dialog, gathered from every loaded page and kept without
     * repeats; nothing here resets it when the filters change.
     */
    private List<String> searchDataStr = new ArrayList<>();
    private SelectDialog dialog;
    private String numberText;
    /**
     * Columns are built once in initClumn and reused by every new PageTableData. carrier_name
     * stays null unless rateStr is bigCustomer or franchiser.
     */
    private Column<String> month, carrier_name, consignee_client_account, consignee_name, sign_timeliness_rate, number;
    private Column<Integer> sign_count, un_sign_count, shop_order_count;
    private PageTableData<SignRateBean.DataBean> tableData;
    //日期类型
    private int dateTypeText = 2;
    private List<String> dataTypeData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataTypeData.add("运单创建时间");
        dataTypeData.add("发车时间");
        dataTypeData.add("预计到达时间");
        dataTypeData.add("到货时间");
        dataTypeData.add("签收操作时间");
        // The cookie read through SPUtils goes out with every request.
        cookie = SPUtils.getString(this, "Cookie");
        rateStr = getIntent().getStringExtra("rate");
        title = getIntent().getStringExtra("title");
        // 10 dp converted to pixels for this screen's density, used as the vertical padding of
        // both cells and column headers.
        int i = DensityUtils.dp2px(this, 10);
        smartTable.getConfig().setVerticalPadding(i);//表格上下填充
        smartTable.getConfig().setColumnTitleVerticalPadding(i);//表头上下填充
        headerText.setText(title);
        pager = 1;
        // The ownLogistCenter and ownLogistArea types filter by customer name; every other type
        // filters by carrier. initSearchData makes the same split for suggestions.
        if (rateStr.equals("ownLogistCenter") | rateStr.equals("ownLogistArea")) {
            tvName.setText("客户名称");
            etName.setHint("请输入客户名称");
        } else {
            tvName.setText("承运商");
            etName.setHint("请输入承运商");
        }
        // initSearch prefills the month before it attaches the text watchers, so the prefill sends
        // no request and the explicit call below is the first load. The columns are built before
        // that call, so they exist when the asynchronous response is handled.
        initTime();
        initSearch();
        initClumn();
        getSignRateData(pager);
    }

    /**
     * The string key of each column names the bean property it reads. number is fixed, so it stays
     * visible during horizontal scrolling, and the setAutoCount columns feed the count row that
     * initData turns on.
     */
    private void initClumn() {
        number = new Column<>("序号", "number");
        number.setFixed(true);
        number.setAutoCount(true);
        month = new Column<>("月份", "month");
        initColumLeft(month);
        if (rateStr.equals("bigCustomer") | rateStr.equals("franchiser")) {
            carrier_name = new Column<>("承运商名称", "carrier_name");
            initColumLeft(carrier_name);
        }
        consignee_client_account = new Column<>("收货方客户卡号", "consignee_client_account");
        initColumLeft(consignee_client_account);
        consignee_name = new Column<>("收货方客户名称", "consignee_name");
        initColumLeft(consignee_name);
        sign_count = new Column<>("已签收", "sign_count");
        initColumLeft(sign_count);
        un_sign_count = new Column<>("待签收", "un_sign_count");
        initColumLeft(un_sign_count);
        shop_order_count = new Column<>("总数", "shop_order_count");
        initColumLeft(shop_order_count);
        sign_timeliness_rate = new Column<>("签收率", "sign_timeliness_rate");
        initColumLeft(sign_timeliness_rate);
        sign_count.setAutoCount(true);
        un_sign_count.setAutoCount(true);
        shop_order_count.setAutoCount(true);
        sign_timeliness_rate.setAutoCount(true);
    }

    private void initColumLeft(Column<?> column) {
        column.setTextAlign(Paint.Align.LEFT);
        column.setTitleAlign(Paint.Align.LEFT);
    }

    /**
     * The pager parameter, captured by the callback, is the page this response belongs to.
     * SignRateActivity.this.pager may already have moved on by the time the response arrives.
     */
    private void getSignRateData(int pager) {
        String page = pager + "";
        Appi.getBranchSignRate(this, cookie, page, rateStr, title, etMonth.getText().toString().trim(),
                etName.getText().toString().trim(), dateTypeText + "", new AppGsonCallback<SignRateBean>(new RequestModel(this)) {
                    @Override
                    public void onResponseOK(SignRateBean bean, int id) {
                        super.onResponseOK(bean, id);
                        List<SignRateBean.DataBean> signData = bean.getData();
                        // An empty first page means nothing matches the filters: hide the table,
                        // show the empty view and treat page 1 as the page shown.
                        if (pager == 1 && (signData == null || signData.size() == 0)) {
                            shownPager = 1;
                            llData.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            llData.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            // An empty later page steps pager back by one, but only if no newer
                            // request has changed it. For example, with page 3 shown, tapping
                            // right sets pager to 4; an empty reply returns pager to 3 and the
                            // table keeps page 3.
                            if (signData == null || signData.size() == 0) {
                                if (pager != 1) {
                                    if (SignRateActivity.this.pager == pager) {
                                        SignRateActivity.this.pager--;
                                    }
                                    ToastUtils.s("暂无数据");
                                } else {
                                    ToastUtils.s("已是第一页");
                                }
                            } else {
                                // shownPager is updated before setSignData because the row numbers
                                // are computed from it.
                                initSearchData(signData);
                                shownPager = pager;
                                pageNum.setText("第" + pager + "页");
                                setSignData(signData);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // A failed request moves the field back to the page still on screen.
                        if (SignRateActivity.this.pager == pager) {
                            SignRateActivity.this.pager = shownPager;
                        }
                        Log.d("OkHttpRequest", e.toString());
                    }
                });
    }

    /**
     * Copies each row into a new bean whose first value is a running number. It then builds a
     * PageTableData whose columns match initClumn's choice for rateStr and installs a text colour
     * rule before passing the copy to initData.
     */
    private void setSignData(List<SignRateBean.DataBean> data) {
        List<SignRateBean.DataBean> signData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Numbers continue across pages at 200 per page. On shownPager 2, the first row (i =
            // 0) gets (2 - 1) * 200 + 0 + 1 = 201.
            int num = (shownPager - 1) * 200 + i + 1;
            numberText = "" + num;
            SignRateBean.DataBean info = data.get(i);
            SignRateBean.DataBean dataInfo = new SignRateBean.DataBean(numberText, info.getMonth(), info.getCarrier_name(), info.getConsignee_client_account(),
                    info.getConsignee_name(), info.getSign_count(), info.getUn_sign_count(), info.getShop_order_count(), info.getSign_timeliness_rate());
            signData.add(dataInfo);
        }
        if (rateStr.equals("bigCustomer") | rateStr.equals("franchiser")) {
            tableData = new PageTableData<>("测试", signData, number, month, carrier_name, consignee_client_account,
                    consignee_name, sign_count, un_sign_count, shop_order_count, sign_timeliness_rate);
        } else {
            tableData = new PageTableData<>("测试", signData, number, month, consignee_client_account,
                    consignee_name, sign_count, un_sign_count, shop_order_count, sign_timeliness_rate);
        }
        // The format reads signData by cellInfo.row, so it depends on the table rows being in the
        // same order as this list.
        BaseCellBackgroundFormat backgroundFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                return 0;
            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                int row = cellInfo.row;
                // A row's text turns red when its rate is present and is not exactly the string
                // 100.0%. For example, 98.5% is red, while an empty rate or 100.0% stays dark
                // grey.
                if (!TextUtils.isEmpty(signData.get(row).getSign_timeliness_rate()) &&
                        !signData.get(row).getSign_timeliness_rate().equals("100.0%")) {
                    return ContextCompat.getColor(SignRateActivity.this, R.color.red);
                }
                return Color.parseColor("#333333");
            }
        };
        smartTable.getConfig().setContentCellBackgroundFormat(backgroundFormat);
        initData(signData);
    }


    /**
     * Applies the styles, enables the count row for the auto-counted columns, sets the table data
     * and attaches a click handler to every column shown. Each handler captures this page's list,
     * so a tapped position indexes the rows on screen.
     */
    private void initData(List<SignRateBean.DataBean> list) {
        smartTable.getConfig().setShowTableTitle(false);
        smartTable.getConfig().setShowXSequence(false).setShowYSequence(false);
        smartTable.getConfig().setContentStyle(new FontStyle(DensityUtils.sp2px(this, 15), Color.parseColor("#333333")));
        smartTable.getConfig().setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(this, 15), Color.parseColor("#333333")));
        smartTable.getConfig().setCountStyle(new FontStyle(DensityUtils.sp2px(this, 16), Color.BLACK));
        smartTable.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(Color.parseColor("#fafafa")));
        tableData.setShowCount(true);
        smartTable.setTableData(tableData);
        click(number, list);
        click(month, list);
        if (rateStr.equals("bigCustomer") | rateStr.equals("franchiser")) {
            click(carrier_name, list);
        }
        click(consignee_client_account, list);
        click(consignee_name, list);
        click(sign_timeliness_rate, list);
        clickI(sign_count, list);
        clickI(un_sign_count, list);
        clickI(shop_order_count, list);
    }

    /**
     * click and clickI differ only in the column's value type. Both open RateDetailActivity with
     * the tapped row's bean plus the rate type, title and date type, the last sent as a string.
     */
    private void click(Column<String> column, List<SignRateBean.DataBean> list) {
        //条目点击
        column.setOnColumnItemClickListener((column1, value, value1, position) -> {
            Intent intent = new Intent(this, RateDetailActivity.class);
            // position indexes the numbered copy built in setSignData, which is the same list the
            // table is showing.
            intent.putExtra("info", list.get(position));
            intent.putExtra("type", rateStr);
            intent.putExtra("title", title);
            intent.putExtra("dateType", dateTypeText + "");
            startActivity(intent);
        });
    }

    private void clickI(Column<Integer> column, List<SignRateBean.DataBean> list) {
        //条目点击
        column.setOnColumnItemClickListener((column1, value, value1, position) -> {
            Intent intent = new Intent(this, RateDetailActivity.class);
            intent.putExtra("info", list.get(position));
            intent.putExtra("type", rateStr);
            intent.putExtra("title", title);
            intent.putExtra("dateType", dateTypeText + "");
            startActivity(intent);
        });
    }

    /**
     * One handler for every click wired by the ViewBinder; the page arrows and the search button
     * update pager first and then request that page.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.left:
                // left does nothing below page 2, so pager never drops under 1.
                if (pager >= 2) {
                    pager--;
                    getSignRateData(pager);
                } else {
                    ToastUtils.s("已经是第一页");
                }
                break;
            case R.id.right:
                // right always advances; whether that page exists is only known when the response
                // comes back, and an empty one moves pager back.
                pager++;
                getSignRateData(pager);
                break;
            case R.id.two_search:
                // Search restarts from page 1 with whatever filters are currently entered.
                pager = 1;
                getSignRateData(pager);
                break;
            case R.id.et_month:
                shoeTimeDialog();
                break;
            case R.id.et_name:
                // The name dialog opens only after some loaded page has supplied suggestions.
                if (searchDataStr.size() > 0) {
                    showNameDialog();
                }
                break;
            case R.id.clear_month:
                clearMonth.setVisibility(View.GONE);
                // Clearing the text fires the etMonth watcher, which reloads page 1 with an empty
                // month.
                etMonth.setText("");
                break;
            case R.id.clear_name:
                clearName.setVisibility(View.GONE);
                // Clearing the text fires the etName watcher, which reloads page 1 with an empty
                // name.
                etName.setText("");
                break;
            case R.id.dataType:
                if (dataTypeData.size() > 0)
                    showDateTypeDialog();
                break;
        }
    }

    //显示时间类型选择
    private void showDateTypeDialog() {
        // Choosing an entry stores its position as the date type, shows its label in parentheses
        // and reloads from page 1.
        SelectDialog.SelectDialogListener listener = (view, window, position, values) -> {
            dataType.setText("（" + dataTypeData.get(position) + "）");
            dateTypeText = position;
            pager = 1;
            getSignRateData(pager);
        };
        showDialog(listener, dataTypeData, false);
    }

    //排序
    private void sortData(List<SignRateBean.DataBean> data) {
        Collections.sort(data, new order());
    }

    /**
     * Orders rows by ascending sign rate. A rate containing % is parsed as a percentage in the
     * default locale and multiplied by 100 to get back the printed number; for example, 50% parses
     * to 0.5 and becomes 50. The two values are compared as BigDecimal.
     */
    class order implements Comparator<SignRateBean.DataBean> {
        private double lhsDouble, rhsDouble;

        @Override
        public int compare(SignRateBean.DataBean lhs, SignRateBean.DataBean rhs) {
            if (lhs.getSign_timeliness_rate().contains("%")) {
                NumberFormat percentInstance = NumberFormat.getPercentInstance();
                try {
                    lhsDouble = Double.valueOf(percentInstance.parse(lhs.getSign_timeliness_rate()).doubleValue() * 100);
                } catch (ParseException e) {

                }
            }
            if (rhs.getSign_timeliness_rate().contains("%")) {
                NumberFormat percentInstance = NumberFormat.getPercentInstance();
                try {
                    rhsDouble = Double.valueOf(percentInstance.parse(rhs.getSign_timeliness_rate()).doubleValue() * 100);
                } catch (ParseException e) {

                }
            }
            BigDecimal l = new BigDecimal(lhsDouble);
            BigDecimal r = new BigDecimal(rhsDouble);
            return l.compareTo(r);
        }
    }


    /**
     * Prefills etMonth with the current year-month, taken as the first seven characters of a
     * yyyy-MM-dd string, which is the shape sSimpleDateFormat parses. The clear icon is shown
     * because the field is no longer empty.
     */
    private void initSearch() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        String time = format.format(date).substring(0, 7);
        etMonth.setText(time);
        clearMonth.setVisibility(View.VISIBLE);
        // Called after the prefill so that setting the month does not send a request of its own.
        initEt();
    }

    private void initEt() {
        etMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the text resets to page 1 and sends a new request. That includes
                // each typed character, the month written by onTimeSelect and clearing by the
                // icon.
                pager = 1;
                getSignRateData(pager);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same as the month watcher: each character, suggestion pick or clear reloads page
                // 1 with the new name.
                pager = 1;
                getSignRateData(pager);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Opens the month picker on the month already in etMonth, or on the current time when the
     * field is empty. Text that does not parse as yyyy-MM is only logged, and the picker keeps its
     * previous selection.
     */
    private void shoeTimeDialog() {
        try {
            String s = etMonth.getText().toString();
            if (TextUtils.isEmpty(s)) {
                mTimePicker.setSelectedDate(System.currentTimeMillis());
            } else {
                Date date = sSimpleDateFormat.parse(s);
                mTimePicker.setSelectedDate(date.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();
    }

    //搜索提示
    private void showNameDialog() {
        // Picking a suggestion writes it into etName, and that setText fires the etName watcher,
        // which reloads page 1.
        SelectDialog.SelectDialogListener listener = (view, window, position, values) -> {
            etName.setText(searchDataStr.get(position));
            clearName.setVisibility(View.VISIBLE);
        };
        showDialog(listener, searchDataStr, false);
    }

    /**
     * 显示选择对话框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list, boolean cancelOnTouchOutside) {
        // The newest dialog replaces the field. It is shown only while the activity is not
        // finishing, but it is returned either way.
        dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, list, cancelOnTouchOutside);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Adds each row's consignee or carrier name according to rateStr, then removes repeats while
     * keeping the order in which names first appeared.
     */
    private void initSearchData(List<SignRateBean.DataBean> data) {
        for (SignRateBean.DataBean bean : data) {
            if (rateStr.equals("ownLogistCenter") | rateStr.equals("ownLogistArea")) {
                searchDataStr.add(bean.getConsignee_name());
            } else {
                searchDataStr.add(bean.getCarrier_name());
            }
        }
        searchDataStr = removeDuplicate(searchDataStr);
    }

    /**
     * Deduplicates in place through a LinkedHashSet, so the first-appearance order is kept and the
     * caller's own list object is returned; for example, [A, B, A] becomes [A, B].
     */
    public List<String> removeDuplicate(List<String> list) {
        Set<String> set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * Builds the month picker once, limited to the span between the two fixed timestamps with the
     * end excluded; the chosen month arrives in onTimeSelect.
     */
    private void initTime() {
        mTimePicker = new TimePicker.Builder(this, 3, this)
                .setContainsEndDate(false)
                .setRangDate(TimeUtil.getLongFromString("2017-12-31 12:00"), TimeUtil.getLongFromString("2060-12-31 12:00"))
                .create();
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("请选择月份");
    }

    @Override
    public void onTimeSelect(TimePicker v, Date date) {
        // Writing the chosen month into etMonth triggers its watcher, so picking a month reloads
        // page 1.
        etMonth.setText(sSimpleDateFormat.format(date));
        clearMonth.setVisibility(View.VISIBLE);
    }
}
