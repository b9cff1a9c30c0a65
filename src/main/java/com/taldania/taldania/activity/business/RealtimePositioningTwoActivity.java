/*
 * Shows the live position and planned driving route for one shop order on a map, beside the
 * order's details. onCreate reads the order id from the intent and starts two server requests,
 * then sets up the map. When the tracking request succeeds, its callback fills the text views,
 * takes the start and end coordinates from "longitude,latitude" strings and starts an asynchronous
 * drive route search. The search result comes back in onDriveRouteSearched, which closes the
 * loading dialog and draws the first returned path. The map view's lifecycle methods are forwarded
 * from the activity's own.
 */
package com.taldania.taldania.activity.business;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.map.overlay.DrivingRouteOverlay;
import com.taldania.taldania.bean.GPSByShopBean;
import com.taldania.taldania.bean.TimeTrackingBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.TimeUtil;
import com.taldania.taldania.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

/**
 * The layout is attached from this annotation, and the binder sets the view fields before onCreate
 * reads them.
 */
@InjectLayout(R.layout.activity_realtime_positioning_two)
public class RealtimePositioningTwoActivity extends BaseTwoActivity implements RouteSearch.OnRouteSearchListener {

    /**
     * These views are set by the binder and cleared by its unbind, so they are valid only between
     * the two.
     */
    ImageView headerLeft;
    TextView headerText;
    MapView mMapView;
    TextView sure;
    LinearLayout llstate;
    TextView express;
    TextView Remainingtime;
    TextView driver;
    TextView phone;
    TextView ordernum;
    TextView time;
    TextView startadrr;
    TextView startadrrs;
    TextView endadrr;
    TextView endadrrs;
    TextView name;
    TextView cargo;
    TextView state;
    private Intent intent;
    private AMap mAMap;
    private Marker mGPSMarker;
    /**
     * Filled by the tracking callback and read by the route search and its result callback.
     */
    private LatLng latLng;
    private MarkerOptions markOptions;
    private String shopOrderId;
    private TimeTrackingBean.DataBean data;
    private List<GPSByShopBean.DataBean> dataBeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title text must be set after super.onCreate, because the binder fills headerText
        // only then.
        headerText.setText("实时定位");
        initview();
        // initMap runs after initview, but both requests are asynchronous, so mAMap is ready
        // before setDrivingRoute uses it.
        initMap(savedInstanceState);
    }


    private void initview() {
        intent = getIntent();
        shopOrderId = intent.getStringExtra("id");
        Log.e(TAG, shopOrderId);
        // Both requests use the order id from the "id" extra; the second one also passes the fixed
        // detail id "100".
        getShopOrderRealTimeTracking(shopOrderId);
        getGPSByShopOrderDetailId(shopOrderId, "100");

    }

    public void getShopOrderRealTimeTracking(String shopOrderId) {
        Appi.getShopOrderRealTimeTracking(c, shopOrderId, SPUtils.getString(c, "Cookie"), new AppGsonCallback<TimeTrackingBean>(new RequestModel(c)) {

            @Override
            public void onResponseOK(TimeTrackingBean response, int id) {
                super.onResponseOK(response, id);
                data = response.getData();
                express.setText(data.getCarrier_name());
                // duration is in seconds and is scaled to milliseconds for TimeUtil. Only the text
                // before the first colon is shown as remaining hours.
                String timeFromMillisecond = TimeUtil.getTimeFromMillisecond(Long.parseLong(data.getDuration()) * 1000);
                String[] split = timeFromMillisecond.split(":");
                Remainingtime.setText("剩余" + split[0] + "小时");
                driver.setText(data.getDriver_name());
                phone.setText(data.getContact_way());
                ordernum.setText(data.getOrder_no());
                time.setText(data.getOrder_date());
                startadrr.setText(data.getConsigner_province()+data.getConsigner_city());
                startadrrs.setText(data.getConsigner_district());
                endadrr.setText(data.getConsignee_province()+data.getConsignee_city());
                endadrrs.setText(data.getConsignee_district());
                name.setText(data.getConsignee_name()+"收");
                cargo.setText(data.getGoods_name()+"/"+data.getTotal_weight()+"吨 "+data.getTotal_volume()+"m³"+data.getTotal_packing_quantity()+"件");
                // The state line names the vehicle's current GPS city when there is one and falls
                // back to the sender's city otherwise.
                if (data.getGps().getCity() != null) {
                    state.setText("【"+data.getGps().getCity() + "】" + data.getOrder_state());
                } else {
                    state.setText("【"+data.getConsigner_city() + "】" + data.getOrder_state());
                }

                String gps = data.getGps().getLocation();
                String consingeeLcoation = data.getConsingee_location();
                //裁剪经度
                String jd = gps.substring(0, gps.indexOf(","));
                // Worked example: gps "116.4,39.9" gives jd "116.4", then wds ",39.9", then wd
                // "39.9". A string without a comma makes indexOf return -1, and substring throws.
                String wds = gps.substring(gps.indexOf(","), gps.length());
                String wd = wds.substring(1, wds.length());

                //结束经度
                String jdEnds = consingeeLcoation.substring(0, consingeeLcoation.indexOf(","));
                String wdEnds = consingeeLcoation.substring(consingeeLcoation.indexOf(","), consingeeLcoation.length());
                String wdEnd = wdEnds.substring(1, wdEnds.length());


                RouteSearch routeSearch = new RouteSearch(RealtimePositioningTwoActivity.this);
                // LatLonPoint takes latitude first, so the parts after the comma go first:
                // "116.4,39.9" becomes (39.9, 116.4).
                mStartLatlng = new LatLonPoint(Double.valueOf(wd), Double.valueOf(jd));
                mEndLatlng = new LatLonPoint(Double.valueOf(wdEnd), Double.valueOf(jdEnds));
                final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                        mStartLatlng, mEndLatlng);
                // The dialog stays up until onDriveRouteSearched calls closeLoading, whatever the
                // search result.
                showLoadingDialog("正在规划路线，请稍等", true, true);
                // A drive query with strategy 0, no waypoints, no avoid areas and an empty
                // avoid-road name.
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                        0, null, null, "");
                routeSearch.calculateDriveRouteAsyn(query);
                // The listener is set on the same RouteSearch instance, and its result comes back
                // to onDriveRouteSearched in this activity.
                routeSearch.setRouteSearchListener(RealtimePositioningTwoActivity.this);
            }

            @Override
            public void onResponseOtherCase(TimeTrackingBean response, int id) {
                // A non-OK reply is shown to the user only through its text; the map and views are
                // left as they were.
                super.onResponseOtherCase(response, id);
                if (response != null) {
                    ToastUtils.s(response.getText());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e(TAG, e.toString());
            }
        });
    }

    public void getGPSByShopOrderDetailId(String shopOrderId, String shopOrderDetailId) {
        Appi.getGPSByShopOrderDetailId(c, shopOrderId, shopOrderDetailId, SPUtils.getString(c, "Cookie"), new AppGsonCallback<GPSByShopBean>(new RequestModel(c)) {

            @Override
            public void onResponseOK(GPSByShopBean response, int id) {
                super.onResponseOK(response, id);
            }

            @Override
            public void onResponseOtherCase(GPSByShopBean response, int id) {
                super.onResponseOtherCase(response, id);
                if (response != null) {
                    ToastUtils.s(response.getText());
                }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 用自定义纹理绘制轨迹折线
     */
    private void addPolylineInPlayGround(List<LatLng> points) {
        mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.traffic2))
                .addAll(points)
                .useGradient(true)
                .zIndex(1.0f)
                .width(30));
    }

    //设置运动图标
    public void movePoint(List<LatLng> points) {
        //设置中心点和缩放比例
        LatLngBounds bounds = new LatLngBounds(points.get(0), points.get(points.size()-1));
        // The camera fits the box spanned by the first and last points, with 50 px padding. An
        // empty list throws at points.get(0).
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,50));
        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(mAMap);
        // 设置滑动的图标
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.fa));

        LatLng drivePoint = points.get(0);
        // pair.first is the index of the point on the line closest to drivePoint, and that entry
        // is overwritten with drivePoint itself.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);
        points.subList(pair.first, points.size());

        // 设置滑动的轨迹坐标点
        smoothMarker.setPoints(points);
        // 设置滑动的总时间
        smoothMarker.setTotalDuration(40);
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView must get onCreate with the saved state before getMap, which this method calls
        // right after.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        UiSettings uiSettings = mAMap.getUiSettings();

        uiSettings.setZoomControlsEnabled(false);//设置缩放按钮
    }

    @SuppressWarnings("deprecation")
    private void setMarket(LatLng latLng, String name, String phone) {
        // Only one position marker exists at a time; the old one is removed before a new one is
        // added.
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        WindowManager wm = this.getWindowManager();
        int x = wm.getDefaultDisplay().getWidth() / 3;
        int y = wm.getDefaultDisplay().getHeight() / 2;
        markOptions = new MarkerOptions();
        markOptions.draggable(true);
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.lhccc)));
        markOptions.setFlat(true);
        mGPSMarker = mAMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setTitle(name);
        mGPSMarker.setSnippet(phone);
        // The info window with name and phone opens only when a phone number is present.
        if (!TextUtils.isEmpty(phone)) {
            mGPSMarker.showInfoWindow();
        }
        mMapView.invalidate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.sure:
                // The panel toggles between VISIBLE and GONE and relabels the button to match.
                // Each branch starts its animation before changing visibility. A panel that is
                // INVISIBLE matches neither branch and stays as it is.
                if (llstate.getVisibility() == View.VISIBLE) {
                    llstate.startAnimation(mHiddenAction);//隐藏动画
                    llstate.setVisibility(View.GONE);
                    sure.setText("点击展开");
                } else if (llstate.getVisibility() == View.GONE) {
                    llstate.startAnimation(mShowAction);//显示动画
                    llstate.setVisibility(View.VISIBLE);
                    sure.setText("点击收起");
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view is paused together with the activity, and onResume or onRestart wakes it
        // again.
        mMapView.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its own state into the same Bundle that onCreate later passes back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity's resources still exist.
        mMapView.onDestroy();
        super.onDestroy();
    }
    /**
     * The tracking callback sets both points before the route search starts.
     */
    protected LatLonPoint mStartLatlng;
    protected LatLonPoint mEndLatlng;
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();
    private List<NaviLatLng> mWayPointList = new ArrayList<NaviLatLng>();
    private void setDrivingRoute(DrivePath drivePath, LatLonPoint mStartPoint,
                                 LatLonPoint mEndPoint) {
        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                this, mAMap, drivePath, mStartPoint, mEndPoint, null);
        drivingRouteOverlay.setNodeIconVisibility(true);//设置节点marker是否显示
        drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
        // Clearing the overlay before adding it keeps a repeated call from drawing the same route
        // twice.
        drivingRouteOverlay.removeFromMap();
        drivingRouteOverlay.addToMap(3);
        // zoomToSpan moves the camera so the whole route fits on screen.
        drivingRouteOverlay.zoomToSpan();
        drivingRouteOverlay.setRouteWidth(1);

    }
    List<LatLng> points = new ArrayList<LatLng>();
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // The dialog is closed before the result checks, so a failed search dismisses it too.
        closeLoading();
        // Only the first path is drawn. A failed search or a result with no path draws nothing.
        if (rCode != 1000 || result == null
                || result.getPaths() == null || result.getPaths().isEmpty()) {
            return;
        }
        DrivePath drivePath = result.getPaths().get(0);

        setDrivingRoute(drivePath, result.getStartPos(), result.getTargetPos());

        drivePath.getStrategy();
        drivePath.getTotalTrafficlights();
        drivePath.getDistance();  //起点到终点的距离  米
        // Example: a duration of 5400 seconds gives min = 90.
        long dur = drivePath.getDuration();  //duration 秒 起点到终点所需要的时间
        long min = dur / 60;

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
