/*
 * Base activity that keeps an AMap location client running while it is in the foreground. Each fix
 * is copied into public fields and saved through SPUtils under "Latitude" and "Longitude".
 * onResume builds a client through initGPS, and it builds a second one when the GPS provider is
 * on. onStop pauses updates and onDestroy releases the client. checkPermissionForNormal and
 * onRequestPermissionsResult share request code 200 and both start location through initGPS once
 * permission is held.
 */
package com.taldania.taldania.activity.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseGPSActivity extends BaseTwoActivity {

    public String addr = "";

    public String getLatitude;
    public String getLongitude;
    public String Province;
    public String District;
    public String Address = "";
    public AMapLocationClient mLocationClient = null;
    /**
     * Runs on every fix the client delivers. Only a zero error code updates the fields and
     * preferences; a failed fix is only logged, so earlier values stay in place.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                if (loc.getErrorCode() == 0) {
                    //解析定位结果
                    loc.getLocationType();
                    double latitude = loc.getLatitude();
                    double longitude = loc.getLongitude();
                    float accuracy = loc.getAccuracy();
                    String address = loc.getAddress();
                    String country = loc.getCountry();
                    String province = loc.getProvince();
                    String city = loc.getCity();
                    String district = loc.getDistrict();
                    String street = loc.getStreet();
                    String streetNum = loc.getStreetNum();
                    String cityCode = loc.getCityCode();
                    String adCode = loc.getAdCode();
                    String aoiName = loc.getAoiName();
                    String buildingId = loc.getBuildingId();
                    String floor = loc.getFloor();
                    loc.getGpsAccuracyStatus();

                    //获取定位时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(loc.getTime());
                    df.format(date);
                    // The coordinates are stored as decimal strings, e.g. 31.2 becomes "31.2",
                    // both in the fields and in preferences.
                    getLatitude = ""+loc.getLatitude();
                    getLongitude =""+ loc.getLongitude();
                    SPUtils.put(BaseGPSActivity.this,"Latitude",getLatitude);
                    SPUtils.put(BaseGPSActivity.this,"Longitude",getLongitude);
                    Province = loc.getProvince();
                    District = loc.getDistrict();
                    Address = loc.getAddress();
                    // addr gets the city, while Address gets the full address string.
                    addr = loc.getCity();
                    // TAG is inherited from the base class.
                    Log.e(TAG,addr);
                    Log.e(TAG,getLatitude+","+getLongitude);
                } else {
                    //显示错误信息，ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo());

                }
            }
        }
    };
    public AMapLocationClientOption mLocationOption = null;
    private LocationManager locationManager;
    public Boolean ok;
    /**
     * option is created once per activity and reused by every initGPS call; it carries only the
     * sign-in purpose.
     */
    AMapLocationClientOption option=new AMapLocationClientOption();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    //    获取GPS 定位
    @Override
    protected void onResume() {
        // initGPS runs here and again inside init when the GPS provider is on; each call
        // replaces the previous client, so mLocationClient holds only the last one.
        super.onResume();
        initGPS();
        init();

    }
    //初始化
    public void init(){
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // ok records whether the GPS provider is enabled. When it is off, the client that onResume
        // created just before is the one left running.
        ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            initGPS();
        }
    }
    //    注册GPS
    public void initGPS(){
        // The old client is stopped and destroyed before the field is overwritten. Otherwise it
        // would keep delivering fixes with nothing left to stop it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }

        // The client is built on the application context rather than on the activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // The purpose option is applied first, followed by the stop and start that the scenario
        // setting needs.
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //设置场景模式后调用一次stop，再调用start以使场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔，单位毫秒
        mLocationOption.setInterval(10000L);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //允许模拟位置
        mLocationOption.setMockEnable(true);
        //设置请求超时时间
        mLocationOption.setHttpTimeOut(20000L);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // mLocationOption is a separate object from option. Applying it replaces the purpose
        // option with the high-accuracy, 10-second settings, and the client is started once more.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }
    //定位权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 200 matches the request code sent by checkPermissionForNormal; other codes are ignored.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限通过，开始定位
                initGPS();
            } else {
                //权限拒绝
                ToastUtils.s("拒绝之后无法使用定位功能");
            }
        }

    }

    /**
     * If permission is already granted, location starts at once. When a rationale should be shown,
     * only a toast appears and no request is made; otherwise the system dialog is requested with
     * code 200.
     */
    private void checkPermissionForNormal() {
        int permissionCheck1 = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        //申请权限
        if (permissionCheck1 != PackageManager.PERMISSION_GRANTED) {
            //判断是否需要 向用户解释，为什么要申请该权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                ToastUtils.l("请去设置中打开软件的定位权限");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        200);
            }
        } else {
            initGPS();
        }
    }


    @Override
    protected void onStop() {
        // This expects onResume to have created the client, because every start or resume passes
        // through onResume before onStop.
        super.onStop();
        //停止定位
        mLocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        // The client is destroyed but the field is not cleared; a later onResume replaces it
        // through initGPS.
        super.onDestroy();
        //销毁定位客户端
        mLocationClient.onDestroy();
    }

}
