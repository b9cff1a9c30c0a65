/*
 * Shows carrier freight settlements in a paged SmartTable, in one of two modes chosen by the
 * "flag" extra. Mode "1" lists monthly per-customer totals filtered by a month and a consignee
 * name, and tapping any cell reopens this activity in mode "2" for that row. Mode "2" lists the
 * single orders behind a row, and tapping an order number opens SettleHydDetailActivity. onCreate
 * fills the request filters, initCouml builds the columns for the mode, and getMonthList loads a
 * page. Its callback updates the paging fields and passes the rows to setListData, which builds
 * the table and, through initData, wires cell clicks. pager holds the requested page and
 * shownPager the page on screen.
 */
package com.taldania.taldania.activity.business.settlement;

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
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.utils.imageutil.SelectDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

/**
 * Description:结算单列表
 */
@InjectLayout(R.layout.activity_settlement)
public class SettlementActivity extends BaseTwoActivity {

    /**
     * View fields below are filled by SettlementActivity$$ViewBinder, so their names and types
     * must match what it casts to.
     */
    ImageView headerLeft;
    TextView pageNum;
    LinearLayout llSearch;
    TextView headerText;
    TextView noData;
    LinearLayout llData;
    SmartTable<SettlementBean.DataBean> smartTable;
    LinearLayout llMonth;
    EditText etMonth;
    IconFontTextView clearMonth;
    LinearLayout llType;
    TextView etType;
    IconFontTextView clearType;
    TextView tvYjf;
    TextView tvDjf;
    LinearLayout tab;
    View vYjf;
    View vDjf;
    View view;

    /**
     * Session cookie read from SPUtils in onCreate and sent with every list request.
     */
    private String cookie;
    /**
     * Starts as the stored user name, and mode "2" replaces it with the tapped row's partner code.
     */
    private String partnerCodeText;
    private String consignmentSationID;
    private String receivingStationID;
    private String consigneeClientAccountText;
    private String monthText;
    private String fromOrderTypeText;
    private String stateText;
    private String id;
    private String type;
    /**
     * Page being requested; it can run ahead of shownPager until the response arrives and is
     * rolled back on an empty page or an error.
     */
    private int pager;
    // The page whose rows are on screen.
    private int shownPager = 1;
    /**
     * Rebuilt on each loaded page with the rows of that page only.
     */
    private PageTableData<SettlementBean.DataBean> tableData;
    private SelectDialog dialog;//选择器
    private String consigneeNameText;
    /**
     * Scratch value for the row number being built in setListData.
     */
    private String numberText;//序号
    /**
     * "1" for the monthly summary, "2" for the per-order detail; most branches in this class
     * switch on it.
     */
    private String flag;
    /**
     * Consignee names gathered from summary rows, offered as choices in the consignee dialog.
     */
    private List<String> typeData = new ArrayList<>();
    /**
     * Columns are created in initCouml; those that belong only to the other mode stay null.
     */
    private Column<String> no;
    private Column<String> number;
    private Column<String> from_order_date;
    private Column<String> from_order_no;
    private Column<String> bill_date;
    private Column<String> goods_name;
    private Column<String> state_text;//账单状态
    private Column<String> consignee_client_account;
    private Column<String> consignment_station_name;
    private Column<String> balance_month;
    private Column<String> pay_mode_text;
    private Column<Integer> total_order_count;
    private Column<Double> total_charge_packing_quantity;
    private Column<Double> total_charge_weight;
    private Column<Double> total_charge_volume;
    private Column<String> settlement_accounts_mode_text;
    private Column<Integer> total_times;
    private Column<Double> transport_fee;//运费
    private Column<Double> delivery_fee;
    private Column<Double> total_charge_amount;//计费金额
    private Column<Double> settlement_accounts_amount;
    private Column<String> receiving_station_name;
    private Column<String> consignee_name;

    /**
     * The flag must be read before initCouml, because the set of columns built depends on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取用户的partnerCode
        partnerCodeText = SPUtils.getString(this, "name");
        // Key and value are passed through as given to Appi.listSettlement.
        cookie = SPUtils.getString(this,"Cookie");

        // A missing "flag" extra would make every equals call in this class fail.
        flag = getIntent().getStringExtra("flag");
        //设置内间距
        int padding = DensityUtils.dp2px(this, 10);
        // Padding is applied to the config before any table data is set.
        smartTable.getConfig().setVerticalPadding(padding);//设置表格内容垂直间距
        smartTable.getConfig().setColumnTitleVerticalPadding(padding);//设置Column标题垂直间距
        // Both modes start on page 1.
        pager = 1;
        initCouml();//初始化列头
        // In summary mode the search bar and tabs are hidden and the month field becomes the main
        // filter.
        if (flag.equals("1")) {
            llSearch.setVisibility(View.GONE);
            tab.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            //获取上一页传过来的结算单数据
            Intent intent = getIntent();
            // The row handed over is a SettlementItenBean.DataBean, not a SettlementBean.DataBean
            // as in mode "2".
            SettlementItenBean.DataBean dataBean = (SettlementItenBean.DataBean) intent.getSerializableExtra("info");
            // Empty strings make the request leave state, customer account and stations
            // unfiltered.
            stateText = "";
            id = dataBean.getId();
            fromOrderTypeText = dataBean.getFrom_order_type();
            consigneeClientAccountText = "";
            consignmentSationID = "";
            receivingStationID = "";
            // The month is filled in before initMonthAndType adds its watchers, so this setText
            // does not start a second load next to the one at the end of onCreate.
            etMonth.setText(dataBean.getBalance_month());
            clearMonth.setVisibility(View.VISIBLE);

            headerText.setText("承运商运费结算单");
            // Only summary mode reacts to typing or picking in the month and consignee fields.
            initMonthAndType();
        } else if(flag.equals("2")){
            // Detail mode copies every filter from the tapped summary row so the request returns
            // that row's orders.
            llSearch.setVisibility(View.GONE);
            tab.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            headerText.setText("承运商运费结算单明细");
            // type and id are passed on unchanged by click, clickI and clickD when opening further
            // detail screens.
            type = getIntent().getStringExtra("type");
            id = getIntent().getStringExtra("id");
            SettlementBean.DataBean dataBean = (SettlementBean.DataBean) getIntent().getSerializableExtra("info");
            monthText = dataBean.getBalance_month();
            partnerCodeText = dataBean.getPartner_code();
            fromOrderTypeText = dataBean.getFrom_order_type();
            stateText = dataBean.getState();
            consignmentSationID = dataBean.getConsignment_station();
            receivingStationID = dataBean.getReceiving_station();
            consigneeClientAccountText = dataBean.getConsignee_client_account();
            // No consignee name filter is applied to the detail list.
            consigneeNameText = "";
        }
        // First load in either mode; in mode "1" it is dropped with a toast if the month is still
        // empty.
        getMonthList(pager);
    }

    /**
     * Any change to either filter field restarts from page 1 with the new value, including
     * clearing it through the clear buttons.
     */
    private void initMonthAndType() {
        etType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Resetting the field before the call keeps pager in step with the page actually
                // requested.
                pager = 1;
                getMonthList(pager);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pager = 1;
                getMonthList(pager);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The parameter hides the field. The callback uses the parameter for the page label, stores
     * it in the field when rows arrive, and moves the field back when a page comes back empty.
     */
    private void getMonthList(int pager) {
        // Summary mode reads its filters from the fields on every call, so a request always uses
        // what is on screen.
        if (flag.equals("1")) {
            monthText = etMonth.getText().toString().trim();
            consigneeNameText = etType.getText().toString().trim();
            // Without a month the request is not sent and pager keeps whatever value the caller
            // set.
            if (TextUtils.isEmpty(monthText)) {
                ToastUtils.s("请选择月份");
                return;
            }
        }
        // The page number is sent as a string, and flag is sent too so the server knows which list
        // to return.
        Appi.listSettlement(this, cookie, pager + "", "2", partnerCodeText, monthText,
                stateText, fromOrderTypeText, consigneeClientAccountText, consigneeNameText,
                flag, consignmentSationID, receivingStationID, id, new AppGsonCallback<SettlementBean>(new RequestModel(this)) {
                    @Override
                    public void onResponseOK(SettlementBean result, int num) {
                        // Calls the base callback first, before the lists are touched.
                        super.onResponseOK(result, num);
                        List<SettlementBean.DataBean> dataBeans = result.getData();
                        // Uses the page this request asked for, not the field, which a later click
                        // may already have changed.
                        if (pager == 1 && dataBeans.size() == 0) {
                            llData.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            // A non-empty page, or an empty page past the first, keeps the table
                            // visible; on an empty later page the previous rows stay on screen.
                            llData.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            if (dataBeans.size() > 0 && dataBeans != null) {
                                // The field is set before setListData, which reads it to number
                                // the rows.
                                SettlementActivity.this.pager = pager;
                                shownPager = pager;
                                pageNum.setText("第" + pager + "页");
                                setListData(dataBeans);
                            } else {
                                if (pager != 1) {
                                    // Steps back only if no newer request has moved the field
                                    // since this one was sent; e.g. shown page 3, tap right to ask
                                    // for 4, an empty answer puts pager back to 3.
                                    if (SettlementActivity.this.pager == pager) {
                                        SettlementActivity.this.pager--;
                                    }
                                    ToastUtils.s("暂无数据");
                                } else {
                                    ToastUtils.s("已是第一页");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.d("OkHttpRequest",e.toString());
                        // A failed request restores the shown page, unless another request has
                        // changed pager in the meantime; e.g. shown 2, request 3 fails, pager
                        // returns to 2.
                        if (SettlementActivity.this.pager == pager) {
                            SettlementActivity.this.pager = shownPager;
                        }
                    }
                });
    }

    /**
     * Copies each response row into a new bean holding only the fields the mode's columns use,
     * plus the running row number.
     */
    private void setListData(List<SettlementBean.DataBean> data) {
        List<SettlementBean.DataBean> tableDatas=new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Numbers rows as if each page held 200 rows; on page 3 the fifth row (i = 4) gets (3
            // - 1) * 200 + 4 + 1 = 405.
            numberText=(SettlementActivity.this.pager-1)*200+i+1+"";
            SettlementBean.DataBean dataBean =  data.get(i);
            if(flag.equals("1")){
                // Names from every loaded summary page are added, then deduplicated below.
                typeData.add(dataBean.getConsignee_name());
                // The summary constructor takes the month and per-customer totals; the detail
                // constructor below takes order fields, including from_order_id for the order
                // link.
                tableDatas.add(new SettlementBean.DataBean(numberText,dataBean.getBalance_month(),dataBean.getConsignee_client_account(),
                        dataBean.getConsignee_name(),dataBean.getConsignment_station_name(),dataBean.getReceiving_station_name(),dataBean.getTotal_order_count(),
                        dataBean.getTotal_charge_packing_quantity(),dataBean.getTotal_charge_weight(),
                        dataBean.getTotal_charge_volume(),dataBean.getTransport_fee(),dataBean.getTotal_times(),dataBean.getDelivery_fee(),
                        dataBean.getSettlement_accounts_amount(),dataBean.getPartner_code(),dataBean.getFrom_order_type(),dataBean.getState(),
                        dataBean.getConsignment_station(),dataBean.getReceiving_station(),dataBean.getState_text()));
            } else {
                tableDatas.add(new SettlementBean.DataBean(numberText,dataBean.getFrom_order_date(),dataBean.getFrom_order_no(),dataBean.getBill_date(),
                        dataBean.getNo(),dataBean.getGoods_name(),dataBean.getConsignee_client_account(),dataBean.getConsignee_name(),dataBean.getConsignment_station_name(),
                        dataBean.getReceiving_station_name(),dataBean.getTotal_order_count(),dataBean.getTotal_charge_packing_quantity(),dataBean.getTotal_charge_weight(),
                        dataBean.getTotal_charge_volume(),dataBean.getTotal_charge_amount(),dataBean.getTotal_times(),dataBean.getDelivery_fee(),dataBean.getSettlement_accounts_amount(),
                        dataBean.getPartner_code(),dataBean.getFrom_order_type(),dataBean.getState(),dataBean.getSettlement_accounts_mode_text(),dataBean.getPay_mode_text(),
                        dataBean.getFrom_order_id(),dataBean.getState_text()));
            }
        }

        if (flag.equals("1")) {
            // Keeps the first occurrence of each name in arrival order, so repeated loads do not
            // grow the dialog list with copies.
            typeData=removeDuplicate(typeData);
            // Column order here sets each column's index, and index 0 is the row number in both
            // modes.
            tableData = new PageTableData<>("示例物流", tableDatas, number,balance_month, consignee_client_account, consignee_name, consignment_station_name,
                    receiving_station_name, total_order_count, total_charge_packing_quantity, total_charge_weight, total_charge_volume,
                    transport_fee, total_times, delivery_fee, settlement_accounts_amount, state_text);
        }else if(flag.equals("2")){
            tableData = new PageTableData<>("示例物流结算明细", tableDatas, number,from_order_date,from_order_no,
                    bill_date, no, goods_name,consignee_client_account, consignee_name, consignment_station_name,
                    receiving_station_name, total_order_count, total_charge_packing_quantity, total_charge_weight, total_charge_volume,
                    total_charge_amount, total_times, delivery_fee, settlement_accounts_amount,settlement_accounts_mode_text,pay_mode_text, state_text);
            // position indexes this page's tableDatas list, so the tapped order number opens the
            // detail screen for that order's from_order_id.
            from_order_no.setOnColumnItemClickListener((column, value, s, position) -> {
                startIntent(SettleHydDetailActivity.class,"id",tableDatas.get(position).getFrom_order_id());
            });
        }
        // Called only after tableData is built, because initSmarttable hands tableData to the
        // table.
        initData(tableDatas);
    }

    /**
     * In detail mode the order-number column gets its own text color so it reads as a link.
     */
    private void initData(List<SettlementBean.DataBean> data) {
        if(flag.equals("2")){
            BaseCellBackgroundFormat cellBackgroundFormat = new BaseCellBackgroundFormat<CellInfo>() {
                @Override
                public int getTextColor(CellInfo cellInfo) {
                    // Index 2 is the order-number column in the detail column order (row number,
                    // order date, order number), and the name check keeps other columns at that
                    // index unaffected.
                    if (cellInfo.col == 2&&cellInfo.column.getColumnName().equals("货运单号")) {
                        return ContextCompat.getColor(SettlementActivity.this, R.color.shape);
                    }
                    return 0;
                }

                @Override
                public int getBackGroundColor(CellInfo cellInfo) {
                    return 0;
                }
            };
            // Set before initSmarttable assigns the data.
            smartTable.getConfig().setContentCellBackgroundFormat(cellBackgroundFormat);
        }
        initSmarttable(smartTable);
        // In summary mode every column opens the detail view for the tapped row; the three click
        // helpers differ only in the column's value type.
        if(flag.equals("1")){
            click(number,data);
            click(balance_month,data);
            click(consignee_client_account,data);
            click(consignee_name,data);
            click(consignment_station_name,data);
            click(receiving_station_name,data);
            click(state_text,data);
            clickI(total_order_count,data);
            clickI(total_times,data);
            clickD(total_charge_packing_quantity,data);
            clickD(total_charge_weight,data);
            clickD(total_charge_volume,data);
            clickD(transport_fee,data);
            clickD(delivery_fee,data);
            clickD(settlement_accounts_amount,data);
        }
    }

    /**
     * Styles the table and attaches the current tableData; it runs again for each loaded page.
     */
    private void initSmarttable(SmartTable smartTable) {
        smartTable.getConfig().setShowTableTitle(false);//隐藏表格标题
        smartTable.getConfig().setShowXSequence(false).setShowYSequence(false);//隐藏默认自带的序号
        smartTable.getConfig().setContentStyle(new FontStyle(DensityUtils.sp2px(this, 15), Color.parseColor("#333333")));
        smartTable.getConfig().setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(this, 15), Color.parseColor("#333333")));
        smartTable.getConfig().setCountStyle(new FontStyle(DensityUtils.sp2px(this, 16), Color.BLACK));
        smartTable.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(Color.parseColor("#fafafa")));
        if(flag.equals("1")){
            // Only summary mode shows a totals row, which sums the columns marked with
            // setAutoCount in initCouml.
            tableData.setShowCount(true);//显示合计
        }
        smartTable.setTableData(tableData);
    }

    /**
     * Must run before any page is loaded, since setListData and initData use these columns.
     */
    private void initCouml() {
        number = new Column<>("序号", "number");
        // Fixing the row-number column keeps it in view while the other columns scroll sideways.
        number.setFixed(true);//冻结列
        number.setAutoCount(true);//列合计
        // Each Column binds a header title to the bean property whose name is given as its second
        // argument.
        if(flag.equals("1")) {
            balance_month = new Column<>("月份", "balance_month");
        }else if(flag.equals("2")){
            from_order_date = new Column<>("货运单创建时间", "from_order_date");
            from_order_no = new Column<>("货运单号", "from_order_no");
            bill_date = new Column<>("结算单创建时间", "bill_date");
            no = new Column<>("结算单号", "no");
            goods_name = new Column<>("货物名称", "goods_name");
        }
        consignee_client_account = new Column<>("客户卡号", "consignee_client_account");
        consignee_name = new Column<>("客户姓名", "consignee_name");
        consignment_station_name = new Column<>("出发站", "consignment_station_name");
        receiving_station_name = new Column<>("目的站", "receiving_station_name");
        total_order_count = new Column<>("票数", "total_order_count");
        total_order_count.setAutoCount(true);
        total_charge_packing_quantity = new Column<>("件数", "total_charge_packing_quantity");
        total_charge_packing_quantity.setAutoCount(true);
        total_charge_weight = new Column<>("重量（KG）", "total_charge_weight");
        total_charge_weight.setAutoCount(true);
        total_charge_volume = new Column<>("立方", "total_charge_volume");
        total_charge_volume.setAutoCount(true);
        if(flag.equals("1")) {
            transport_fee = new Column<>("运费（元）", "transport_fee");
            transport_fee.setAutoCount(true);
        }else if(flag.equals("2")){
            total_charge_amount = new Column<>("计费金额", "total_charge_amount");
        }
        total_times = new Column<>("趟数", "total_times");
        total_times.setAutoCount(true);
        delivery_fee = new Column<>("送货费", "delivery_fee");
        delivery_fee.setAutoCount(true);
        settlement_accounts_amount = new Column<>("结算金额（元）", "settlement_accounts_amount");
        settlement_accounts_amount.setAutoCount(true);
        if (flag.equals("2")) {
            settlement_accounts_mode_text = new Column<>("结算方式", "settlement_accounts_mode_text");
            pay_mode_text = new Column<>("支付方式", "pay_mode_text");
        }
        state_text = new Column<>("账单状态", "state_text");

        // Left-aligns the columns that exist in both modes, then the ones only the current mode
        // has.
        initColumLeft(consignee_client_account);
        initColumLeft(consignee_name);
        initColumLeft(consignment_station_name);
        initColumLeft(receiving_station_name);
        initColumLeft(total_order_count);
        initColumLeft(total_charge_packing_quantity);
        initColumLeft(total_charge_weight);
        initColumLeft(total_charge_volume);
        initColumLeft(total_times);
        initColumLeft(delivery_fee);
        initColumLeft(settlement_accounts_amount);
        initColumLeft(state_text);

        // The else branch runs for any flag other than "1", relying on mode "2" having created
        // those columns.
        if (flag.equals("1")) {
            initColumLeft(balance_month);
            initColumLeft(transport_fee);
        }else{
            initColumLeft(from_order_date);
            initColumLeft(from_order_no);
            initColumLeft(bill_date);
            initColumLeft(no);
            initColumLeft(goods_name);
            initColumLeft(settlement_accounts_mode_text);
            initColumLeft(pay_mode_text);
            initColumLeft(total_charge_amount);
        }
    }

    /**
     * Aligns cell text and header title the same way so values sit under their titles.
     */
    private void initColumLeft(Column column) {
        column.setTextAlign(Paint.Align.LEFT);
        column.setTitleAlign(Paint.Align.LEFT);
    }

    /**
     * position refers to the data list of the page these listeners were set up for, and the tapped
     * bean goes to the new screen as "info".
     */
    private void click(Column<String> column, List<SettlementBean.DataBean> data) {
        column.setOnColumnItemClickListener((column1, value, s, position) -> {
            Intent intent = new Intent(SettlementActivity.this, SettlementActivity.class);
            intent.putExtra("info",data.get(position));
            intent.putExtra("flag","2");
            intent.putExtra("type",type);
            intent.putExtra("id",id);
            startActivity(intent);
        });
    }
    private void clickI(Column<Integer> column, List<SettlementBean.DataBean> data) {
        column.setOnColumnItemClickListener((column1, value, s, position) -> {
            Intent intent = new Intent(SettlementActivity.this, SettlementActivity.class);
            intent.putExtra("info",data.get(position));
            intent.putExtra("flag","2");
            intent.putExtra("type",type);
            intent.putExtra("id",id);
            startActivity(intent);
        });
    }
    private void clickD(Column<Double> column, List<SettlementBean.DataBean> data) {
        column.setOnColumnItemClickListener((column1, value, s, position) -> {
            Intent intent = new Intent(SettlementActivity.this, SettlementActivity.class);
            intent.putExtra("info",data.get(position));
            intent.putExtra("flag","2");
            intent.putExtra("type",type);
            intent.putExtra("id",id);
            startActivity(intent);
        });
    }

    /**
     * Single handler for every view the binder wires a click to, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.clear_month:
                // Clearing the text triggers the field's watcher, which reloads from page 1
                // without the filter.
                clearMonth.setVisibility(View.GONE);
                etMonth.setText("");
                break;
            case R.id.clear_type:
                clearType.setVisibility(View.GONE);
                etType.setText("");
                break;
            case R.id.et_month:
                shoeTimeDialog();
                break;
            case R.id.et_type:
                // The list is filled only by summary pages, so the dialog opens only after at
                // least one page with names has loaded.
                if (typeData.size() > 0) {
                    showTypeDialog();
                }
                break;
            case R.id.left:
                // Page 1 is the lower bound; the previous page is requested with the field already
                // lowered.
                if (pager >= 2) {
                    pager--;
                    getMonthList(pager);
                } else {
                    ToastUtils.s("已经是第一页");
                }
                break;
            case R.id.right:
                // No upper bound is kept here; an empty answer for the new page moves pager back
                // in the callback.
                pager++;
                getMonthList(pager);
                break;
            case R.id.two_search:
                // A new search always starts again from the first page.
                pager = 1;
                getMonthList(pager);
                break;
            // Both tabs only differ in which label and indicator are highlighted; each clears the
            // state filter and reloads from page 1.
            case R.id.tv_yjf:
                tvYjf.setTextColor(Color.parseColor("#FC7B29"));
                tvDjf.setTextColor(Color.parseColor("#333333"));
                vYjf.setVisibility(View.VISIBLE);
                vDjf.setVisibility(View.GONE);
                stateText="";
                pager = 1;
                getMonthList(pager);
                break;
            case R.id.tv_djf:
                tvDjf.setTextColor(Color.parseColor("#FC7B29"));
                tvYjf.setTextColor(Color.parseColor("#333333"));
                vYjf.setVisibility(View.GONE);
                vDjf.setVisibility(View.VISIBLE);
                stateText="";
                pager = 1;
                getMonthList(pager);
                break;
        }
    }

    /**
     * Picking a name writes it to etType, whose watcher reloads page 1 filtered by that consignee.
     */
    private void showTypeDialog() {
            showDialog((parent, itemView, position, itemId) -> {
                etType.setText(typeData.get(position));
                clearType.setVisibility(View.VISIBLE);
            }, typeData, false);
    }

    /**
     * The new dialog replaces the one held in the field and is shown only while the activity is
     * not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list, boolean cancelOnTouchOutside) {
        dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, list, cancelOnTouchOutside);
        if (!this.isFinishing()) {
            //show dialog
            dialog.show();
        }
        return dialog;
    }

    private void shoeTimeDialog() {
    }

    /**
     * Works in place and returns the same list with the first occurrence of each value kept in
     * order; e.g. [A, B, A] becomes [A, B].
     */
    public List<String> removeDuplicate(List<String> list) {
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }
}
