/*
 * Shows the live tracking screen for one shipping order: order details in text views, plus origin,
 * destination and vehicle markers and driving routes on an AMap map. onCreate prepares the map and
 * copies the map style assets to external storage. initview then reads the "id" and "type" extras
 * and requests the tracking data, and also loads a node-history list when the type is not "order".
 * The tracking callback fills shared fields (data, coordinates, dates, route endpoints) that the
 * marker builder, the marker click listener and the route callbacks read later. Route drawing runs
 * as a chain of stages kept in flag, and the loading dialog closes once the last stage has been
 * drawn.
 */
package com.taldania.taldania.activity.business.wlgz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.business.ceshi.NodeTraceAdapter;
import com.taldania.taldania.activity.map.overlay.DrivingRouteOverlay;
import com.taldania.taldania.bean.NodeDataByShopOrderBean;
import com.taldania.taldania.bean.TimeTrackingBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

/**
 * Implements OnRouteSearchListener so the RouteSearch created in each tracking callback reports
 * back here; only the driving-route callback does any work.
 */
@InjectLayout(R.layout.activity_realtime_positioning)
public class RealtimePositioning1Activity extends BaseTwoActivity implements RouteSearch.OnRouteSearchListener {


    /**
     * These view fields are assigned by RealtimePositioning1Activity$$ViewBinder and set back to
     * null in its unbind.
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
    RelativeLayout llYjdd;
    RelativeLayout llSiji;
    RelativeLayout llPhone;
    LinearLayout llShow;
    LinearLayout llAllShow;
    RecyclerView traceRv;
    ScrollView scrollView;
    /**
     * start1 and start2 are the first and second comma-separated parts of the origin location
     * text. The second part is used as latitude and the first as longitude; end1/end2 and
     * siji1/siji3 hold the destination and the vehicle the same way.
     */
    private String start1;
    private String start2;
    private String end1;
    private String end2;
    private String siji1;
    private String siji3;
    /**
     * m1, m2 and m3 are the origin, destination and vehicle positions used to place markers and to
     * fit the camera.
     */
    private LatLng m1;
    private LatLng m2;
    private LatLng m3;
    private MarkerOptions markOptions;
    /**
     * 路径搜索 坐标
     */
    private LatLonPoint startLatlng;
    private LatLonPoint endLatlng;
    private LatLonPoint sijiLatlng;
    /**
     * Created again on each tracking response. Its results arrive in onDriveRouteSearched, which
     * reads the flag field below to know the stage: 1 is the first leg via the vehicle, 2 is the
     * vehicle-to-destination leg chained after it, and 3 and 4 are a single origin-to-destination
     * route.
     */
    private RouteSearch routeSearch;
    private Marker mGPSMarker;
    /**
     * Set in initMap from the MapView; every later marker, camera and overlay call goes through
     * it, so initMap must run before anything else touches the map.
     */
    private AMap mAMap;
    //路线规划的阶段
    private int flag;
    private String id;
    private String type;
    private TimeTrackingBean.DataBean data;
    /**
     * Remembers whether the llShow toggle last expanded the scroll view. It starts false, so the
     * first tap expands the view and the second collapses it.
     */
    private boolean isShow;
    private String provincestart; //仓库的省份
    private String provinceend;  //仓库到货的省份
    private String cityend;   //仓库到货的城市
    private String estimated_arrive_date;
    private String driver_arrive_date;
    /**
     * fromAndTo2 is the first driving leg between the origin and the vehicle; its direction
     * depends on which tracking request filled it. fromAndTo3 is always the vehicle-to-destination
     * leg.
     */
    private RouteSearch.FromAndTo fromAndTo2;
    private String sign_arrive_date;
    /**
     * Angle in degrees, from 0 up to but not including 360, from the vehicle toward the
     * destination; getBitmapView uses it to pick the car icon.
     */
    private double jiaodu;
    /**
     * Points at the label TextView of the most recently inflated marker view and is replaced on
     * every getBitmapView call.
     */
    private TextView titles;
    private RouteSearch.FromAndTo fromAndTo3;
    private String order_state_dic;
    private String order_state;
    private String start_departing_date;
    /**
     * Receives one vehicle position on each tracking response that includes a GPS location.
     */
    private List<LatLonPoint> trackPoints = new ArrayList<>();
    private int allShowMeasuredHeight;
    private int showMeasuredHeight;
    private Intent intent;
    /**
     * One-shot switch: the vehicle marker click sets it, and the next vehicle marker build shows
     * the position update time instead of the arrival text, then clears it.
     */
    private boolean isClickDriver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first because headerText is used on the next line, so the view
        // fields must already be bound by then.
        super.onCreate(savedInstanceState);
        headerText.setText("节点查询");
        // initMap has to run before initview: initview uses mAMap and points the custom style at
        // the files that initMap copies.
        initMap(savedInstanceState);
        initview();
        llShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isShow and shows or hides the scroll view, with the label text
                // matching the new state.
                if (isShow) {
                    isShow = false;
                    sure.setText("点击展开");
                    scrollView.setVisibility(View.GONE);

                } else {
                    isShow = true;
                    sure.setText("点击收起");
                    scrollView.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    private String saleDetailIds;

    /**
     * Reads the same "id" extra that initview uses, sets up the list, then requests the node
     * history for that id.
     */
    private void initJD() {
        intent = getIntent();
        id = intent.getStringExtra("id");
        Log.e("Shop_order_detail_id", id);
        initRecyclerView();
        getNodeDataByShopOrder(id);
    }

    private NodeTraceAdapter mAdapter;
    private List<NodeDataByShopOrderBean.DataBean> nodeData = new ArrayList<>();

    private void initRecyclerView() {
        // The list keeps a fixed size and has nested scrolling turned off, and it uses a vertical
        // LinearLayoutManager.
        traceRv.setHasFixedSize(true);
        traceRv.setNestedScrollingEnabled(false);
        traceRv.setLayoutManager(new LinearLayoutManager(this));
    }

    //根据订单查询节点信息
    public void getNodeDataByShopOrder(String saleDetailIds) {

        // Sends the session cookie stored under "Cookie". Progress display and automatic handling
        // of non-OK replies are both turned off in the RequestModel, so onResponseOtherCase below
        // shows the server text itself.
        Appi.getNodeDataByShopOrder(c, saleDetailIds, SPUtils.getString(c, "Cookie"), new AppGsonCallback<NodeDataByShopOrderBean>(new RequestModel(this).setShowProgress(false).setAutoDealOtherCase(false)) {

            @Override
            public void onResponseOK(NodeDataByShopOrderBean bean, int id) {
                super.onResponseOK(bean, id);
                // New nodes are appended, not swapped in, so a repeated call would list the
                // earlier nodes again before the new ones; the adapter is rebuilt on each
                // response.
                nodeData.addAll(bean.getData());
                mAdapter = new NodeTraceAdapter(RealtimePositioning1Activity.this.c, nodeData);
                traceRv.setAdapter(mAdapter);
                // Only onCallPhone acts: it dials through testCallPhone, and an empty or null
                // number is ignored.
                mAdapter.setOnItemClickListener(new NodeTraceAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {

                    }

                    @Override
                    public void ondetailsClick(int position) {

                    }

                    @Override
                    public void onCallPhone(String phone) {
                        if (!TextUtils.isEmpty(phone)) {
                            testCallPhone(phone);
                        }
                    }
                });
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onResponseOtherCase(NodeDataByShopOrderBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                // A missing body on a non-OK reply produces no toast.
                if (bean == null) return;
                ToastUtils.s(bean.getText());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("onError", e.toString());
            }
        });
    }

    private void initview() {
        mAMap.removecache();//清空缓存
        mAMap.setTrafficEnabled(false);// 不显示实时交通状况
        //设置自定义地图
        String styleDataPath = Environment.getExternalStoragePublicDirectory("map").getPath() + "/style.data";
        // Both paths point into the external "map" folder that initMap fills from the styleMap
        // assets.
        String styleExtraPath = Environment.getExternalStoragePublicDirectory("map").getPath() + "/style_extra.data";
        Log.e("OkHttpRequest", styleDataPath + "----");
        // Clearing the cache and turning traffic off come before the custom style is enabled from
        // the two style files.
        mAMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true)
                .setStyleDataPath(styleDataPath).setStyleExtraPath(styleExtraPath));


        // The intent must carry a non-null "type" extra, because type.equals below would otherwise
        // throw a NullPointerException.
        intent = getIntent();
        shopOrderId = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        Log.e("shopOrderId", shopOrderId);
        // This dialog stays open until closeLoading runs, either in a request's error paths or
        // when route drawing reaches its last stage.
        showLoadingDialog("正在规划路线，请稍等", true, true);
        // For "order", tracking is fetched by order id; any other type also loads the node list
        // and fetches tracking by shop order id.
        if (type.equals("order")) {
            getShopOrderRealTimeTracking(shopOrderId);
        } else {
            initJD();
            getShopOrderRealTimeTrackingByShopOrderId(shopOrderId);
        }


    }

    private void initMap(Bundle savedInstanceState) {
        // Passes the saved state to the MapView before getMap is called, as the AMap MapView
        // lifecycle requires.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        // Zoom buttons, rotation and tilt are all turned off, so the user can only pan and
        // pinch-zoom.
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setRotateGesturesEnabled(false);//旋转
        mAMap.getUiSettings().setTiltGesturesEnabled(false);//倾斜

        //监听地图标记的点击事件
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // setMarket tags the vehicle marker "0" and every other marker "1", so only a tap
                // on the vehicle redraws the map.
                if (marker.getObject().equals("0")) {
                    // clear removes all markers and route overlays, which is why the vehicle,
                    // origin and destination markers are added again below.
                    mAMap.clear();
                    isClickDriver = true;
                    showLoadingDialog("正在规划路线，请稍等", true, true);
                    //当司机还没有到达的时候 点击显示的信息
                    if (TextUtils.isEmpty(sign_arrive_date)) {
                        // Restarts the route chain at stage 1 from the fromAndTo2 and m3 values
                        // left by the last tracking response; the vehicle marker only exists after
                        // such a response.
                        flag = 1;
                        //构建路线
                        RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo2, 0, null, null, "");
                        routeSearch.calculateDriveRouteAsyn(routeQuery);
                        routeSearch.setRouteSearchListener(RealtimePositioning1Activity.this);
                        setMarket(m3, data.getGps().getCity(), "", "che");
                        //发点

                        setMarket(m1, data.getConsignment_station_name(), "", "fa");
                        setMarket(m2, cityend, "", "shou"); //终点
                    }
                }
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
        // Copies the style assets to external storage; this comes after the map setup, so the
        // early returns below cut short only the copying.
        try {
            //创建地图文件夹
            File file = Environment.getExternalStorageDirectory();
            // The "map" folder is created if absent; mkdir creates just this one level under
            // external storage.
            File files = new File(file.getAbsoluteFile(), "map");
            if (!files.exists()) {
                files.mkdir();
            }
            //判断文件是否存在
            String FileName = "style.data";//需要复制到地图文件夹的文件
            File styleFile = new File(files.getAbsoluteFile(), FileName);
            // An existing style.data is kept as it is and is not copied again.
            if (styleFile.exists()) {   //判断文件是否存在
                return;
            }
            //原始数据
            InputStream is = getResources().getAssets().open("styleMap/" + FileName);
            try {
                //创建新的文件
                styleFile.createNewFile();
                //文件写入
                FileOutputStream fos = new FileOutputStream(styleFile);
                try {
                    // The asset is copied in 1024-byte chunks, writing only len bytes each time
                    // because the last read can be partial; for example, a 2500-byte asset is
                    // written as 1024, 1024 and 452 bytes.
                    byte[] temp = new byte[1024];
                    int len;
                    while ((len = is.read(temp)) != -1) {
                        fos.write(temp, 0, len);
                    }
                    fos.flush();
                } finally {
                    // The output stream is closed in finally, and the input stream in the outer
                    // finally, so both are released even when a write throws.
                    fos.close();
                }
            } finally {
                is.close();
            }


            //创建地图文件夹
            File files2 = Environment.getExternalStorageDirectory();
            // The same folder check and buffered copy are repeated for style_extra.data.
            File files3 = new File(files2.getAbsoluteFile(), "map");
            if (!files3.exists()) {
                files3.mkdir();
            }
            //判断文件是否存在
            String FileName2 = "style_extra.data";//需要复制到地图文件夹的文件
            File styleFile2 = new File(files3.getAbsoluteFile(), FileName2);
            if (styleFile2.exists()) {   //判断文件是否存在
                return;
            }
            //原始数据
            InputStream is2 = getResources().getAssets().open("styleMap/" + FileName2);
            try {
                //创建新的文件
                styleFile2.createNewFile();
                //文件写入
                FileOutputStream fos2 = new FileOutputStream(styleFile2);
                try {
                    byte[] temp2 = new byte[1024];
                    int len2;
                    while ((len2 = is2.read(temp2)) != -1) {
                        fos2.write(temp2, 0, len2);
                    }
                    fos2.flush();
                } finally {
                    fos2.close();
                }
            } finally {
                is2.close();
            }
        } catch (IOException e) {
            // An IOException is only logged, and the map then uses whatever style files already
            // exist.
            e.printStackTrace();
        }
    }

    private String shopOrderId;

    /**
     * Fetches tracking for an order id. On success it fills the detail views, parses the three
     * coordinate strings, adds the markers and starts the route chain by setting flag and calling
     * calculateDriveRouteAsyn.
     */
    public void getShopOrderRealTimeTracking(String shopOrderId) {

        Appi.getShopOrderRealTimeTracking(c, shopOrderId, SPUtils.getString(c, "Cookie"), new AppGsonCallback<TimeTrackingBean>(new RequestModel(this).setShowProgress(false).setAutoDealOtherCase(false)) {

            @Override
            public void onResponseOK(TimeTrackingBean bean, int id) {
                super.onResponseOK(bean, id);
                // data is kept as a field because getBitmapView, the marker click listener and
                // onViewClicked read it later; they all rely on this response having arrived.
                data = bean.getData();
                // The expected-arrival row shows only while there is no sign-for date.
                if (TextUtils.isEmpty(data.getSign_arrive_date())) {
                    llYjdd.setVisibility(View.VISIBLE);
                    Remainingtime.setText(data.getEstimated_arrive_date());
                } else {
                    llYjdd.setVisibility(View.GONE);
                }
                express.setText(data.getCarrier_name());//承运人
                // The duration value is read but not used.
                data.getDuration();//运输时间
                order_state_dic = data.getOrder_state_dic();

                order_state = data.getOrder_state();
                // The phone and driver rows are hidden when their values are empty, so the row
                // visibility follows each response.
                if (TextUtils.isEmpty(data.getContact_way())) {
                    llPhone.setVisibility(View.GONE);
                } else {
                    llPhone.setVisibility(View.VISIBLE);
                    phone.setText(data.getContact_way());//电话
                }

                if (TextUtils.isEmpty(data.getDriver_name())) {
                    llSiji.setVisibility(View.GONE);
                } else {
                    llSiji.setVisibility(View.VISIBLE);
                    driver.setText(data.getDriver_name());
                }

                ordernum.setText(data.getOrder_no());//订单号
                time.setText(data.getStart_departing_date());//发车时间
                start_departing_date = data.getStart_departing_date();
                estimated_arrive_date = data.getEstimated_arrive_date();
                sign_arrive_date = data.getSign_arrive_date();
                driver_arrive_date = data.getDriver_arrive_date();
                provincestart = data.getConsigner_province();
                provinceend = data.getConsignee_province();
                cityend = data.getReceiving_station_name();
                startadrr.setText(data.getConsignment_station_name());
                startadrrs.setText(data.getConsigner_district());
                endadrr.setText(data.getReceiving_station_name());
                endadrrs.setText(data.getConsignee_district());
                // Appends the character shown after the consignee name; the ByShopOrderId request
                // shows the name without it.
                name.setText(data.getConsignee_name() + "收");//收货人
                cargo.setText(data.getTotal_packing_quantity() + "件");//几件货
                //货物的状态
                state.setText(data.getOrder_state());
                String consinger_location = data.getConsinger_location();//发货地

                // The location text must contain a comma, or indexOf returns -1 and substring
                // throws. For example, "116.40,39.90" gives start1 "116.40" and start2 "39.90";
                // the comma is kept at first and then dropped by substring(1).
                start1 = consinger_location.substring(0, consinger_location.indexOf(","));
                start2 = consinger_location.substring(consinger_location.indexOf(","), consinger_location.length());
                start2 = start2.substring(1, start2.length());

                String consingee_location = data.getConsingee_location();//到货地

                end1 = consingee_location.substring(0, consingee_location.indexOf(","));
                end2 = consingee_location.substring(consingee_location.indexOf(","), consingee_location.length());
                end2 = end2.substring(1, end2.length());

                // LatLng takes latitude first, so the second part of each pair is passed as
                // latitude; "116.40,39.90" becomes LatLng(39.90, 116.40).
                m1 = new LatLng(Double.valueOf(start2), Double.valueOf(start1));//发货地
                m2 = new LatLng(Double.valueOf(end2), Double.valueOf(end1));//收货地

                /**
                 * 路劲规划
                 */
                routeSearch = new RouteSearch(RealtimePositioning1Activity.this);
                // The origin and destination points are built the same way as m1 and m2 for the
                // route search.
                startLatlng = new LatLonPoint(Double.valueOf(start2), Double.valueOf(start1));
                endLatlng = new LatLonPoint(Double.valueOf(end2), Double.valueOf(end1));
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatlng, endLatlng);
                // The vehicle leg and the vehicle marker are used only when the response carries a
                // GPS location.
                if (data.getGps() != null && data.getGps().getLocation() != null) {
                    String location = data.getGps().getLocation();
                    // The vehicle location string is split the same way as the origin, with siji1
                    // as longitude and siji3 as latitude.
                    siji1 = location.substring(0, location.indexOf(","));
                    siji3 = location.substring(location.indexOf(","), location.length());
                    siji3 = siji3.substring(1, siji3.length());
                    //保存初始位置
                    trackPoints.add(new LatLonPoint(Double.valueOf(siji3), Double.valueOf(siji1)));
                    m3 = new LatLng(Double.valueOf(siji3), Double.valueOf(siji1));//司机实时位置
                    sijiLatlng = new LatLonPoint(Double.valueOf(siji3), Double.valueOf(siji1));
                    // In this request the first leg runs from the vehicle to the origin.
                    fromAndTo2 = new RouteSearch.FromAndTo(sijiLatlng, startLatlng);
                    //司机位置 到   目的地
                    fromAndTo3 = new RouteSearch.FromAndTo(sijiLatlng, endLatlng);
                    // The angle is taken from the vehicle position to the destination.
                    jiaodu = getAngle(Double.valueOf(siji3), Double.valueOf(siji1), Double.valueOf(end2), Double.valueOf(end1));
                    //还没有到达 显示  到达的前一张
                    if (TextUtils.isEmpty(sign_arrive_date)) {
                        // Not yet signed for: stage 1 draws the first leg, and
                        // onDriveRouteSearched then chains the vehicle-to-destination leg. The
                        // vehicle marker is added only in this branch.
                        flag = 1;
                        //构建路线
                        RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo2, 0, null, null, "");
                        // The query starts before the listener is attached; both calls act on the
                        // routeSearch just created, which reports to this activity.
                        routeSearch.calculateDriveRouteAsyn(routeQuery);
                        routeSearch.setRouteSearchListener(RealtimePositioning1Activity.this);
                        setMarket(m3, data.getGps().getCity(), "", "che");
                    } else {
                        // Signed for: a single origin-to-destination route is drawn as stage 3.
                        flag = 3;
                        RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
                        routeSearch.calculateDriveRouteAsyn(routeQuery);
                        routeSearch.setRouteSearchListener(RealtimePositioning1Activity.this);
                    }
                } else {
                    // Without GPS, flag 4 is used when neither the sign date nor the driver
                    // arrival date is set, and flag 3 otherwise. Both draw origin to destination;
                    // setDrivingRoute gives them different colours.
                    if (TextUtils.isEmpty(sign_arrive_date) && TextUtils.isEmpty(driver_arrive_date)) {
                        flag = 4;
                        RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
                        routeSearch.calculateDriveRouteAsyn(routeQuery);
                        routeSearch.setRouteSearchListener(RealtimePositioning1Activity.this);
                    } else {

                        flag = 3;
                        //构建路线
                        RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
                        routeSearch.calculateDriveRouteAsyn(routeQuery);
                        routeSearch.setRouteSearchListener(RealtimePositioning1Activity.this);
                    }
                }
                // The origin and destination markers are added in every case, right after the
                // route request has started.
                setMarket(m1, data.getConsignment_station_name(), "", "fa");
                setMarket(m2, cityend, "", "shou"); //终点
            }

            @Override
            public void onResponseOtherCase(TimeTrackingBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                // Because automatic handling is off, this callback has to close the loading dialog
                // itself on a non-OK reply.
                RealtimePositioning1Activity.this.closeLoading();
                if (bean == null) return;
                ToastUtils.s(bean.getText());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                RealtimePositioning1Activity.this.closeLoading();
                Log.e(RealtimePositioning1Activity.this.TAG, e.toString());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    /**
     * Works the same way as getShopOrderRealTimeTracking but queries by shop order id. It labels
     * the cargo count with a different unit, shows the consignee name without a suffix, and runs
     * the first leg from origin to vehicle.
     */
    public void getShopOrderRealTimeTrackingByShopOrderId(String shopOrderId) {

        Appi.getShopOrderRealTimeTrackingByShopOrderId(c, shopOrderId, SPUtils.getString(c, "Cookie"), new AppGsonCallback<TimeTrackingBean>(new RequestModel(this).setShowProgress(false).setAutoDealOtherCase(false)) {

            @Override
            public void onResponseOK(TimeTrackingBean bean, int id) {
                super.onResponseOK(bean, id);
                data = bean.getData();
                if (TextUtils.isEmpty(data.getSign_arrive_date())) {
                    llYjdd.setVisibility(View.VISIBLE);
                    Remainingtime.setText(data.getEstimated_arrive_date());
                } else {
                    llYjdd.setVisibility(View.GONE);
                }
                express.setText(data.getCarrier_name());//承运人
                data.getDuration();//运输时间
                order_state_dic = data.getOrder_state_dic();

                order_state = data.getOrder_state();
                if (TextUtils.isEmpty(data.getContact_way())) {
                    llPhone.setVisibility(View.GONE);
                } else {
                    llPhone.setVisibility(View.VISIBLE);
                    phone.setText(data.getContact_way());//电话
                }

                if (TextUtils.isEmpty(data.getDriver_name())) {
                    llSiji.setVisibility(View.GONE);
                } else {
                    llSiji.setVisibility(View.VISIBLE);
                    driver.setText(data.getDriver_name());
                }

                ordernum.setText(data.getOrder_no());//订单号
                time.setText(data.getStart_departing_date());//发车时间
                start_departing_date = data.getStart_departing_date();
                estimated_arrive_date = data.getEstimated_arrive_date();
                sign_arrive_date = data.getSign_arrive_date();
                driver_arrive_date = data.getDriver_arrive_date();
                provincestart = data.getConsigner_province();// 发出地省份
                provinceend = data.getConsignee_province();// 目的地省份
                cityend = data.getReceiving_station_name(); // 目的地城市
                startadrr.setText(data.getConsignment_station_name());
                startadrrs.setText(data.getConsigner_district());
                endadrr.setText(data.getReceiving_station_name());
                endadrrs.setText(data.getConsignee_district());
                name.setText(data.getConsignee_name());//收货人
                cargo.setText(data.getTotal_packing_quantity() + "件/托");//几件货
                //货物的状态
                state.setText(data.getOrder_state());
                String consinger_location = data.getConsinger_location();//发货地

                start1 = consinger_location.substring(0, consinger_location.indexOf(","));
                start2 = consinger_location.substring(consinger_location.indexOf(","), consinger_location.length());
                start2 = start2.substring(1, start2.length());

                String consingee_location = data.getConsingee_location();//到货地

                end1 = consingee_location.substring(0, consingee_location.indexOf(","));
                end2 = consingee_location.substring(consingee_location.indexOf(","), consingee_location.length());
                end2 = end2.substring(1, end2.length());

                m1 = new LatLng(Double.valueOf(start2), Double.valueOf(start1));//发货地
                m2 = new LatLng(Double.valueOf(end2), Double.valueOf(end1));//收货地

                /**
                 * 路劲规划
                 */
                routeSearch = new RouteSearch(RealtimePositioning1Activity.this);
                startLatlng = new LatLonPoint(Double.valueOf(start2), Double.valueOf(start1));
                endLatlng = new LatLonPoint(Double.valueOf(end2), Double.valueOf(end1));
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatlng, endLatlng);
                if (data.getGps() != null && data.getGps().getLocation() != null) {
                    String location = data.getGps().getLocation();
                    siji1 = location.substring(0, location.indexOf(","));
                    siji3 = location.substring(location.indexOf(","), location.length());
                    siji3 = siji3.substring(1, siji3.length());
                    //保存初始位置
                    trackPoints.add(new LatLonPoint(Double.valueOf(siji3), Double.valueOf(siji1)));
                    m3 = new LatLng(Double.valueOf(siji3), Double.valueOf(siji1));//司机实时位置
                    sijiLatlng = new LatLonPoint(Double.valueOf(siji3), Double.valueOf(siji1));
                    // Here the first leg runs from the origin to the vehicle, the reverse of the
                    // order-id request.
                    fromAndTo2 = new RouteSearch.FromAndTo(startLatlng, sijiLatlng);
                    //司机位置 到   目的地
                    fromAndTo3 = new RouteSearch.FromAndTo(sijiLatlng, endLatlng);
                    jiaodu = getAngle(Double.valueOf(siji3), Double.valueOf(siji1), Double.valueOf(end2), Double.valueOf(end1));
                    //还没有到达 显示  到达的前一张
                    if (TextUtils.isEmpty(sign_arrive_date)) {
                        flag = 1;
                        //构建路线
                        RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo2, 0, null, null, "");
                        routeSearch.calculateDriveRouteAsyn(routeQuery);
                        routeSearch.setRouteSearchListener(RealtimePositioning1Activity.this);
                        setMarket(m3, data.getGps().getCity(), "", "che");
                    } else {
                        flag = 3;
                        RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
                        routeSearch.calculateDriveRouteAsyn(routeQuery);
                        routeSearch.setRouteSearchListener(RealtimePositioning1Activity.this);
                    }
                } else {
                    if (TextUtils.isEmpty(sign_arrive_date) && TextUtils.isEmpty(driver_arrive_date)) {
                        flag = 4;
                        RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
                        routeSearch.calculateDriveRouteAsyn(routeQuery);
                        routeSearch.setRouteSearchListener(RealtimePositioning1Activity.this);
                    } else {
                        flag = 3;
                        //构建路线
                        RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
                        routeSearch.calculateDriveRouteAsyn(routeQuery);
                        routeSearch.setRouteSearchListener(RealtimePositioning1Activity.this);
                    }
                }
                setMarket(m1, data.getConsignment_station_name(), "", "fa");
                setMarket(m2, cityend, "", "shou"); //终点
            }

            @Override
            public void onResponseOtherCase(TimeTrackingBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                // The loading dialog is closed here as well, since automatic handling of non-OK
                // replies is off.
                RealtimePositioning1Activity.this.closeLoading();
                if (bean == null) return;
                ToastUtils.s(bean.getText());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                RealtimePositioning1Activity.this.closeLoading();
                Log.e(RealtimePositioning1Activity.this.TAG, e.toString());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    /**
     * Adds a marker at l1 whose icon is a view built by getBitmapView and turned into a bitmap.
     * The tag "0" or "1" is what the marker click listener checks.
     */
    private void setMarket(LatLng l1, String titles, String motheds, String types) {
        markOptions = new MarkerOptions();
        markOptions.draggable(false);// 设置覆盖物是否可拖拽
        markOptions.icon(BitmapDescriptorFactory.fromView(getBitmapView(this, titles, motheds, types)));// 将覆盖物变成一个文本视图图片作为marker的图标
        if (types.equals("che")) {
            markOptions.setFlat(false); //设置Marker是否可平贴到地图上
            // mGPSMarker ends up holding whichever marker was added last, not only the vehicle
            // marker.
            mGPSMarker = mAMap.addMarker(markOptions);  // 将Maker添加进地图中
            mGPSMarker.setPosition(l1);  // 更新位置
            mGPSMarker.setObject("0");
        } else {
            markOptions.setFlat(false); //设置Marker是否可平贴到地图上
            mGPSMarker = mAMap.addMarker(markOptions);  // 将Maker添加进地图中
            mGPSMarker.setPosition(l1);  // 更新位置

            mGPSMarker.setObject("1");
        }
    }

    /**
     * @param
     * @return Marker 使用的视图
     * @Desc 根据传入的name、types来动态构造Marker视图
     */
    public View getBitmapView(Context mContext, String name, String title,
                              String types) {

        // Inflates a fresh marker layout on each call and reads data, so it may only run after a
        // tracking response. The fa and shou branches take the station names from data, not from
        // the name argument.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View mView = inflater
                .inflate(R.layout.custom_info_window, null);
        TextView txtName = (TextView) mView.findViewById(R.id.title);//发货
        TextView mark = (TextView) mView.findViewById(R.id.mark);//"发" 或者 "收"
        // Stores the new label view in the titles field, replacing the one from the previous call.
        titles = (TextView) mView.findViewById(R.id.titles);
        LinearLayout frag = (LinearLayout) mView.findViewById(R.id.frag);
        LinearLayout ll = (LinearLayout) mView.findViewById(R.id.ll);
        LinearLayout lltwo = (LinearLayout) mView.findViewById(R.id.lltwo);
        ImageView car = (ImageView) mView.findViewById(R.id.car);
        if (types.equals("fa")) {
            ll.setVisibility(View.GONE);
            lltwo.setVisibility(View.GONE);
            frag.setVisibility(View.VISIBLE);
            mark.setText("发");
            txtName.setText(data.getConsignment_station_name());
        } else if (types.equals("shou")) {
            ll.setVisibility(View.GONE);
            lltwo.setVisibility(View.GONE);
            frag.setVisibility(View.VISIBLE);
            mark.setText("收");
            txtName.setText(data.getReceiving_station_name());
        } else if (types.equals("che")) {
            // The vehicle branch needs data.getGps() to be non-null; setMarket is only called with
            // "che" after that check has passed.
            String create_date = data.getGps().getCreate_date();

            lltwo.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);
            frag.setVisibility(View.GONE);
            //创建时间
            if (isClickDriver) {
                titles.setText("");
                // substring(5, 16) keeps characters 5 to 15 and drops the first five, so
                // create_date must be at least 16 characters long.
                titles.setText("位置更新：" + create_date.substring(5, 16));
                isClickDriver = false;
            } else {
                //没有到达
                if (TextUtils.isEmpty(driver_arrive_date)) {
                    // substring(5) drops the first five characters; the estimated arrival text
                    // must be non-null and at least five characters long.
                    titles.setText("预计到达：" + estimated_arrive_date.substring(5));
                } else {
                    titles.setText("已到达：" + driver_arrive_date.substring(5));
                }
            }


            // The angle range picks the car icon; for example, 45 degrees falls in the 10 to 85
            // range and shows dongnan, and 200 falls in the 175 to 250 range and shows xibei.
            if (jiaodu < 10) {
                car.setImageResource(R.drawable.dong);
            } else if (jiaodu > 10 && jiaodu < 85) {
                car.setImageResource(R.drawable.dongnan);
            } else if (jiaodu > 85 && jiaodu <= 90) {
                car.setImageResource(R.drawable.nan);
            } else if (jiaodu > 90 && jiaodu < 175) {
                car.setImageResource(R.drawable.xinan);
            } else if (jiaodu == 175) {
                car.setImageResource(R.drawable.xi);
            } else if (jiaodu > 175 && jiaodu <= 250) {
                car.setImageResource(R.drawable.xibei);
            } else if (jiaodu > 250 && jiaodu <= 260) {
                car.setImageResource(R.drawable.bei);
            } else if (jiaodu > 260 && jiaodu < 350) {
                car.setImageResource(R.drawable.dongbei);
            } else if (jiaodu >= 350) {
                car.setImageResource(R.drawable.dong);
            }
        } else {
            // Any type other than fa, shou or che shows the name argument on the qian background.
            lltwo.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            frag.setVisibility(View.VISIBLE);
            frag.setBackgroundResource(R.drawable.qian);
            txtName.setText(name);
        }
        return mView;


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView lifecycle calls follow the activity's, as AMap requires; onRestart also
        // resumes the map.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mMapView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy runs.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's own state is saved into the same bundle that initMap later hands back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }


    private void clearMarkers() {

    }

    /**
     * header_left closes the screen and phone dials the loaded contact number; any other id, such
     * as header_text, matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.phone:
                // Reads data, so a tap on phone relies on a tracking response having arrived.
                if (TextUtils.isEmpty(data.getContact_way()))
                    return;
                testCallPhone(data.getContact_way());
                break;
        }
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Draws each finished driving route and moves the route chain on: stage 1 starts stage 2,
     * while stages 2, 3 and 4 are final.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

        // 1000 is AMap's success code; any other code closes the loading dialog and shows a
        // failure toast.
        if (errorCode == 1000) {
            // On a final stage the camera is fitted to the origin and destination, plus the
            // vehicle when there is a GPS location, with 200 pixels of padding; stage 1 leaves the
            // camera for stage 2 to set.
            if (flag == 2 || flag == 3 || flag == 4) {
                List<LatLng> latLngs = new ArrayList<>();
                LatLng latLng1 = new LatLng(Double.valueOf(start2), Double.valueOf(start1));
                latLngs.add(latLng1);
                LatLng latLng2 = new LatLng(Double.valueOf(end2), Double.valueOf(end1));
                latLngs.add(latLng2);
                if (data.getGps() != null && data.getGps().getLocation() != null) {
                    LatLng latLng3 = new LatLng(Double.valueOf(siji3), Double.valueOf(siji1));
                    latLngs.add(latLng3);
                }

                //根据所有的marker 来放大地图
                LatLngBounds latLngBounds = getLatLngBounds(latLngs);
                //设置  改变地图的可视矩形范围  边界的点  和四周边界的空隙
                mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200));
            }

            // Draws the first path returned, so a successful result must contain at least one
            // path.
            setDrivingRoute(driveRouteResult.getPaths().get(0), driveRouteResult.getStartPos(), driveRouteResult.getTargetPos());

            // Stage 1 moves to stage 2 and searches the vehicle-to-destination leg, so two routes
            // are drawn one after the other while the loading dialog stays open.
            if (flag == 1) {
                flag = 2;
                //构建路线
                RouteSearch.DriveRouteQuery routeQuery = new RouteSearch.DriveRouteQuery(fromAndTo3, 0, null, null, "");
                routeSearch.calculateDriveRouteAsyn(routeQuery);
                routeSearch.setRouteSearchListener(RealtimePositioning1Activity.this);
            }
        } else {
            closeLoading();
            ToastUtils.s("搜索失败");
        }
    }

    /***
     * 根据所有的marker 来放大地图
     * @param markers
     */
    private LatLngBounds getLatLngBounds(List<LatLng> markers) {

        // The bounds grow to the smallest box that contains every point; for example, points at
        // latitudes 30 and 40 and longitudes 110 and 120 give that box.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < markers.size(); i++) {
            builder.include(markers.get(i));
        }
        return builder.build();
    }


    private void setDrivingRoute(DrivePath drivePath, LatLonPoint start, LatLonPoint end) {

        // A new overlay is built for each result, with node and through-point icons hidden and
        // traffic colouring turned off.
        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this, mAMap, drivePath, start, end, null);
        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
        drivingRouteOverlay.setThroughPointIconVisibility(false); //设置途经点marker是否显示
        // Stages 1 and 3 use #3F51B5 and stages 2 and 4 use #0980fd, so in the two-leg case the
        // first and second legs differ in colour.
        if (flag == 1 || flag == 3) {
            drivingRouteOverlay.setDriverColor(Color.parseColor("#3F51B5"));
        } else if (flag == 2 || flag == 4) {
            drivingRouteOverlay.setDriverColor(Color.parseColor("#0980fd"));
        }
        drivingRouteOverlay.setIsColorfulline(false); //是否用颜色展示交通拥堵情况
        drivingRouteOverlay.removeFromMap();
        // The current stage number is passed to addToMap along with the overlay.
        drivingRouteOverlay.addToMap(flag);
        // The loading dialog closes only when the last stage of the chain has been drawn.
        if (flag == 2 || flag == 3 || flag == 4) {
            closeLoading();
        }
    }


    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {


    }

    //获取两点角度
    private double getAngle(double fromLat, double fromLon, double toLat, double toLon) {
        //double fromLat,double fromLon 该点是当前坐标的经纬度
        //double toLat,double toLon 该点是目的地到坐标的经纬度
        double x = Math.PI * fromLon / 180;
        double y = Math.PI * fromLat / 180;
        double x2 = Math.PI * toLon / 180;
        double y2 = Math.PI * toLat / 180;
        // All inputs are converted to radians first, and atan2 returns an angle between -pi and
        // pi.
        double d = Math.atan2(Math.sin(y2 - y) * Math.cos(x2), Math.cos(x) * Math.sin(x2) - Math.sin(x) * Math.cos(x2) * Math.cos(y2 - y));
        // The result is converted back to degrees, which gives a value between -180 and 180.
        d = d * 180 / Math.PI;
        // Negative angles are shifted by 360 so callers get a value from 0 up to but not including
        // 360; for example, -90 becomes 270.
        if (d >= 0) {
            return d;
        } else {
            return 360 + d;
        }
    }

}
