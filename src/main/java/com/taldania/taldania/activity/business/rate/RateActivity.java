/*
 * Shows a paged, sorted table of carrier punctuality figures from the server, filtered by month, a
 * name and a date type. onCreate reads a role string and a title from the launching intent, builds
 * the table columns once, then loads page 1. Each filter change and each page button goes through
 * getCys, whose response sorts the rows, adds to the name suggestions and passes the rows to one
 * of four builders chosen by role and title. Each builder numbers the rows, wraps them in new
 * beans, and hands them to initData, which styles the table and makes a tap on a column open a
 * detail screen for that row. pager holds the page being requested and shownPage the page on
 * screen, so a failed or empty request can fall back.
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
 * The view fields below are set and cleared by RateActivity$$ViewBinder, which writes them
 * directly, so they keep package access and the exact names it uses.
 */
@InjectLayout(R.layout.activity_logistics_rate)
public class RateActivity extends BaseTwoActivity implements TimePicker.OnTimeSelectListener {

    /**
     * One yyyy-MM format both parses etMonth for the picker and writes the picked month back, so
     * the field text and the picker stay in the same form.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM");


    ImageView headerLeft;
    TextView pageNum;
    TextView headerText;
    TextView noData;
    LinearLayout llData;
    SmartTable<RateBean.DataBean> smartTable;
    LinearLayout llMonth;
    EditText etMonth;
    IconFontTextView clearMonth;
    LinearLayout llName;
    EditText etName;
    TextView tvName;
    IconFontTextView clearName;
    ImageView twoSearch;

    /**
     * Replaced by a builder on every response that brings rows.
     */
    private PageTableData<RateBean.DataBean> tableData;
    private Column<String> month;
    private Column<String> carrier_name;
    private Column<String> consignment_station_name;
    private Column<String> receiving_station_name;
    private Column<Integer> shop_order_count;
    private Column<String> sign_timeliness_rate;
    private Column sign_rate;
    private Column  un_sign_count;
    private Column  sign_count; private Column timeliness_rate;
    private Column<Integer> un_timeliness_count;
    private Column<Integer> timeliness_count;
    /**
     * Only created for the bigCustomer and franchiser roles and stays null otherwise.
     */
    private Column<String> code;
    private SelectDialog dialog;
    TextView headRightText;
    /**
     * Suggestions for the name dialog, taken from response rows and kept free of duplicates.
     */
    private List<String> searchDataStr = new ArrayList<>();
    /**
     * It is the position of the chosen label in dataTypeData, sent to the server as a string; the
     * starting 2 is the third label.
     */
    private int dateTypeText = 2;//日期类型，0，1，2，3，4
    private List<String> dataTypeData = new ArrayList<>();
    TextView dataType;

    private String rateStr;
    private String title;
    private String codeText;
    /**
     * numberText, codeText and rateBean are scratch values that the builders overwrite for each
     * row.
     */
    private String numberText;
    private Column<String> number;
    /**
     * Moves to the target page before the request is sent; onError and an empty page move it back,
     * so for a short time it can differ from shownPage.
     */
    private int pager;//当前第几页
    // The page whose rows are on screen.
    private int shownPage = 1;
    private RateBean.DataBean rateBean;
    private TimePicker mTimePicker;
    private boolean isSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Positions 0 to 4 of these five labels are the values dateTypeText can take.
        dataTypeData.add("运单创建时间");
        dataTypeData.add("发车时间");
        dataTypeData.add("预计到达时间");
        dataTypeData.add("到货时间");
        dataTypeData.add("签收操作时间");


        // 10dp is converted to pixels once and used as the vertical padding of both cells and
        // column titles.
        int cellPadding = DensityUtils.dp2px(this, 10);
        smartTable.getConfig().setVerticalPadding(cellPadding);
        smartTable.getConfig().setColumnTitleVerticalPadding(cellPadding);

        // rateStr is dereferenced at once and title later in the response handling, so the
        // launching intent must carry both extras or a NullPointerException follows.
        rateStr = getIntent().getStringExtra("rate");
        title = getIntent().getStringExtra("title");
        headerText.setText(title);
        // The two customer roles and the two ownLogist roles filter by carrier, while carrier and
        // networkAgent filter by receiving station, matching the source initSearchData uses for
        // suggestions; any other role keeps the layout's own hint and label.
        if (rateStr.equals("bigCustomer") | rateStr.equals("franchiser")) {
            etName.setHint("请输入承运商");
            tvName.setText("承运商");
        } else if (rateStr.equals("carrier") | rateStr.equals("networkAgent")) {
            etName.setHint("请输入收货站");
            tvName.setText("收货站");
        } else if (rateStr.equals("ownLogistCenter") | rateStr.equals("ownLogistArea")) {
            etName.setHint("请输入承运商");
            tvName.setText("承运商");
        }
        // Order matters: initSearch fills in the default month before its watchers are attached,
        // so no request fires yet. initCys builds the columns the response builders refer to, and
        // only then does getCys ask for page 1.
        pager = 1;
        initTime();
        initSearch();
        initCys();
        getCys(pager);
    }


    /**
     * Sends the current month and name text along with the page, role, title and date type index.
     * The answer comes back asynchronously, and pager may change again in the meantime, so each
     * callback compares pager with its own page before undoing anything.
     */
    private void getCys(int page) {
        String month = etMonth.getText().toString();
        String searchName = etName.getText().toString();
        Appi.getCarrierPunctualityAnalysis(this, SPUtils.getString(this, "Cookie"), page + "", month, searchName, rateStr, title, dateTypeText + "", new AppGsonCallback<RateBean>(new RequestModel(this)) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
                // For example, on page 3 a tap on right sets pager to 4; if that request fails,
                // pager is still 4 and returns to 3. If a newer request has already moved pager,
                // it is left alone.
                if (pager == page) {
                    pager = shownPage;
                }
            }

            @Override
            public void onResponseOK(RateBean response, int id) {
                super.onResponseOK(response, id);
                List<RateBean.DataBean> data = response.getData();
                // Sorting happens before the builders number the rows, so row numbers follow the
                // sorted order.
                sortData(data);


                // An empty first page swaps the table for the no-data view, while an empty later
                // page keeps the table that is already shown.
                if (page == 1 && data.size() == 0) {
                    llData.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                } else {
                    llData.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    if (data.size() > 0 && data != null) {
                        // Suggestions, the page counters and the page label change only when rows
                        // arrive.
                        initSearchData(data);
                        pager = page;
                        shownPage = page;
                        pageNum.setText("第" + page + "页");
                        // The builder depends on the role, and the ownLogist roles are split
                        // further by title; a title that matches neither branch leaves the
                        // previous table in place.
                        if (rateStr.equals("bigCustomer") | rateStr.equals("franchiser")) {
                            setFHF(data);
                        } else if (rateStr.equals("carrier") | rateStr.equals("networkAgent")) {
                            setCYS(data);
                        } else if (rateStr.equals("ownLogistCenter") | rateStr.equals("ownLogistArea")) {
                            if (title.equals("承运商及时率（发货）")) {
                                setCFWD(data);
                            } else if (title.equals("承运商及时率（退货）")) {
                                setMDWD(data);
                            }
                        }

                    } else {
                        // For example, with pager at 2 a tap on right asks for page 3; if page 3
                        // is empty, pager goes back to 2 and a toast appears while the page 2 rows
                        // stay on screen.
                        if (page != 1) {
                            if (pager == page) {
                                pager--;
                            }
                            ToastUtils.s("暂无数据");
                        } else {
                            ToastUtils.s("已是第一页");
                        }
                    }
                }
            }
        });
    }


    //发货方
    private void setFHF(List<RateBean.DataBean> data) {
        // Builds the rows for the two customer roles with an extra unit column, which joins an
        // account and a name in full-width brackets; the （发货） title takes the consignee side and
        // the （退货） title the consigner side.
        List<RateBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Numbers rows across pages on the basis of 200 rows per page, and pager was just set
            // to this page. For example, page 2 with i = 0 gives (2 - 1) * 200 + 0 + 1 = 201.
            numberText = (pager - 1) * 200 + i + 1 + "";
            RateBean.DataBean dataBean1 = data.get(i);
            if (title.equals("承运商及时率（发货）")) {
                codeText = dataBean1.getConsignee_client_account() + "（" + dataBean1.getConsignee_name() + "）";
                rateBean = new RateBean.DataBean(numberText, dataBean1.getMonth(), dataBean1.getCarrier_name(), codeText, dataBean1.getConsignment_station_name(), dataBean1.getReceiving_station_name(), dataBean1.getShop_order_count(), dataBean1.getUn_timeliness_count(), dataBean1.getTimeliness_count(), dataBean1.getSign_count(), dataBean1.getUn_sign_count(), dataBean1.getSign_timeliness_rate(), dataBean1.getTimeliness_rate(), dataBean1.getSign_rate(), dataBean1.getName(), dataBean1.getConsigner_id(), dataBean1.getConsignee_id(), dataBean1.getBranch_name());


            } else if (title.equals("承运商及时率（退货）")) {
                codeText = dataBean1.getConsigner_client_account() + "（" + dataBean1.getConsigner_name() + "）";
                rateBean = new RateBean.DataBean(numberText, dataBean1.getMonth(), dataBean1.getCarrier_name(), codeText, dataBean1.getConsignment_station_name(), dataBean1.getReceiving_station_name(), dataBean1.getShop_order_count(), dataBean1.getUn_timeliness_count(), dataBean1.getTimeliness_count(), dataBean1.getSign_count(), dataBean1.getUn_sign_count(), dataBean1.getSign_timeliness_rate(), dataBean1.getTimeliness_rate(), dataBean1.getSign_rate(), dataBean1.getName(), dataBean1.getConsigner_id(), dataBean1.getConsignee_id(), dataBean1.getBranch_name(), dataBean1.getConsigner_name(), dataBean1.getConsignee_client_account(), dataBean1.getConsignee_name());
            }
            // List positions equal table row positions, which the row colouring and the tap
            // handlers depend on.
            list.add(rateBean);
        }

        // The column arguments set the order on screen, with the unit column placed after the
        // carrier name. The table name is never shown because initData hides the table title.
        tableData = new PageTableData<>("测试", list, number, month, carrier_name, code, consignment_station_name, receiving_station_name, shop_order_count, un_timeliness_count, timeliness_count, sign_count, un_sign_count,
                sign_timeliness_rate, timeliness_rate, sign_rate);
        initData(list);
        // initData wires every other column, so the unit column's tap handler is added here.
        click(code, list);
    }

    /**
     * For the ownLogist roles under the （退货） title: same columns as the other builders without the
     * unit column, while each bean also carries the branch name and branch ids for the detail
     * screen.
     */
    private void setMDWD(List<RateBean.DataBean> data) {
        List<RateBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            numberText = (pager - 1) * 200 + i + 1 + "";
            RateBean.DataBean dataBean1 = data.get(i);
            list.add(new RateBean.DataBean(numberText, dataBean1.getMonth(), dataBean1.getCarrier_name(), dataBean1.getConsignment_station_name(), dataBean1.getReceiving_station_name(), dataBean1.getShop_order_count(), dataBean1.getUn_timeliness_count(), dataBean1.getTimeliness_count(), dataBean1.getSign_count(), dataBean1.getUn_sign_count(), dataBean1.getSign_timeliness_rate(), dataBean1.getTimeliness_rate(), dataBean1.getSign_rate(), dataBean1.getCode(), dataBean1.getBranch_name(), dataBean1.getBranch_id(), dataBean1.getFinal_branch_id(), dataBean1.getName(), dataBean1.getBranch_id()));
        }

        tableData = new PageTableData<>("测试", list, number, month, carrier_name, consignment_station_name, receiving_station_name, shop_order_count, un_timeliness_count, timeliness_count, sign_count, un_sign_count,
                sign_timeliness_rate, timeliness_rate, sign_rate);
        initData(list);

    }

    /**
     * For the ownLogist roles under the （发货） title: each bean carries the name, the final branch
     * name and the branch ids.
     */
    private void setCFWD(List<RateBean.DataBean> data) {
        List<RateBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            numberText = (pager - 1) * 200 + i + 1 + "";
            RateBean.DataBean dataBean1 = data.get(i);
            list.add(new RateBean.DataBean(numberText, dataBean1.getMonth(), dataBean1.getCarrier_name(), dataBean1.getConsignment_station_name(), dataBean1.getReceiving_station_name(), dataBean1.getShop_order_count(), dataBean1.getUn_timeliness_count(), dataBean1.getTimeliness_count(), dataBean1.getSign_count(), dataBean1.getUn_sign_count(), dataBean1.getSign_timeliness_rate(), dataBean1.getTimeliness_rate(), dataBean1.getSign_rate(), dataBean1.getCode(), dataBean1.getName(), dataBean1.getFinal_branch_name(), dataBean1.getBranch_id(), dataBean1.getFinal_branch_id()));
        }
        tableData = new PageTableData<>("测试", list, number, month, carrier_name, consignment_station_name, receiving_station_name, shop_order_count, un_timeliness_count, timeliness_count, sign_count, un_sign_count,
                sign_timeliness_rate, timeliness_rate, sign_rate);
        initData(list);

    }

    //承运商
    private void setCYS(List<RateBean.DataBean> data) {
        // For carrier and networkAgent: each bean carries the carrier id and account alongside the
        // shared figures.
        List<RateBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            numberText = (pager - 1) * 200 + i + 1 + "";
            RateBean.DataBean dataBean1 = data.get(i);
            list.add(new RateBean.DataBean(numberText, dataBean1.getMonth(), dataBean1.getCarrier_name(), dataBean1.getConsignment_station_name(), dataBean1.getReceiving_station_name(), dataBean1.getShop_order_count(), dataBean1.getUn_timeliness_count(), dataBean1.getTimeliness_count(), dataBean1.getSign_count(), dataBean1.getUn_sign_count(), dataBean1.getSign_timeliness_rate(), dataBean1.getTimeliness_rate(), dataBean1.getSign_rate(), dataBean1.getCode(), dataBean1.getName(), dataBean1.getCarrier_id(), dataBean1.getCarrier_account()));
        }

        tableData = new PageTableData<>("测试", list, number, month, carrier_name, consignment_station_name, receiving_station_name, shop_order_count, un_timeliness_count, timeliness_count, sign_count, un_sign_count,
                sign_timeliness_rate, timeliness_rate, sign_rate);
        initData(list);

    }

    /**
     * Builds the columns once per activity; the second argument of each Column is the DataBean
     * field the table reads. Columns marked with setAutoCount feed the count row that initData
     * turns on.
     */
    private void initCys() {
        number = new Column<>("序号", "number");
        number.setFixed(true);//固定第一列，其余列可以左右滑动
        number.setAutoCount(true);
        month = new Column<>("月份", "month");
        initColumLeft(month);

        carrier_name = new Column<>("承运商名称", "carrier_name");
        initColumLeft(carrier_name);
        // The unit column exists only for the two customer roles, so setFHF is the only builder
        // that lists it.
        if (rateStr.equals("bigCustomer") | rateStr.equals("franchiser")) {
            if (title.equals("承运商及时率（发货）")) {
                code = new Column<>("收货单位", "consignee_client_account");

            } else if (title.equals("承运商及时率（退货）")) {
                code = new Column<>("发货单位", "consigner_client_account");
            }
            initColumLeft(code);
        }
        consignment_station_name = new Column<>("发货站", "consignment_station_name");
        initColumLeft(consignment_station_name);

        receiving_station_name = new Column<>("终点站", "receiving_station_name");
        initColumLeft(receiving_station_name);

        shop_order_count = new Column<>("运单数", "shop_order_count");
        shop_order_count.setAutoCount(true);
        initColumLeft(shop_order_count);

        un_timeliness_count = new Column<>("不及时数", "un_timeliness_count");
        un_timeliness_count.setAutoCount(true);
        initColumLeft(un_timeliness_count);


        timeliness_count = new Column<>("及时数", "timeliness_count");
        timeliness_count.setAutoCount(true);
        initColumLeft(timeliness_count);

        sign_count = new Column<>("签收数", "sign_count");
        sign_count.setAutoCount(true);
        initColumLeft(sign_count);

        un_sign_count = new Column<>("未签收数", "un_sign_count");
        un_sign_count.setAutoCount(true);
        initColumLeft(un_sign_count);

        sign_timeliness_rate = new Column<>("已签收及时率", "sign_timeliness_rate");
        sign_timeliness_rate.setAutoCount(true);
        initColumLeft(sign_timeliness_rate);

        timeliness_rate = new Column<>("总及时率", "timeliness_rate");
        timeliness_rate.setAutoCount(true);
        initColumLeft(timeliness_rate);

        sign_rate = new Column<>("签收率", "sign_rate");
        sign_rate.setAutoCount(true);
        initColumLeft(sign_rate);

    }

    /**
     * Left-aligns both the cell text and the title of a column, and is applied to every column
     * except the row number.
     */
    private void initColumLeft(Column column) {
        column.setTextAlign(Paint.Align.LEFT);
        column.setTitleAlign(Paint.Align.LEFT);


    }


    /**
     * Receives every click the binder wires up and dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;

            case R.id.two_search://搜索

                // A new search always starts again from page 1.
                pager = 1;
                getCys(pager);
                break;
            case R.id.et_month:
                shoeTimeDialog();
                break;
            case R.id.clear_month:
                clearMonth.setVisibility(View.GONE);
                etMonth.setText("");


                break;
            case R.id.et_name:
                // The name list only opens once a response with rows has filled in the
                // suggestions.
                if (searchDataStr.size() > 0) {
                    showNameDialog();
                }

                break;
            case R.id.clear_name:
                clearName.setVisibility(View.GONE);
                etName.setText("");


                break;
            case R.id.left:
                // pager stays at 1 or higher, and a tap on page 1 only shows a toast.
                if (pager >= 2) {
                    pager = pager - 1;
                    getCys(pager);
                } else {
                    ToastUtils.s("已经是第一页");
                }
                break;
            case R.id.right:
                // Advances without knowing how many pages exist, and getCys moves back if the new
                // page is empty or the request fails.
                pager = pager + 1;
                getCys(pager);
                break;
            case R.id.dataType:
                if (dataTypeData.size() > 0) {
                    showDateTypeDialog();
                }
                break;
        }
    }

    /**
     * The tapped position becomes dateTypeText, and the table reloads from page 1 with that date
     * type.
     */
    private void showDateTypeDialog() {
        dialog = showDialog((parent, view, position, id) -> {
            dataType.setText("（" + dataTypeData.get(position) + "）");
            dateTypeText = position;
            pager = 1;
            getCys(pager);
        }, dataTypeData, false);
    }

    /**
     * Putting the chosen name into etName fires its watcher, which reloads page 1, so no explicit
     * request is needed here.
     */
    private void showNameDialog() {
        dialog = showDialog((parent, view, position, id) -> {
            etName.setText(searchDataStr.get(position));
            clearName.setVisibility(View.VISIBLE);

        }, searchDataStr, false);

    }

    /**
     * Opens the detail screen for the bean at the tapped position in the given list, passing along
     * role, title and date type. Each new table registers the listener again, so it indexes the
     * current page's rows.
     */
    private void click(Column<String> column, List<RateBean.DataBean> list) {
        column.setOnColumnItemClickListener((column1, value, o, position) -> {
            Intent intent = new Intent(RateActivity.this, RateDetailActivity.class);
            intent.putExtra("info", list.get(position));
            intent.putExtra("type", rateStr);
            intent.putExtra("title", title);
            intent.putExtra("dateType", dateTypeText + "");
            startActivity(intent);

        });


    }

    /**
     * Same as click, for the Integer columns.
     */
    private void clickI(Column<Integer> column, List<RateBean.DataBean> list) {
        column.setOnColumnItemClickListener((column1, value, o, position) -> {
            Intent intent = new Intent(RateActivity.this, RateDetailActivity.class);
            intent.putExtra("info", list.get(position));
            intent.putExtra("type", rateStr);
            intent.putExtra("title", title);
            intent.putExtra("dateType", dateTypeText + "");
            startActivity(intent);

        });


    }

    /**
     * Applies the table style and data again for every new set of rows, then registers tap
     * handlers on every column except the unit column.
     */
    private void initData(List<RateBean.DataBean> list) {
        BaseCellBackgroundFormat<CellInfo> format = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getTextColor(CellInfo cellInfo) {
                // cellInfo.row indexes list, so a row with any untimely waybill is drawn in red in
                // every column; a count of 3 turns the row red, while 0 keeps it dark grey.
                int position = cellInfo.row;
                if (list.get(position).getUn_timeliness_count() > 0) {
                    return ContextCompat.getColor(RateActivity.this, R.color.red);
                } else {
                    return Color.parseColor("#333333");
                }
            }

            @Override
            public int getBackGroundColor(CellInfo t) {
                // Returns 0 for every cell whatever its row.
                return 0;
            }

        };


        smartTable.getConfig().setContentCellBackgroundFormat(format);
        smartTable.getConfig().setShowTableTitle(false);
        // The table title and the row and column sequence headers are hidden, and the fixed number
        // column gives the row numbers.
        smartTable.getConfig().setShowXSequence(false).setShowYSequence(false);
        smartTable.getConfig().setContentStyle(new FontStyle(DensityUtils.sp2px(this, 15), Color.parseColor("#333333")));
        smartTable.getConfig().setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(this, 15), Color.parseColor("#333333")));
        smartTable.getConfig().setCountStyle(new FontStyle(DensityUtils.sp2px(this, 16), Color.BLACK));
        smartTable.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(Color.parseColor("#fafafa")));
        // Turns on the count row for the columns that initCys marked with setAutoCount.
        tableData.setShowCount(true);
        smartTable.setTableData(tableData);

        click(number, list);
        click(month, list);
        click(carrier_name, list);
        click(consignment_station_name, list);
        click(receiving_station_name, list);
        click(sign_timeliness_rate, list);
        click(timeliness_rate, list);
        click(sign_rate, list);
        clickI(timeliness_count, list);
        clickI(un_timeliness_count, list);
        clickI(shop_order_count, list);
        clickI(sign_count, list);
        clickI(un_sign_count, list);

    }


    /**
     * The first seven characters of a yyyy-MM-dd date are yyyy-MM, the same form sSimpleDateFormat
     * uses, so the picker can parse this default.
     */
    private void initSearch() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String month = simpleDateFormat.format(curDate).substring(0, 7);
        etMonth.setText(month);
        clearMonth.setVisibility(View.VISIBLE);
        // Watchers are attached only after the default month is set, so setting it does not send a
        // request of its own.
        initEt();

    }

    /**
     * Every text change in either field resets to page 1 and sends a new request, which includes
     * each keystroke typed into etName and each text set by code.
     */
    private void initEt() {
        etMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pager = 1;
                getCys(pager);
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
                        pager = 1;
                        getCys(pager);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                }

        );
    }


    /**
     * Preselects the picker from etMonth, or from now when it is empty; text that does not parse
     * as yyyy-MM is only logged, and the picker opens with its earlier selection.
     */
    private void shoeTimeDialog() {
        try {
            String monthStr = etMonth.getText().toString();
            if (TextUtils.isEmpty(monthStr)) {
                mTimePicker.setSelectedDate(System.currentTimeMillis());
            } else {
                Date monthDate = sSimpleDateFormat.parse(monthStr);
                mTimePicker.setSelectedDate(monthDate.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();
    }


    /**
     * Creates and stores the dialog every time, but shows it only while the activity is not
     * finishing.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names, boolean isTouchOut) {
        dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names, isTouchOut);
        if (!RateActivity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Adds to the suggestions already collected rather than replacing them, so names from earlier
     * pages and filters stay on offer, with duplicates then removed.
     */
    private void initSearchData(List<RateBean.DataBean> data) {
        for (RateBean.DataBean dataBean : data) {
            // The carrier roles offer receiving station names. Every other role offers carrier
            // names.
            if (rateStr.equals("carrier") | rateStr.equals("networkAgent")) {
                searchDataStr.add(dataBean.getReceiving_station_name());
            } else {
                searchDataStr.add(dataBean.getCarrier_name());

            }

        }
        searchDataStr = removeDuplicate(searchDataStr);

    }

    /**
     * Changes the given list in place and returns it, keeping the first occurrence of each value
     * in order; ["A", "B", "A"] becomes ["A", "B"].
     */
    public List<String> removeDuplicate(List<String> list) {
        Set<String> set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }


    /**
     * Sorts the response list in place, lowest signed timeliness rate first.
     */
    private void sortData(List<RateBean.DataBean> data) {
        Collections.sort(data, new order());

    }

    // Orders rows by their signed timeliness rate, parsed from a percent string
    class order implements Comparator<RateBean.DataBean> {
        /**
         * These fields belong to the comparator instance and are reset at the start of each
         * comparison.
         */
        private double lhsDouble;
        private double rhsDouble;
        @Override
        public int compare(RateBean.DataBean o1, RateBean.DataBean o2) {
            lhsDouble = 0;
            rhsDouble = 0;
            // A rate without a percent sign counts as 0, and so does one that fails to parse.
            if(o1.getSign_timeliness_rate().contains("%") ){
                NumberFormat nf = NumberFormat.getPercentInstance();
                try {
                    // A percent parse in the default locale turns "85%" into 0.85, and multiplying
                    // by 100 gives 85.0.
                    lhsDouble = Double.valueOf (nf.parse (o1.
                            getSign_timeliness_rate()).doubleValue() * 100 );

                } catch (ParseException e) {

                }
            }

            if(o2.getSign_timeliness_rate().contains("%")){
                NumberFormat nf = NumberFormat.getPercentInstance();
                try {
                    rhsDouble = Double.valueOf (nf.parse (o2.getSign_timeliness_rate()). doubleValue() * 100 );

                } catch (ParseException e) {

                }
            }

            // For example, "85%" against "9.5%" compares 85.0 with 9.5 and returns a positive
            // value, so the 9.5% row comes first.
            BigDecimal b1 = new BigDecimal(lhsDouble);
            BigDecimal b2 = new BigDecimal(rhsDouble);
            return b1.compareTo(b2);
        }
    }

    /**
     * Builds the month picker once and reuses it; the range bounds the months that can be picked,
     * and the activity receives the choice through onTimeSelect.
     */
    private void initTime() {
        mTimePicker = new TimePicker.Builder(this, 3, this)
                .setContainsEndDate(false)
                .setRangDate(TimeUtil.getLongFromString("2017-12-31 12:00"), TimeUtil.getLongFromString("2060-12-31 12:00"))
                .create();
        // A tap outside the picker dialog closes it without making a selection.
        mTimePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePicker.getTopBar().getTitleView().setText("请选择月份");
    }

    /**
     * Writing the month into etMonth fires its watcher, which reloads page 1 for that month; the
     * clear icon comes back because a value is now present.
     */
    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        etMonth.setText(sSimpleDateFormat.format(date));
        clearMonth.setVisibility(View.VISIBLE);
    }
}
