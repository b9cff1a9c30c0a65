/*
 * Map screen that finds an address and sends it to the server as a delivery address. onCreate sets
 * up the map, its listeners and the location style, then checks location permission. Because this
 * activity is the map's LocationSource, enabling my-location makes the map call activate, which
 * starts the location client. A good fix fills the shared address fields, places the marker and
 * stops the client, and each finished camera move reverse-geocodes the new centre into the same
 * fields. Confirming sends them through updatePartnerAddress, and on success
 * areFirstLoginedByPartner runs before MainActivity opens with the city.
 */
package com.taldania.taldania.activity.map;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.utils.URLEncoderUtil;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

@InjectLayout(R.layout.activity_marker)
public class MarkerActivity extends BaseTwoActivity implements
        AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener,
        LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    /**
     * Bound by MarkerActivity$$ViewBinder and needed to be non-null before initMap runs.
     */
    MapView mMapView;
    TextView sure;

    /**
     * setMarket removes this marker before adding a new one, so at most one such marker is on the
     * map.
     */
    private Marker mGPSMarker;
    private MarkerOptions markOptions;
    private AMap mAMap;
    /**
     * Last camera centre, set in onCameraChangeFinish; onRegeocodeSearched builds its coordinate
     * string from this field rather than from the result.
     */
    private LatLng latLng;
    public String getAddress;
    private AMapLocation location;
    public String getStreet;
    /**
     * Written by whichever of onLocationChanged or onRegeocodeSearched ran last, and read by
     * onViewClicked when the confirm view is tapped; all are null until one of them succeeds.
     */
    public String country, province, city, district, locations;
    private GeocodeSearch geocoderSearch;
    /**
     * Set in activate and cleared in deactivate; onLocationChanged forwards a fix only while it is
     * set.
     */
    private OnLocationChangedListener mListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private ProgressDialog progDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap(savedInstanceState);
        // With permission granted this only shows a loading dialog, which onLocationChanged later
        // closes; without it, EasyPermissions asks the user with request code 120.
        requestLocation();
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView needs the activity lifecycle forwarded to it, with onCreate first; the onResume,
        // onPause, onSaveInstanceState and onDestroy overrides below keep it in step.
        mMapView.onCreate(savedInstanceState);
        geocoderSearch = new GeocodeSearch(this);
        mAMap = mMapView.getMap();
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnMapClickListener(this);
        mAMap.setLocationSource(this);
        mAMap.setOnCameraChangeListener(this);

        geocoderSearch.setOnGeocodeSearchListener(this);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.dian));
        // Transparent stroke and fill with zero width hide the accuracy circle, leaving only the
        // dian icon, and anchor (0.5, 0.7) places the point a little below the icon's centre.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0f);
        myLocationStyle.anchor(0.5f, 0.7f);

        mAMap.setMyLocationStyle(myLocationStyle);
        // Zoom level 17 is set before any fix arrives.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17.0f));
        CircleOptions circle = new CircleOptions();
        circle.radius(20.0);
        mAMap.addCircle(circle);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Enabling my-location with this activity as the LocationSource is what leads the map to
        // call activate.
        mAMap.setMyLocationEnabled(true);
        progDialog = new ProgressDialog(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    public void requestLocation() {
        String[] perms = {"android.permission.ACCESS_FINE_LOCATION"};

        if (EasyPermissions.hasPermissions(this, perms)) {
            showLoadingDialog("正在定位", true, true);

        } else {
            EasyPermissions.requestPermissions(this, "票票签没有访问您的位置权限,请点击确定开启", 120, perms);
        }


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes the map view on restart as well; onResume then runs right after and resumes it
        // again.
        mMapView.onResume();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);

    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before the location client, and mLocationClient stays null if
        // activate never ran.
        mMapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();

    }

    @Override
    public void onMapClick(LatLng arg0) {
    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * Replaces the single marker with a draggable one using the homepger icon at latLng. The
     * address parameter (callers pass the city) becomes the title and the trimmed address becomes
     * the snippet. The info window opens only when that snippet is non-empty.
     */
    private void setMarket(LatLng latLng, String address, String longitude) {
        if (mGPSMarker != null)
            mGPSMarker.remove();

        WindowManager wm = this.getWindowManager();


        int width = wm.getDefaultDisplay().getWidth() / 3;
        int height2 = wm.getDefaultDisplay().getHeight() / 2;
        markOptions = new MarkerOptions();
        markOptions.draggable(true);
        markOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.homepger)));

        markOptions.setFlat(false);

        mGPSMarker = mAMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(address);
        mGPSMarker.setSnippet(longitude);

        if (!TextUtils.isEmpty(longitude))
            mGPSMarker.showInfoWindow();
        mMapView.invalidate();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the info window; returning false does not consume the click, so the map's
        // default marker handling also runs.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return false;
    }


    @Override
    public void activate(OnLocationChangedListener listener) {
        // Called by the map through LocationSource. It keeps the listener and builds a new client
        // in high-accuracy mode with address lookup, Wi-Fi scanning and mock locations disabled,
        // repeating every 1000*20 = 20 000 ms.
        mListener = listener;
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // The client runs in continuous mode, but onLocationChanged stops it after the first good
        // fix. Later 20 s updates therefore arrive only while fixes keep failing, and each failure
        // shows a toast.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000*20);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // With the listener cleared, any fix still delivered takes onLocationChanged's outer
        // failure branch.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stored before any check, so location holds the latest result even when that result
        // failed.
        location = aMapLocation;
        if (mListener != null && location != null) {
            // Error code 0 means a usable fix. Other codes close the loading dialog and show the
            // failure toast, as does a null listener or location.
            if (location != null && location.getErrorCode() == 0) {
                mListener.onLocationChanged(location); // 显示系统小蓝点
                country = location.getCountry();// 国家信息
                province = location.getProvince();// 省信息
                city = location.getCity();// 城市信息
                district = location.getDistrict();// 城区信息
                getStreet = location.getStreet();// 街道信息
                getAddress = location.getAddress();// 获取详细地址信息
                // Longitude comes first, then latitude, e.g. "120.1,30.2", the same order
                // onRegeocodeSearched writes.
                locations = location.getLongitude() + "," + location.getLatitude();
                // LatLng takes latitude first, the reverse of the locations string.
                LatLng town = new LatLng(location.getLatitude(), location.getLongitude());
                // Drops the first 9 characters when the address is longer than 9. If more than 25
                // remain, 4 more are cut. Example: a 40-character address leaves 31, which becomes 27.
                String substring = getAddress.length() > 9 ? getAddress.substring(9, getAddress.length()) : getAddress;
                if (substring.length() > 25) {
                    // The marker title is the city, and the trimmed address is the snippet that
                    // opens the info window.
                    setMarket(town, city, substring.substring(4, substring.length()));
                } else {
                    setMarket(town, city, substring);
                }
                closeLoading();
                // Stopping after the first good fix means later marker moves come only from camera
                // changes through reverse geocoding.
                mLocationClient.stopLocation();
            } else {
                closeLoading();
                ToastUtils.s("定位失败");
            }
        } else {
            // Reached when the listener is null, for example after deactivate, or when the result
            // is null.
            ToastUtils.s("定位失败");
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    @Override
    public void onCameraChange(CameraPosition arg0) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition arg0) {
        // Each finished camera move reverse-geocodes the new centre, so the marker and address
        // fields follow what the map is showing.
        latLng = arg0.target;
        double x = latLng.latitude;// 获取纬度
        double y = latLng.longitude;// 获取经度
        Log.e("latitude", "" + x);
        Log.e("longitude", "" + y);
        getAddress(latLng);
    }

    /**
     * 发起逆地理编码
     */
    public void getAddress(final LatLng latLng) {
        // 位置, 范围, 坐标系
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude,
                latLng.longitude), 500, GeocodeSearch.AMAP);
        // Asynchronous: the result arrives in onRegeocodeSearched, and the query covers a 500 m
        // radius around latLng in AMap coordinates.
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the success code checked here. Any other code, or a result without a formatted
        // address, is ignored and leaves the earlier fields and marker in place.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                country = regeocodeAddress.getCountry();
                province = regeocodeAddress.getProvince();
                city = regeocodeAddress.getCity();
                district = regeocodeAddress.getDistrict();
                getStreet = regeocodeAddress.getStreetNumber().getStreet();
                getAddress = regeocodeAddress.getFormatAddress();

                // Built from the latLng field, longitude first, matching the format
                // onLocationChanged writes.
                locations = latLng.longitude + "," + latLng.latitude;
                Log.e("逆地理编码回调得到的地址：", getAddress);

                // Same trimming as onLocationChanged: a 12-character address loses its first 9
                // characters, and the remaining 3 (≤ 25) become the snippet as is.
                String substring = getAddress.length() > 9 ? getAddress.substring(9, getAddress.length()) : getAddress;
                if (substring.length() > 25) {
                    setMarket(latLng, city, substring.substring(4, substring.length()));
                } else {
                    setMarket(latLng, city, substring);
                }
            }
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // Each field goes through URLEncoderUtil.getEncode except the street, which is
                // sent as "", and locations, which is sent unencoded as "lng,lat".
                updatePartnerAddress(URLEncoderUtil.getEncode(country), URLEncoderUtil.getEncode(province), URLEncoderUtil.getEncode(city), URLEncoderUtil.getEncode(district),"", URLEncoderUtil.getEncode(getAddress),locations);
                break;

        }
    }

    /**
     * 采购商设置送货地址
     */
    public void updatePartnerAddress(String country, String province, String city, String district, String getStreet, String detailAddress,String GPS) {
        // Uses the saved Cookie preference. The RequestModel has progress display and automatic
        // handling of other cases switched off, so onResponseOtherCase shows bean.getText() itself
        // after a null check.
        Appi.updatePartnerAddress(c,
                country,
                province,
                city,
                district,
                getStreet,
                detailAddress,
                GPS,
                SPUtils.getString(c, "Cookie"),
                new AppGsonCallback<BaseBean>(new RequestModel(c)
                        .setShowProgress(false)
                        .setAutoDealOtherCase(false)) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.e(TAG, e.toString());
                    }

                    @Override
                    public void onResponseOK(BaseBean bean, int resultCode) {
                        super.onResponseOK(bean, resultCode);
                        // Success chains straight into the second request; any other outcome
                        // leaves the screen open.
                        areFirstLoginedByPartner();
                    }

                    @Override
                    public void onResponseOtherCase(BaseBean bean, int requestCode) {
                        super.onResponseOtherCase(bean, requestCode);
                        if (bean == null) return;
                        ToastUtils.s(bean.getText());
                    }
                });
    }

    /**
     * 采购商登录前是否需要设置地址
     */
    public void areFirstLoginedByPartner() {
        // Second request in the chain, reached only after updatePartnerAddress succeeds, with the
        // same cookie and request settings.
        Appi.areFirstLoginedByPartner(c,
                SPUtils.getString(c, "Cookie"),
                new AppGsonCallback<BaseBean>(new RequestModel(c)
                        .setShowProgress(false)
                        .setAutoDealOtherCase(false)) {

                    @Override
                    public void onResponseOK(BaseBean bean, int resultCode) {
                        super.onResponseOK(bean, resultCode);
                        // Passes the city from the most recent fix or camera move under the "addr"
                        // key, then closes this screen.
                        startIntent(MainActivity.class, "addr", city);
                        finish();
                    }

                    @Override
                    public void onResponseOtherCase(BaseBean bean, int requestCode) {
                        super.onResponseOtherCase(bean, requestCode);
                        if (bean == null) return;
                        ToastUtils.s(bean.getText());
                    }
                });
    }

}
