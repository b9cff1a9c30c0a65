/*
 * Shows the device's hardware identifiers. The brand, model and board strings come from Build, and
 * the telephony device id is shown only when READ_PHONE_STATE is granted. onCreate fills the Build
 * values and then checks the permission. If it is already granted, initview runs at once;
 * otherwise a request is sent with code 200, and onRequestPermissionsResult calls initview when
 * the grant arrives. The code expects the bound fields to be set by the time super.onCreate
 * returns.
 */
package com.taldania.taldania.activity.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_handset_hardware)
public class HandsetHardwareActivity extends BaseTwoActivity {


    ImageView headerLeft;
    TextView headerText;
    TextView phone;
    TextView brand;
    TextView Model;
    TextView serialnumber;
    /**
     * IMEI
     */
    private TelephonyManager phones;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerText.setText("手机硬件码");
        brand.setText(Build.BRAND);
        // The phone field shows Build.MODEL and the Model field shows Build.BOARD.
        phone.setText(Build.MODEL);
        Model.setText(Build.BOARD);
        checkPermissionForNormal();
    }

    private void initview() {
        // Reached only once READ_PHONE_STATE is known to be granted, which getDeviceId requires.
        phones = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        @SuppressLint({"MissingPermission", "HardwareIds"})

        String deviceId = phones.getDeviceId();
        serialnumber.setText(deviceId);
    }

    //检查权限
    private void checkPermissionForNormal() {
        //检测当前app是否拥有某个权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, only a toast is shown and no request is made, so
            // serialnumber stays blank until the permission is enabled in settings and the screen
            // is reopened.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                ToastUtils.l("请去设置中打开软件的读取手机状态权限");
            } else {
                //用于没有拥有权限，先去进行权限的请求
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 200);

            }

        } else {
            //拥有权限
            initview();
        }

    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 200) {
            // An empty grantResults array, as when the request is cancelled, counts as a denial.
            boolean isuse = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (isuse) {
                //有权限
                initview();
            } else {
                ToastUtils.s("拒绝之后无法查看手机状态");
            }


        }
    }

    /**
     * Bound to the header's back icon; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
