/*
 * Lists the locally stored test log records read from DBDlInfoManager, one numbered row per
 * record, or shows the empty view when there are none. The header's right text clears the records
 * after a confirmation dialog and saves a "deletelog" flag in SPUtils. Rows for successful logins
 * show the account in dark gray, and every other row shows its failure reason in red.
 */
package com.taldania.taldania.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.dlxxsjk.DBDlInfoManager;
import com.taldania.taldania.bean.dlxxsjk.DlInfoBean;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.TimeUtil;

import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_ceshi_rizhi)
public class CeShiRiZhiActivity extends BaseTwoActivity {

    ImageView headerLeft;
    TextView headerText;
    RecyclerView recyclerView;
    TextView noData;
    TextView headerRightText;

    private DBDlInfoManager dbDlInfoManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initRecyclerView, which reads its records, and kept for clearLog.
        dbDlInfoManager = new DBDlInfoManager(this);

        headerLeft.setOnClickListener(view -> {
            finish();
        });
        headerText.setText("测试失败日志");

        headerRightText.setVisibility(View.VISIBLE);
        headerRightText.setText("清除日志");
        initRecyclerView();
        headerRightText.setOnClickListener(view -> {
            clearLog();
        });
    }

    private void clearLog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("请确认是否清除测试日志！")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    // Saves the deletelog flag before deleting, then swaps the list for the empty
                    // view instead of rebuilding the adapter.
                    SPUtils.put(CeShiRiZhiActivity.this,"deletelog",true);
                    dbDlInfoManager.deleteDlInfo();
                    recyclerView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }).setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).show();
        // getButton only returns the buttons once show() has built the dialog, so the colors are
        // applied after it.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.shape));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.shape));
    }

    private void initRecyclerView() {
        List<DlInfoBean> dlInfoBeanList = dbDlInfoManager.queryDlInfoList();
        // Only a non-empty record list gets a layout manager and adapter; otherwise the list stays
        // hidden behind noData.
        if (dlInfoBeanList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            MyAdapter myAdapter = new MyAdapter(R.layout.ceshi_rizhi_item, dlInfoBeanList);
            recyclerView.setAdapter(myAdapter);
            // Asks to scroll to the end of the list so that the last records come into view.
            recyclerView.smoothScrollToPosition(dlInfoBeanList.size());

        } else {
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    class MyAdapter extends BaseQuickAdapter<DlInfoBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<DlInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DlInfoBean item) {
            // The stored time is a numeric string that is parsed as a long before formatting, and
            // a non-numeric value throws NumberFormatException here.
            String time = TimeUtil.getVisitTime(Long.parseLong(item.getTime()));
            // Integer addition runs before string concatenation, so position 0 shows "1", giving a
            // 1-based row number.
            helper.setText(R.id.number,helper.getPosition()+1+"");
            helper.setText(R.id.time, "发生时间：" + time);
            helper.setText(R.id.jk, "接口名：" + item.getJkname());
            // Rows whose interface name is the login-success marker reuse failedText as the
            // account label.
            if (item.getJkname().equals("登录成功")) {
                helper.setText(R.id.text, "账号：" + item.getFailedText());
                helper.setTextColor(R.id.text,Color.parseColor("#333333"));
            } else {
                helper.setText(R.id.text, "失败原因：" + item.getFailedText());
                helper.setTextColor(R.id.text, getResources().getColor(R.color.red));
            }

        }
    }
}
