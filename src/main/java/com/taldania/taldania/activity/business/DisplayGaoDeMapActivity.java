/*
 * Locates the device with AMapLocationClient in high-accuracy mode and shows the fix on an AMap
 * map. On each good fix it zooms to level 17, passes the location to the map's location layer
 * through the LocationSource listener, writes the address into the label and moves a marker.
 * onCreate starts the client right away and then checks the GPS provider and the fine-location
 * permission. Because of that, initGPS can run again after the check or after a grant, and each
 * run destroys the previous client first. The lifecycle methods forward to the MapView and stop or
 * restart the client. The confirm button sends the located city to MainActivity and closes the
 * screen.
 */
package com.taldania.taldania.activity.business;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import liufan.dev.view.annotation.InjectLayout;

/**
 * 获取当前经纬度的方法
 */
@InjectLayout(R.layout.activity_display_gao_de_map)
public class DisplayGaoDeMapActivity extends BaseTwoActivity implements LocationSource {
    /**
     * Read right after super.onCreate, so it has to be bound by then. The ViewBinder assigns it
     * along with sure and text.
     */
    MapView mMapView;
    TextView sure;
    TextView text;
    private LocationManager locationManager;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    public AMapLocationClient mLocationClient = null;
    /**
     * addr holds the city of the latest fix and stays null until the first successful one.
     */
    public String addr, getStreet, getAddress, country, province, city, district;
    private Double getLatitude, getLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs its onCreate call with the saved state before getMap returns a usable
        // map.
        mMapView.onCreate(savedInstanceState);

        // aMap is only null on the first pass, so the marker is added once. defaultMarker takes a
        // hue in degrees, and the anchor centres the icon on the point.
        if (aMap == null) {
            aMap = mMapView.getMap();
            // Registering this as LocationSource makes the map call activate and deactivate, which
            // set or clear mListener.
            aMap.setLocationSource(this);//设置定位监听
            geoMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(240.0f)));
        }
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//进入地图定位（右下角图标按钮）

        // LOCATION_TYPE_LOCATE locates once and moves the camera to the fix.
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//显示定位层并且可以触发定位,默认是flase
        aMap.setMyLocationEnabled(true);//显示定位层并且可以触发定位,默认是flase

        initGPS();
        init();
    }

    //一开机就调用此函数判断定位是否打开
    public void init() {

        //建立位置管理
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //获得位置访问
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // If GPS is off, only a toast is shown. The client started by initGPS in onCreate keeps
        // running.
        if (ok) {
            checkPermissionForNormal();
        } else {
            ToastUtils.s("系统检测到未开启GPS定位服务");
        }

    }

    /**
     * 初始化定位
     */
    public void initGPS() {
        //初始化client
        if (mLocationClient != null) {
            // Stopping and destroying the old client before replacing it keeps two clients from
            // delivering fixes at once.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();

        // 设置定位监听
        if (null != mLocationClient) {
            // The listener and options are set before startLocation so the first fix reaches
            // mLocationListener.
            mLocationClient.setLocationListener(mLocationListener);
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mLocationClient.startLocation();
        }
    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // An error code of 0 marks a successful fix. Any other code is only logged, and the
            // marker and label keep their last values.
            if (null != location) {
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if(location.getErrorCode() == 0){
                    location.getLocationType();
                    location.getLatitude();
                    location.getLongitude();
                    location.getAccuracy();
                    location.getAddress();
                    location.getCountry();
                    location.getProvince();
                    location.getCity();
                    location.getDistrict();
                    location.getStreet();
                    location.getStreetNum();
                    location.getCityCode();
                    location.getAdCode();
                    location.getAoiName();
                    location.getBuildingId();
                    location.getFloor();
                    location.getGpsAccuracyStatus();
                    //定位完成的时间
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(location.getTime()));

                    // Zooming happens on every fix, so a user's manual zoom is reset each time a
                    // location arrives.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    // mListener is null before the map calls activate or after deactivate. In that
                    // case the location layer is skipped but the marker and label still update.
                    if (mListener != null) {
                        mListener.onLocationChanged(location);// 显示系统小蓝点
                    }
                    addr = location.getCity();//获取到的城市
                    getStreet = location.getStreet();//街道
                    getAddress = location.getAddress();//地址
                    getLatitude = location.getLatitude();//纬度
                    getLongitude = location.getLongitude();//经度

                    text.setText(getAddress);
                    geoMarker.setPosition(new LatLng(getLatitude, getLongitude));//设置图标的经纬度
                    Log.e("wujie",addr);
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError","location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * 开启权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // 200 matches the request code passed in checkPermissionForNormal.
        if (requestCode == 200) {
            // An empty result array, as when the request is cancelled, counts as denied.
            boolean allow = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (allow) {
                //用户已经同意该权限
                initGPS();
            } else {
                ToastUtils.s("拒绝之后无法使用定位功能");
            }
        }
    }
    /**
     * 检测普通权限是否获取
     */
    private void checkPermissionForNormal() {
        int permissionGPS = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionGPS!= PackageManager.PERMISSION_GRANTED) {
            // A rationale flag means the user refused before. Then only a toast is shown and no
            // new request is made.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ToastUtils.s("你之前拒绝过此权限，请去设置中打开软件的定位功能");
            } else {
                //跳出提示框
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
            }
        } else {
            // With the permission already held, the client from onCreate is destroyed and a new
            // one is started.
            initGPS();
        }
    }

    /**
     * The map is destroyed before super.onDestroy and the location client after it.
     */
    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * Restarts the locating that onStop stopped, this time on the existing client.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLocationClient.stopLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // Passes the city (addr), not the full address, under the key "addr". It can be
                // null if no fix has arrived yet.
                startIntent(MainActivity.class,"addr",addr);
                finish();
                break;
            case R.id.text:
                break;
        }
    }

    /**
     * The map hands over its location-layer callback here, and the fix listener forwards each good
     * location to it.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }
    private OnLocationChangedListener mListener;
    private Marker geoMarker;
    public AMapLocationClientOption mLocationOption = null;
}
