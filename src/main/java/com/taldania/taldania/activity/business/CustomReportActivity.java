/*
 * Shows one page of a server report in a SmartTable and lets the user step through pages. The
 * report id and name come from the launching Intent and the member id from SPUtils; page 1 is
 * requested first. Each successful response replaces the rows, rebuilds the columns from the
 * response heads, updates the page label and gives the table a new PageTableData. The navigation
 * buttons change pageNo before reloading. onError puts pageNo back to shownPage, the last page
 * that loaded.
 */
package com.taldania.taldania.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.ColumnInfo;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.PageTableData;
import com.bin.david.form.utils.DensityUtils;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.appViewByLoginBean;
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
 * 报表详情页面
 */
@InjectLayout(R.layout.activity_custom_report)
public class CustomReportActivity extends BaseTwoActivity {

    /**
     * Assigned by CustomReportActivity$$ViewBinder, along with onepage, pagenum, allpage and
     * lastpage.
     */
    SmartTable<appViewByLoginBean.DataBeanX.DataBean> table;
    private List<appViewByLoginBean.DataBeanX.DataBean> data=new ArrayList<>();
    private List<appViewByLoginBean.DataBeanX.HeadsBean> headWu = new ArrayList<>();
    private PageTableData<appViewByLoginBean.DataBeanX.DataBean> tableData;
    private String memberId;
    /**
     * Total page count from the last response. It is 0 before the first response arrives, so a
     * right tap then finds pageNo 1 >= 0 and shows the last-page toast.
     */
    private int gridPage;
    /**
     * Total record count from the server. Jumps to the first or last page are refused while it is
     * below 20.
     */
    private int count;
    ImageView onepage;
    EditText pagenum;
    TextView allpage;
    ImageView lastpage;
    private  String id;
    private  String name;
    List<Column> columns=new ArrayList<>();
    /**
     * Page being requested. It changes before loadData runs and is rolled back in onError.
     */
    private  int pageNo=1;
    /**
     * Page number of the last successful response, parsed from the pager string that was sent.
     */
    private int shownPage=1;

private Intent intent;
    private Boolean ISFirst=true;
    /**
     * Rows in the current page. A value of 0 skips setPageSize.
     */
    private int conut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        memberId = SPUtils.getString(c, "id");
        Log.e("idwujie", memberId);
        Log.e("idwujie", id);
        loadData(pageNo);
    }

    /**
     * Columns must be cleared here because the response loop only appends, so columns would
     * otherwise pile up across pages.
     */
    private void loadData(int pageNo) {
        data.clear();
        columns.clear();
        appViewByLoginWithListData(id, pageNo+"");
    }



    /**
     * pager is the page number as a string. It is sent to the server and also parsed back into
     * shownPage on success.
     */
    public void appViewByLoginWithListData(String id, String pager) {
        Appi.appViewByLogin(c, id, memberId, pager,SPUtils.getString(c,"Cookie"),new AppGsonCallback<appViewByLoginBean>(new RequestModel(c).setShowProgress(true)) {

            @Override
            public void onResponseOK(appViewByLoginBean response, int id) {
                super.onResponseOK(response, id);
                // A non-null title from the server replaces the Intent's name and becomes the
                // table title.
                if (response.getData().getTitle()!=null){
                    name=response.getData().getTitle();
                }
                data = response.getData().getData();//list数据
                gridPage = Integer.parseInt(response.getData().getGridPage());//一共多少页
                shownPage = Integer.parseInt(pager);
                count = Integer.parseInt(response.getData().getCount());
                pagenum.setText(response.getData().getPageNumber() + "");//当前第几页
                allpage.setText("页,共" + gridPage + "页");
                headWu = response.getData().getHeads();//表头(类)
                for (int i = 0; i < headWu.size(); i++) {
                    // Each head's first index entry is used as both the column name and the field
                    // name, so it has to match a row bean property for the cell to fill.
                    Column cloumn = new Column(headWu.get(i).getIndex().get(0), headWu.get(i).getIndex().get(0));
                    // Auto-count columns take part in the statistics row that setShowCount turns
                    // on.
                    cloumn.setAutoCount(true);
                    columns.add(cloumn);
                }
                int size = DensityUtils.dp2px(c, 15 );
                if (pager.equals("1")){
                }
                tableData = new PageTableData<>(name, data,columns);
                 conut = response.getData().getData().size();
                tableData.setShowCount(true);//设置显示统计行
                table.setZoom(true);//缩放
                FontStyle fontTitle = new FontStyle();//新建字体风格 列表标题
                fontTitle.setTextColor(getResources().getColor(android.R.color.white));
                table.getConfig().setShowXSequence(false)  //顶部的序号
                        .setShowYSequence(true);
                table.getConfig().setFixedXSequence(true)
                        .setFixedYSequence(true);
                table.setOnColumnClickListener((ColumnInfo columnInfo) ->
                        Toast.makeText(c, "点击了" + columnInfo.column.getColumnName(), Toast.LENGTH_SHORT).show());
                table.getConfig().setTableTitleStyle(new FontStyle(c, 15, getResources().getColor(R.color.blue)));
                if(conut!=0){
                    // PageTableData pages the returned rows on the client, 20 per page, the same
                    // threshold onViewClicked uses for count.
                    tableData.setPageSize(20);
                }
                table.setTableData(tableData);

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception error, int id) {
                super.onError(call, error, id);
                // Rolls back the increment or jump that started this request. For example, if
                // pageNo went from 2 to 3 and the request failed, pageNo returns to 2.
                pageNo = shownPage;
            }

            @Override
            public void onResponseOtherCase(appViewByLoginBean response, int id) {
                super.onResponseOtherCase(response, id);
                ToastUtils.s(response.getText());
            }
        });
    }
    /**
     * Example for the last-page button: with pageNo 3, gridPage 5 and count 95, it sets pageNo to
     * 5 and loads. A left tap afterwards loads page 4. With count 12, it only shows "没有更多页".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                if (pageNo == 1) {
                    ToastUtils.s("已经是第一页");
                } else {
                    pageNo--;
                    loadData(pageNo);
                }
                break;
            case R.id.right:
                // ">=" rather than "==" also stops the right button when gridPage is 0 or smaller
                // than pageNo.
                if (pageNo >= gridPage) {
                    ToastUtils.s("已经是最后一页");
                } else {
                    pageNo++;
                    loadData(pageNo);
                }
                break;

            case R.id.onepage:
                if (pageNo == 1) {
                    ToastUtils.s("已经是第一页");
                } else {
                    if (count<20){
                        ToastUtils.s("没有更多页");
                    }else {

                    pageNo=1;
                    loadData(pageNo);
                    }
                }
                break;
            case R.id.lastpage:
                if (pageNo == gridPage) {
                    ToastUtils.s("已经是最后一页");
                } else {
                    if (count<20){
                        ToastUtils.s("没有更多页");
                    }else {
                        pageNo=gridPage;
                        loadData(pageNo);
                    }
                }
                break;
        }
    }
}
