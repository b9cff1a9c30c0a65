/*
 * Shows one of two report tables, page by page, and picks which one from the "name" extra.
 * loadData first builds the matching set of Column fields through initJS or initQS. It then calls
 * appViewByLoginWithListData, which requests that page for the report "id", the stored member id
 * and the stored cookie. The success callback copies each returned row into a new CRDataBean and
 * hands the list to the SmartTable as PageTableData. The page buttons go through onViewClicked,
 * which moves pageNo and calls loadData again. pageNo, shownPage, gridPage and count are shared
 * between those handlers and the callbacks.
 */
package com.taldania.taldania.activity.business.statistical;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.PageTableData;
import com.bin.david.form.utils.DensityUtils;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.EditTextUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_custom_report)
public class CustomReportActivity1 extends BaseTwoActivity {
    /**
     * Filled in by the generated ViewBinder, like the other view fields declared without
     * modifiers.
     */
    SmartTable<CRDataBean> table;
    private Intent intent;
    /**
     * name must be one of the two report titles checked in loadData. Because equals is called on
     * it, it must not be null.
     */
    private String name,id;
   //自定义列表项目
    private PageTableData<CRDataBean> tableData;
    private Column<String> total_weight, total_volume,consignment_station_name, receiving_station_name,cnt_timeliness_rate, sign_timeliness_rate, sign_packing_quantity,carrier_name,carrier_account,
            total_packing_quantity, consignee_client_name, consignee_client_account, consigner_client_name, consigner_client_account, bill_no;
    private List<CRDataBean> data = new ArrayList<>();
    private List<String> headWu = new ArrayList<>();
    TextView headerText,allpage;
    ImageView headerLeft,onepage,lastpage;
    EditText pagenum;
    /**
     * pageNo is the page to request next and starts at 1. It is changed by the page buttons, and a
     * failed request sets it back to the page last shown.
     */
    private int pageNo=1,conut;
    /**
     * Set only when a response succeeds, from the page string that was sent. While a request is
     * pending it can lag behind pageNo.
     */
    private int shownPage=1;
    private Boolean ISFirst = true;
    private String memberId;//个人id
    /**
     * gridPage is the page count from the last response and is used as the last-page bound. It is
     * 0 until the first response arrives, so the next-page button is blocked until then.
     */
    private int gridPage,count;//总页数



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this,15));
        // 失去座标
        EditTextUtil.losePoint(CustomReportActivity1.this, pagenum);
        // 没有失去座标
        pagenum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditTextUtil.searchPoint(CustomReportActivity1.this, pagenum);
            }
        });
    }

    private void initView() {
        //获取name  id
        intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        memberId =  SPUtils.getString(c, "id");
        //标题栏设置
        headerText.setText(name);
        headerLeft.setOnClickListener(v -> finish());
        Log.e("idtester",memberId);
        Log.e("idtester",id);
        // The first load always asks for page 1, since pageNo starts at 1.
        loadData(pageNo);

    }


    /**
     * The parameter hides the field pageNo. Callers pass the field after changing it.
     */
    private void loadData(int pageNo) {
        //判断是哪个页面进入-并数据对应
        if (name.equals("及时率月统计")) {
            initJS();
        } else if (name.equals("签收明细查询")) {
            initQS();
        }
        appViewByLoginWithListData(id,pageNo+"");

    }


    /**
     * chartId is the report id from the intent. The page goes as text, so page 3 is sent as
     * "3".
     */
    public void appViewByLoginWithListData(String chartId,String pageNo) {
        // The cookie and member id both come from SPUtils, so a login has to have stored them
        // first.
        Appi.appViewByLogin1(c,chartId,memberId,pageNo,
        SPUtils.getString(c,"Cookie"),new AppGsonCallback<AppViewByLoginBean>(new RequestModel(c)
        .setShowProgress(true)){
            @Override
            public void onResponseOK(AppViewByLoginBean response, int id) {
                super.onResponseOK(response, id);
                // gridPage, shownPage and count are updated on every successful response, even
                // when the page has no rows.
                gridPage = response.getData().getGridPage();
                shownPage = Integer.parseInt(pageNo);
                count = response.getData().getCount();
                List<CRDataBean> list = new ArrayList<>();
               // Rows are copied into new CRDataBean objects holding only the fields the current
               // report shows.
               List<CRDataBean> item=response.getData().getData();
                if(item!=null && item.size()!=0) {
                    pagenum.setText(response.getData().getPageNumber()+"");//设置当前页数
                    for (CRDataBean list1 :item) {
                        if (name.equals("及时率月统计")) {
                            //需要筛选的列表填充
                            list.add(new CRDataBean(list1.getSign_timeliness_rate(), list1.getCnt_timeliness_rate(),
                                    list1.getSign_packing_quantity(), list1.getTotal_volume(),
                                    list1.getTotal_weight(), list1.getReceiving_station_name(), list1.getConsignment_station_name(),
                                    list1.getCarrier_account(), list1.getCarrier_name()));
                            // tableData is rebuilt on each pass over the growing list, so after
                            // the loop it holds every row of the page.
                            tableData = new PageTableData<>("统计", list, sign_timeliness_rate, cnt_timeliness_rate,
                                    sign_packing_quantity, total_volume, total_weight,
                                    receiving_station_name, consignment_station_name,
                                    carrier_account, carrier_name);

                        } else if (name.equals("签收明细查询")) {
                            list.add(new CRDataBean(list1.getBill_no(), list1.getTotal_packing_quantity(),
                                    list1.getTotal_volume(), list1.getTotal_weight(),
                                    list1.getConsignee_client_account(), list1.getConsignee_client_name(),
                                    list1.getConsigner_client_account(), list1.getConsigner_client_name(),
                                    list1.getCarrier_account(),list1.getCarrier_name()));
                            tableData = new PageTableData<>("统计", list, bill_no, total_packing_quantity,
                                    total_volume, total_weight, consignee_client_account,
                                    consignee_client_name,consigner_client_account,consigner_client_name,
                                    carrier_account, carrier_name);
                        }
                    }
                    // The table is styled and filled only when rows came back. An empty page only
                    // shows the "last page" toast and leaves the previous table on screen.
                    table.getConfig().setShowTableTitle(false);
                    table.getConfig().setShowXSequence(false).setShowYSequence(false); //行列号
                    table.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.backgroundColor)));
                    table.setTableData(tableData);
                    //缩放
                    table.setZoom(true,10,0.5f);
                }else{
                    ToastUtils.s("最后一页");//无数据可显示
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // This names the field explicitly because the String parameter pageNo hides it.
                // For example, if a request for page 4 fails while page 3 is shown, pageNo goes
                // back to 3, so the next button press counts from the page actually on screen.
                CustomReportActivity1.this.pageNo = shownPage;
            }

            @Override
            public void onResponseOtherCase(AppViewByLoginBean response, int id) {
                super.onResponseOtherCase(response, id);
               // Responses that are neither OK nor an error show the server's text as a toast.
               ToastUtils.s(response.getText());

            }
        });
    }

    /**
     * The second argument of each Column is the CRDataBean field that SmartTable reads the cell
     * value from, so it must match that field's name.
     */
    private void initJS() {
        //列表示例
        sign_timeliness_rate = new Column<>("签收及时率", "sign_timeliness_rate");//签收及时率
        cnt_timeliness_rate = new Column<>("发出及时率", "cnt_timeliness_rate");//发出及时率
        sign_packing_quantity = new Column<>("件数", "sign_packing_quantity");//合计件数
        total_volume = new Column<>("体积", "total_volume");//合计体积
        // setAutoCount marks this column, like the quantity column below, to be summed by
        // SmartTable.
        total_volume.setAutoCount(true);//合计
        total_weight = new Column<>("重量", "total_weight");//合计重量
        receiving_station_name = new Column<>("接收站","receiving_station_name");//接收站
        consignment_station_name =new Column<>("发货站","consignment_station_name");//发货站
        carrier_account =new Column<>("承运商账号","carrier_account");//承运商账号
        carrier_name =new Column<>("承运商名称","carrier_name");//承运商名称
        sign_packing_quantity.setAutoCount(true);//合计
    }

    /**
     * Builds the ten columns of the sign-off detail report. The constructor order in the callback
     * matches the order these are passed to PageTableData.
     */
    private void initQS() {
        //列表示例
        bill_no = new Column<>("单号", "bill_no");//单号
        total_packing_quantity = new Column<>("件数", "total_packing_quantity");//合计件数
        total_volume = new Column<>("体积", "total_volume");//合计体积
        total_volume.setAutoCount(true);//合计
        total_weight = new Column<>("重量", "total_weight");//合计重量
        consignee_client_account = new Column<>("收件人卡号", "consignee_client_account");//收件人卡号
        consignee_client_name = new Column<>("收件人姓名", "consignee_client_name");//收件人姓名
        consigner_client_account =new Column<>("发货人卡号","consigner_client_account");
        consigner_client_name =new Column<>("发货人姓名","consigner_client_name");
        carrier_account =new Column<>("承运商账号","carrier_account");//承运商账号
        carrier_name =new Column<>("承运商名称","carrier_name");//承运商名称

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Previous page. pageNo changes before the request, and onError rolls it back if the
            // request fails.
            case R.id.left:
                if (pageNo == 1) {
                    ToastUtils.s("已经是第一页");
                } else {
                    pageNo -= 1;
                    loadData(pageNo);
                }

                break;
            // Last page. For example, with gridPage 3, count 45 and pageNo 1, pageNo becomes 3 and
            // page 3 is loaded. When count is below 20, only a toast is shown.
            case R.id.lastpage:
                if (pageNo == gridPage) {
                    ToastUtils.s("已经是最后一页");
                } else {
                    if(count<20){
                        ToastUtils.s("没有更多页");
                    }else {
                        pageNo = gridPage;
                        loadData(pageNo);
                    }

                }

                break;

            // First page. It uses the same count-below-20 check as the last-page button.
            case R.id.onepage:
                //首页
                if (pageNo == 1) {
                    ToastUtils.s("已经是第一页");
                } else {
                    if(count<20){
                        ToastUtils.s("没有更多页");
                    } else {
                        pageNo = 1;
                        loadData(pageNo);
                    }

                }
                break;

            // Next page. It uses >= rather than ==, so a pageNo at or past gridPage (including
            // gridPage 0 before any response) only shows a toast. For example, gridPage 5 and
            // pageNo 4 loads page 5.
            case R.id.right:
                if (pageNo >= gridPage) {
                    ToastUtils.s("已经是最后一页");
                } else {
                    pageNo += 1;
                    loadData(pageNo);
                }

                break;

        }
    }


}
