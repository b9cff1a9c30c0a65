/*
 * Fragment counterpart of the GPS base activity. It starts an AMap location client once its view
 * exists and keeps the latest successful fix in public string fields. It does not write to
 * preferences. Updates pause when the fragment is hidden and resume when it is shown.
 * onDestroyView stops and destroys the client and clears the field, and the next onViewCreated
 * builds a new one.
 */
package com.taldania.taldania.activity.base;

import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseGPSFragment extends BaseTwoFragment {

    public String addr;
    public String getLatitude;
    public String getLongitude;
    public String Province;
    public String District;
    public AMapLocationClient mLocationClient = null;
    /**
     * Only a zero error code updates the fields, so a failed fix leaves the previous coordinates
     * and place names in place.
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
                    // The coordinates become decimal strings, e.g. 31.2 becomes "31.2".
                    getLatitude = ""+loc.getLatitude();
                    getLongitude =""+ loc.getLongitude();
                    Province = loc.getProvince();
                    District = loc.getDistrict();
                    addr = loc.getCity();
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
    /**
     * option carries only the sign-in purpose and is reused by each initGPS call.
     */
    AMapLocationClientOption option=new AMapLocationClientOption();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the view just passed in, so the bindings refer to this fragment's
        // current view.
        ButterKnife.bind(this, getView());
        // The client starts only after the view exists, so each view lifetime gets its own client.
        initGPS();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers the window after onDestroyView has cleared the client.
        if (null != mLocationClient) {
            if (hidden) {
                mLocationClient.stopLocation();
            } else {
                mLocationClient.startLocation();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            // Clearing the field is what lets onHiddenChanged skip a client that has already been
            // destroyed.
            mLocationClient = null;
        }
        super.onDestroyView();
    }

    //    注册GPS
    public void initGPS(){

        // getActivity() must be non-null here, so this has to run while the fragment is attached,
        // as it is in onViewCreated.
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // The purpose option is applied and the client is restarted so the scenario takes effect.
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
        mLocationOption.setInterval(7000L);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //允许模拟位置
        mLocationOption.setMockEnable(true);
        //设置请求超时时间
        mLocationOption.setHttpTimeOut(20000L);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // mLocationOption replaces the purpose option with the high-accuracy, 7-second settings
        // before the final start.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }
}
