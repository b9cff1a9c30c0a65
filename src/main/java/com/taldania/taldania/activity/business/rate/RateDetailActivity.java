/*
 * Shows one rate's shipment detail as a paged table. onCreate reads the intent extras, builds the
 * columns with initShf, and fetches page 1 from one of two endpoints picked by title: the
 * sign-rate query for 客户签收率 and the punctuality query for any other title. Each page that returns
 * rows is rebuilt into fresh table data by setSHF, and the left and right clicks change the
 * requested page. pager holds the page last asked for and shownPage the page on screen; the
 * callbacks use both to roll pager back after a failure or an empty later page.
 */
package com.taldania.taldania.activity.business.rate;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

/**
 * 费率明细：客户签收率明细及其他费率明细，分页显示
 */
@InjectLayout(R.layout.activity_logistics_rate_detail)
public class RateDetailActivity extends BaseTwoActivity {
    /**
     * These view fields are package-private so the generated binder in the same package can assign
     * them; its unbind sets them back to null.
     */
    SmartTable<RateDetailBean.DataBean> smartTable;
    ImageView headerLeft;
    TextView pageNum;
    TextView headerText;
    /* 序号 */
    private Column<String> number;
    /* 承运商 */
    private Column<String> carrier_name;
    /* 发货单位 */
    private Column<String> consigner_name;
    /* 收货单位 */
    private Column<String> consignee_name;
    /* 货运单号 */
    private Column<String> bill_no;
    /* 发车时间 */
    private Column<String> start_departing_date;
    /* 预计到达时间 */
    private Column<String> estimated_arrive_date;
    /* 到货时间 */
    private Column<String> actual_arrive_date;
    /* 运输方式 */
    private Column<String> trans_mode;
    /* 发货站 */
    private Column<String> consignment_station_name;
    /* 终点站 */
    private Column<String> receiving_station_name;
    /* 运输及时性 */
    private Column<String> timeliness;
    /* 是否签收 */
    private Column<String> is_sign;
    /* 备注 */
    private Column<String> remark;
    private Column final_branch_name;
    private String rateStr;
    private String name;
    private String title;
    private String dateTypeText;
    /**
     * onCreate fills only one of dataBean and signDataBean, chosen by title; the other stays null,
     * and each fetch method reads only its own bean.
     */
    private RateBean.DataBean dataBean;
    private SignRateBean.DataBean signDataBean;
    /**
     * Page last requested. It changes before the response arrives, and the callbacks roll it back.
     */
    private int pager;
    /**
     * The page whose rows are on screen.
     */
    private int shownPage = 1;
    /**
     * Replaced on every page that returns rows, so the table shows one page at a time rather than
     * a growing list.
     */
    private PageTableData<RateDetailBean.DataBean> tableData;
    /**
     * The 1-based position of the row being built, as text, e.g. "3" for the third row. It
     * restarts at 1 on every page.
     */
    private String numberText;
    TextView noData;
    LinearLayout llData;
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 10dp converted to pixels, used as the vertical padding of both the rows and the column
        // titles.
        int padingH = DensityUtils.dp2px(this, 10);
        smartTable.getConfig().setVerticalPadding(padingH);

        smartTable.getConfig().setColumnTitleVerticalPadding(padingH);

        //从第一页开始
        pager = 1;

        // title must be present, because it is compared with equals here and in every later
        // branch.
        rateStr = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        dateTypeText = getIntent().getStringExtra("dateType");

        headerText.setText(title + "明细");
        // The info extra is cast by title, so the caller must send a SignRateBean.DataBean for
        // 客户签收率 and a RateBean.DataBean for any other title.
        if (title.equals("客户签收率")) {
            signDataBean = (SignRateBean.DataBean) getIntent().getSerializableExtra("info");
        } else {
            dataBean = (RateBean.DataBean) getIntent().getSerializableExtra("info");
        }
        // The columns must exist before the first response arrives, because setSHF passes them
        // straight into the table data.
        initShf();
        if (title.equals("客户签收率")) {
            getKhqsl(pager);
        } else {
            getSHf(pager);
        }
    }

    /**
     * page is captured by the callbacks so they can check whether a response belongs to the page
     * the user last asked for.
     */
    private void getKhqsl(int page) {
        // The query name depends on rateStr: carrier name for bigCustomer and franchiser,
        // consignee name for ownLogistCenter and ownLogistArea. Any other type leaves name at its
        // previous value.
        if (rateStr.equals("bigCustomer") | rateStr.equals("franchiser")) {
            name = signDataBean.getCarrier_name();
        } else if (rateStr.equals("ownLogistCenter") | rateStr.equals("ownLogistArea")) {
            name = signDataBean.getConsignee_name();
        }
        // Sends the stored cookie, the page as a string, the month from the info bean, the chosen
        // name and the type, title and date-type extras.
        Appi.getBranchSignRateDetail(this, SPUtils.getString(this, "Cookie"), page + "", signDataBean.getMonth(), name, rateStr, title, dateTypeText, new AppGsonCallback<RateDetailBean>(new RequestModel(this)) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
                // Only the latest request may reset pager. With page 2 on screen, tapping right
                // makes pager 3, and a failure puts it back to 2, so the next tap asks for 3
                // again. A failure for an older page leaves pager alone.
                if (page == pager) {
                    pager = shownPage;
                }
            }

            @Override
            public void onResponseOK(RateDetailBean rateDetailBean, int id) {
                super.onResponseOK(rateDetailBean, id);
                List<RateDetailBean.DataBean> data = rateDetailBean.getData();
                // An empty first page hides the table and shows the no-data view in its place.
                if (page == 1 && data.size() == 0) {
                    llData.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                } else {
                    llData.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    if (data.size() > 0 && data != null) {
                        pageNum.setText("第" + page + "页");
                        // shownPage moves only when a page actually returns rows.
                        shownPage = page;
                        setSHF(rateDetailBean.getData());
                    } else {
                        if (page != 1) {
                            // An empty later page undoes the step. From page 3, right makes pager
                            // 4; an empty page 4 brings pager back to 3 while the table keeps
                            // showing page 3. If pager has moved on since the request, it is left
                            // as is.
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

    /**
     * Follows the same paging flow as getKhqsl, and its callbacks handle responses the same way.
     * The query filters by the info bean's consignment and receiving stations, carrier and month.
     */
    private void getSHf(int page) {

        Appi.getConsigneePunctualityAnalysisDetail(this, SPUtils.getString(this, "Cookie"), page + "", dataBean.getConsignment_station_name(), dataBean.getReceiving_station_name(), dataBean.getCarrier_name(), dataBean.getMonth(), rateStr, title, dateTypeText, new AppGsonCallback<RateDetailBean>(new RequestModel(this)) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
                if (page == pager) {
                    pager = shownPage;
                }
            }

            @Override
            public void onResponseOK(RateDetailBean rateDetailBean, int id) {
                super.onResponseOK(rateDetailBean, id);
                List<RateDetailBean.DataBean> data = rateDetailBean.getData();
                if (page == 1 && data.size() == 0) {
                    llData.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                } else {
                    llData.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    if (data.size() > 0 && data != null) {
                        pageNum.setText("第" + page + "页");
                        shownPage = page;
                        setSHF(rateDetailBean.getData());
                    } else {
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

    /**
     * Copies each response row into a new sign-rate row that carries its position on the page in
     * number. It then builds the table from the eleven sign-rate columns in display order.
     */
    private void setKhqsl(List<RateDetailBean.DataBean> data) {
        List<RateDetailBean.DataBean> rows = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            int j = i + 1;
            numberText = j + "";
            RateDetailBean.DataBean dataBean = data.get(i);
            rows.add(new RateDetailBean.DataBean(numberText, dataBean.getCarrier_name(), dataBean.getConsignee_name(), dataBean.getBill_no(), dataBean.getStart_departing_date(), dataBean.getEstimated_arrive_date(), dataBean.getActual_arrive_date(), dataBean.getConsignment_station_name(), dataBean.getTrans_mode(), dataBean.getIs_sign(), dataBean.getRemark()));

        }

        // This column list sets what is shown and in what order. Each column reads the row field
        // of its own field name, so a row field with no column here is not displayed.
        tableData = new PageTableData<>("测试", rows, number, carrier_name, consignee_name, bill_no, start_departing_date, estimated_arrive_date, actual_arrive_date, consignment_station_name, trans_mode, is_sign, remark);
        BaseCellBackgroundFormat<CellInfo> cellBackgroundFormat = new BaseCellBackgroundFormat<CellInfo>() {

            @Override
            public int getTextColor(CellInfo cellInfo) {
                // cellInfo.row indexes the rows list captured above. A row's text turns red when
                // its is_sign equals 否; every other row, including one with an empty or null
                // value, uses the default colour.
                if (!TextUtils.isEmpty(rows.get(cellInfo.row).getIs_sign()) && rows.get(cellInfo.row).getIs_sign().equals("否")) {
                    return ContextCompat.getColor(RateDetailActivity.this, R.color.red);
                }
                return Color.parseColor("#333333");
            }

            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Returns 0 for every cell, so only the text colour changes from row to row.
                return 0;
            }
        };
        smartTable.getConfig().setContentCellBackgroundFormat(cellBackgroundFormat);
    }

    /**
     * Builds the table data for the current mode, applies the shared style, and then hands the
     * data to the table. setTableData has to come last, because tableData is assigned only by the
     * builder call.
     */
    private void setSHF(List<RateDetailBean.DataBean> data) {
        if (title.equals("客户签收率")) {
            setKhqsl(data);

        } else {
            setSfl(data);
        }
        // Hides the table title, which is the placeholder name given to PageTableData. The
        // built-in row and column sequences are also switched off, because the number column
        // numbers the rows.
        smartTable.getConfig().setShowTableTitle(false);
        //序号
        smartTable.getConfig().setShowXSequence(false).setShowYSequence(false);
        smartTable.getConfig().setContentStyle(new FontStyle(DensityUtils.sp2px(this, 15), Color.parseColor("#333333")));
        smartTable.getConfig().setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(this, 15), Color.parseColor("#333333")));
        smartTable.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(Color.parseColor("#fafafa")));
        smartTable.setTableData(tableData);
    }

    /**
     * Builds rows for the other rates. It turns the raw timeliness flag into display text and also
     * carries the shipper, the destination station and the two branch names.
     */
    private void setSfl(List<RateDetailBean.DataBean> data) {

        List<RateDetailBean.DataBean> rows = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            int j = i + 1;
            numberText = j + "";
            RateDetailBean.DataBean dataBean = data.get(i);
            String timeliness = dataBean.getTimeliness();
            // 是 becomes 及时, and any other non-empty value becomes 不及时. A null or empty value stays
            // as it is, so that row shows a blank and is not coloured red.
            if (!TextUtils.isEmpty(timeliness)) {
                if (timeliness.equals("是")) {
                    timeliness = "及时";
                } else {
                    timeliness = "不及时";
                }
            }
            rows.add(new RateDetailBean.DataBean(numberText, dataBean.getCarrier_name(), dataBean.getConsigner_name(), dataBean.getConsignee_name(), dataBean.getBill_no(), dataBean.getStart_departing_date(), dataBean.getEstimated_arrive_date(), dataBean.getActual_arrive_date(), dataBean.getConsignment_station_name(), dataBean.getReceiving_station_name(), dataBean.getTrans_mode(), timeliness, dataBean.getRemark(), dataBean.getBranch_name(), dataBean.getFinal_branch_name()));

        }

        if (rateStr.equals("ownLogistCenter") || rateStr.equals("ownLogistArea")) {

            // Thirteen columns. The branch and final-branch names are stored in each row, but no
            // column here shows them.
            tableData = new PageTableData<>("测试", rows, number, carrier_name, consigner_name, consignee_name, bill_no, start_departing_date, estimated_arrive_date, actual_arrive_date, consignment_station_name, receiving_station_name, trans_mode, timeliness, remark);
        } else {
            tableData = new PageTableData<>("测试", rows, number, carrier_name, consigner_name, consignee_name, bill_no, start_departing_date, estimated_arrive_date, actual_arrive_date, consignment_station_name, receiving_station_name, trans_mode, timeliness, remark);
        }
        BaseCellBackgroundFormat<CellInfo> cellBackgroundFormat = new BaseCellBackgroundFormat<CellInfo>() {

            @Override
            public int getTextColor(CellInfo cellInfo) {
                // Colours the row red when its converted timeliness is 不及时. The check matches the
                // text written by the loop above, not the raw flag.
                if (!TextUtils.isEmpty(rows.get(cellInfo.row).getTimeliness()) && rows.get(cellInfo.row).getTimeliness().equals("不及时")) {
                    return ContextCompat.getColor(RateDetailActivity.this, R.color.red);
                }
                return Color.parseColor("#333333");
            }

            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                return 0;
            }
        };
        smartTable.getConfig().setContentCellBackgroundFormat(cellBackgroundFormat);
    }

    /**
     * Creates every column either mode uses. The second argument names the DataBean field the
     * column reads. Columns that belong only to the other mode stay null, and each builder passes
     * just the columns of its own mode.
     */
    private void initShf() {
        number = new Column<>("序号", "number");
        // The number column stays in place while the table scrolls sideways.
        number.setFixed(true);
        number.setAutoCount(true);

        carrier_name = new Column<>("承运商名称", "carrier_name");
        initColumLeft(carrier_name);

        // In the sign-rate mode the shipper, destination station and timeliness columns are left
        // out, and the signed column is added.
        if (!title.equals("客户签收率")) {
            consigner_name = new Column<>("发货单位", "consigner_name");
            initColumLeft(consigner_name);
        }

        consignee_name = new Column<>("收货单位", "consignee_name");
        initColumLeft(consignee_name);
        bill_no = new Column<>("货运单号", "bill_no");
        initColumLeft(bill_no);
        start_departing_date = new Column<>("发车时间", "start_departing_date");
        initColumLeft(start_departing_date);
        estimated_arrive_date = new Column<>("预计到达时间", "estimated_arrive_date");
        actual_arrive_date = new Column<>("到货时间", "actual_arrive_date");
        initColumLeft(estimated_arrive_date);
        initColumLeft(actual_arrive_date);
        consignment_station_name = new Column<>("发货站", "consignment_station_name");
        initColumLeft(consignment_station_name);
        if (!title.equals("客户签收率")) {
            receiving_station_name = new Column<>("终点站", "receiving_station_name");
            initColumLeft(receiving_station_name);
        }
        trans_mode = new Column<>("运输方式", "trans_mode");
        initColumLeft(trans_mode);
        if (!title.equals("客户签收率")) {
            timeliness = new Column<>("运输及时性", "timeliness");
            initColumLeft(timeliness);
        }
        if (title.equals("客户签收率")) {
            is_sign = new Column<>("是否签收", "is_sign");
            initColumLeft(is_sign);
        }


        remark = new Column<>("备注", "remark");
        initColumLeft(remark);

    }

    /**
     * Left-aligns both the cell text and the column title.
     */
    private void initColumLeft(Column column) {
        column.setTextAlign(Paint.Align.LEFT);
        column.setTitleAlign(Paint.Align.LEFT);
    }

    /**
     * The page arrows change pager first and only then fetch, so pager runs ahead of shownPage
     * until the response arrives.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.left:
                // Page 1 is the floor. With pager at 1, only a toast is shown and no request is
                // sent.
                if (pager >= 2) {
                    pager--;
                    if (title.equals("客户签收率")) {
                        getKhqsl(pager);
                    } else {
                        getSHf(pager);
                    }
                } else {
                    ToastUtils.s("已经是第一页");
                }

                break;
            case R.id.right:
                //下一页
                pager++;
                if (title.equals("客户签收率")) {
                    getKhqsl(pager);
                } else {
                    getSHf(pager);
                }
                break;
        }
    }
}
