/*
 * Reads every stored fix through DBGPSManager and shows each as a numbered row with time,
 * coordinates and state. The row count decides whether the list or the empty text is visible.
 * Confirming the clear dialog deletes the rows and reruns initRecyclerView, which queries again
 * and installs a fresh adapter.
 */
package com.taldania.taldania.activity.business.ceshi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseRecyclerAdapter;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.base.SmartViewHolder;
import com.taldania.taldania.utils.TimeUtil;

import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

/**
 * GPS上传日志: the uploads GPSService recorded in the local GPS table, oldest first, with a clear
 * action. Opened by a long press on the home header's right icon (carrier and driver).
 */
@InjectLayout(R.layout.activity_gps_up_date_log)
public class GpsUpDateLogActivity extends BaseTwoActivity {
    // Views are bound by GpsUpDateLogActivity$$ViewBinder
    ImageView headerLeft;
    /**
     * Filled by the ViewBinder during super.onCreate and cleared again in onDestroy.
     */
    TextView headerText;
    TextView headerRightText;
    RecyclerView recyclerView;
    TextView noData;

    /**
     * Created in onCreate and shared by initRecyclerView and the clear action.
     */
    private DBGPSManager gpsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout and binds the view fields that the lines below use.
        super.onCreate(savedInstanceState);
        gpsManager = new DBGPSManager(this);
        headerLeft.setOnClickListener(view -> finish());
        headerText.setText("GPS上传日志");
        headerRightText.setText("清除日志");
        headerRightText.setOnClickListener(view -> clearLog());
        initRecyclerView();
    }

    private void clearLog() {
        // The buttons are recolored only after show(), because AlertDialog.getButton returns them
        // only once the dialog is shown.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("请确认是否清除GPS上传日志！")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    // Deleting and then rebuilding makes the empty text appear at once.
                    gpsManager.deleteGPSInfo();
                    initRecyclerView();
                }).setNegativeButton("取消", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.shape));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.shape));
    }

    private void initRecyclerView() {
        List<GPSBean> list = gpsManager.queryGPSList();
        // E.g. an empty table hides the list and shows noData.
        if (list.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
        // Each call installs a new layout manager and adapter, and refresh then copies the list
        // in.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseRecyclerAdapter<GPSBean> adapter = new BaseRecyclerAdapter<GPSBean>(R.layout.gps_up_date_log_item) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, GPSBean model, int position) {
                // position is 0-based and the expression is evaluated left to right, so position 0
                // shows 1 + "" = "1".
                holder.setText(R.id.number, position + 1 + "");
                // time must hold decimal digits of milliseconds. Long.parseLong throws
                // NumberFormatException on anything else, including null.
                holder.setText(R.id.time, "上传时间：" + TimeUtil.getVisitTime(Long.parseLong(model.getTime())));
                holder.setText(R.id.location, "经纬度：" + model.getLongitude() + "," + model.getLatitude());
                holder.setText(R.id.state, "状态：" + model.getState());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.refresh(list);
    }
}
