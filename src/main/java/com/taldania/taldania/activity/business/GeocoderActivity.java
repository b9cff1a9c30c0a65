/*
 * Lets the user pick a place on an AMap map by locating the device, reverse-geocoding each point
 * the camera stops on, and forward-geocoding a typed address. init registers this activity as the
 * location source, so the map calls activate, whose client sends fixes to onLocationChanged. That
 * method stores the city, city code and addr, and redraws the screen-fixed marker. Each camera
 * stop runs getAddress, and onRegeocodeSearched drops a marker with the formatted address. A
 * search runs getLatlon, and onGeocodeSearched moves the camera, which leads to the same reverse
 * lookup. The sure button passes addr to MarkerActivity and closes the screen.
 */
package com.taldania.taldania.activity.business;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.map.MarkerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_geocoder)
public class GeocoderActivity extends BaseTwoActivity implements GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener, LocationSource, AMapLocationListener, AMap.OnCameraChangeListener{

    EditText text;
    TextView sousuo;
    MapView mapView;
    TextView sure;
    private AMap aMap;
    /**
     * mGPSMarker follows the device fix and is replaced on every fix; geoMarker shows the last
     * reverse-geocoded camera target and is replaced on every reply.
     */
    private Marker mGPSMarker, geoMarker;
    public String getStreet, country, province, city, district;
    private ProgressDialog progDialog = null;// 搜索时进度条
    /**
     * Latitude and longitude start at 0.0 and hold the latest successful fix.
     */
    private Double myLat = 0.0;
    private Double myLongt = 0.0;
    private GeocodeSearch geocoderSearch;
    private String addressName;
    /**
     * Stays null until the first successful fix, so a search made before then passes null as the
     * city.
     */
    private String cityCode = null;
    private String currentCity = null;
    /**
     * Holds the last value the location callback received, even a failed fix, so readers must
     * null-check it before the first callback.
     */
    private AMapLocation location;
    /**
     * The latest camera target; it is overwritten on every camera stop and read by
     * onRegeocodeSearched.
     */
    private LatLng latLng;
    private MarkerOptions markOptions;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * addr holds the city name of the last successful fix and is null until then; the sure button
     * sends it as it stands.
     */
    public String addr,getAddress;
    private Boolean ISFIRST = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView has to receive onCreate with the saved state before init calls getMap; the
        // other lifecycle overrides forward to it the same way.
        mapView.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        //获取amap示例
        if (aMap == null) {
            aMap = mapView.getMap();
            // The initial zoom of 17 is set before location starts; the locate mode set in
            // setUpLocation later moves the view to the fix.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            setUpLocation();
        }
        //设置搜索按钮的监听事件
        sousuo.setOnClickListener(this);
        sure.setOnClickListener(this);
        // One searcher serves both lookup directions, and both of its callbacks dismiss the
        // progress dialog.
        geocoderSearch = new GeocodeSearch(this);
        //设置回调函数
        geocoderSearch.setOnGeocodeSearchListener(this);
        progDialog = new ProgressDialog(this);

        // 对marker标注点点击响应事件
        AMap.OnMarkerClickListener markerClickLis = new AMap.OnMarkerClickListener() {
            // marker对象被点击时回调的接口
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false keeps the map's default handling of a marker tap.
                return false;
            }
        };
        // 绑定marker点击事件
        aMap.setOnMarkerClickListener(markerClickLis);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mapView. onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 显示进度条对话框
     */
    public void showDialog() {
        // The dialog is reconfigured on every call; because it is cancelable, the user can close
        // it if no reply comes.
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在获取地址");
        progDialog.show();
    }

    /**
     * 隐藏进度条对话框
     */
    public void dismissDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 响应地理编码
     */
   public void getLatlon(String locationName) {
        showDialog();
        // Only the reply in onGeocodeSearched closes the dialog opened here.
        GeocodeQuery query = new GeocodeQuery(locationName, cityCode);
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sousuo:
                getLatlon(text.getText().toString());
                break;
            case R.id.sure:
                // Sends addr, which is the city of the last fix and not the reverse-geocoded
                // addressName, then finishes this screen.
                startIntent(MarkerActivity.class,"addr",addr);
                finish();
                break;
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpLocation() {
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//定位一次，且将视角移动到地图中心点。
        // This listener drives reverse geocoding: every finished pan or zoom ends in getAddress.
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Stored before any check, so location can hold a failed fix.
        location = amapLocation;
        // Nothing is processed once deactivate has cleared mListener.
        if (mListener != null && amapLocation != null) {
            // Only error code 0 counts as a fix; any other code is logged with its code and
            // message.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                int locationType = amapLocation.getLocationType();
                myLat = amapLocation.getLatitude();//获取纬度
                myLongt = amapLocation.getLongitude();//获取经度
                float accuracy = amapLocation.getAccuracy();//获取精度信息
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(amapLocation.getTime()));//定位时间
                String address = amapLocation.getAddress();
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                currentCity = amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                String streetNum = amapLocation.getStreetNum();//街道门牌号信息
                cityCode = amapLocation.getCityCode();//城市编码
                String adCode = amapLocation.getAdCode();//地区编码
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                addr = amapLocation.getCity();
                Log.e("wujie",addr);
                // Every fix removes and re-adds the location marker through setMarket.
                setMarket(new LatLng(myLat, myLongt), amapLocation.getCity(), amapLocation.getAddress());// 设置项目自定义标记
            } else {
                Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }

    }

    /**
     * 设置自定义标记
     *
     * @param latlng
     * @param title
     * @param Snippet
     */
    private void setMarket(LatLng latlng, String title, String Snippet) {
        // Removing the previous marker keeps only one location marker on the map.
        if (null != mGPSMarker) {
            mGPSMarker.remove();
        }
        WindowManager wManager = getWindowManager();
        int x = wManager.getDefaultDisplay().getWidth() / 2;
        // Horizontal centre and 80 pixels above the vertical centre: on a 1080×1920 display, x =
        // 540 and y = 960 − 80 = 880.
        int y = wManager.getDefaultDisplay().getHeight() / 2 - 10 * 8;
        markOptions = new MarkerOptions();
        markOptions.draggable(true);//设置Marker可拖动
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory .fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.homepger));
        // With an anchor of (0.5, 0.7), the icon's horizontal centre and a point 70% down its
        // height sit on the position.
        markOptions.icon(bitmapDescriptor).anchor(0.5f, 0.7f);

        mGPSMarker = aMap.addMarker(markOptions);
        mGPSMarker.setPosition(latlng);
        mGPSMarker.setTitle(title);
        mGPSMarker.setSnippet(Snippet);
        // Pixel placement keeps the marker at that screen spot while the map pans beneath it.
        mGPSMarker.setPositionByPixels(x, y);// 相对于屏幕左上角坐标的偏移量

        // The info window is opened only when there is address text to show.
        if (!TextUtils.isEmpty(Snippet)) {
            mGPSMarker.showInfoWindow();// 设置默认显示一个infowinfow
        }

        mapView.invalidate();// 刷新地图
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The client is created only while none exists, so a repeated activate just swaps the
        // listener.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // From here, fixes are delivered to onLocationChanged.
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Clearing the reference lets a later activate build a fresh client.
        mlocationClient = null;
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The dialog is dismissed first, so it closes even on a failed lookup; a marker is added
        // only for result code 1000 with a non-null formatted address.
        dismissDialog();
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                addressName = result.getRegeocodeAddress().getFormatAddress();
                Log.e("逆地理编码回调  得到的地址：",addressName);
                // The marker is placed at the camera target that was queried.
                LatLng myposition = latLng;
                // 首次定位完成前 location 可能为空
                String markerTitle = location != null ? location.getCity() : null;
                // Replacing geoMarker keeps a single address marker; three camera stops leave only
                // the marker from the last reply.
                if (geoMarker != null) {
                    geoMarker.remove();
                }
                geoMarker = aMap.addMarker(new MarkerOptions().position(myposition).title(markerTitle).snippet(addressName));
            }
        }
    }

    /**
     * 地理编码查询回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Closes the dialog opened by getLatlon; the map moves to the first place found, and its
        // camera stop marks it.
        dismissDialog();
        // Only the first match is used; if nothing matched, the camera stays put and no marker
        // changes.
        if (rCode == 1000 && result != null && !result.getGeocodeAddressList().isEmpty()) {
            LatLonPoint point = result.getGeocodeAddressList().get(0).getLatLonPoint();
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(point.getLatitude(), point.getLongitude())));
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // onRegeocodeSearched reads this field when its reply arrives, so if the camera stopped
        // again in the meantime, the marker takes the newer target.
        latLng = cameraPosition.target;

        double latitude=latLng.latitude;

        double longitude=latLng.longitude;

        Log.e("latitude",""+latitude);

        Log.e("longitude",""+longitude);

        getAddress(latLng);
    }



    /**
     * 根据一个经纬度获取一个地址
     */
    public void getAddress(final LatLng latLng) {
        // Reverse lookup around the point with a radius of 500; GeocodeSearch.AMAP states the
        // point's coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(
                new LatLonPoint(latLng.latitude, latLng.longitude), 500, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }
}
