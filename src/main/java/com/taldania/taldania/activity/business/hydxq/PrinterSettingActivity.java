package com.taldania.taldania.activity.business.hydxq;

import android.app.Activity;
import android.app.AlertDialog;

import com.taldania.taldania.bean.ShopOrderDetailBean;
import com.taldania.taldania.utils.ToastUtils;

/**
 * Stand-in for the printer settings: the stub printer is a device that can't be had here, so the
 * dialog shows what would be printed and reports that no printer is connected.
 */
public class PrinterSettingActivity {

    public static void inActivityDialog(Activity activity, ShopOrderDetailBean.DataBean data) {
        String stub = data == null ? "" : "运单号：" + data.getBill_no()
                + "\n始发站：" + data.getConsignment_station_name()
                + "\n目的站：" + data.getReceiving_station_name();
        new AlertDialog.Builder(activity)
                .setTitle("打印电子存根")
                .setMessage(stub)
                .setPositiveButton("打印", (dialog, which) -> ToastUtils.s("未连接打印机"))
                .setNegativeButton("取消", null)
                .show();
    }
}
