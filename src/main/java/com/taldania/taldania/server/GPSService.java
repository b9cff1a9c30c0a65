/*
 * onStartCommand is the only place that sets cookie, time and isfirst; it then reconfigures the
 * location client and restarts the upload timer. The listener and uploadRunnable share only
 * lastLocation: the listener replaces it on each good fix, and uploadGps reads whatever is there
 * when the timer fires. uploadGps first inserts a row in the uploading state, then the request's
 * callbacks overwrite that row's state and the isupgps preference.
 */
package com.taldania.taldania.server;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.taldania.taldania.activity.business.ceshi.DBGPSManager;
import com.taldania.taldania.activity.business.ceshi.GPSBean;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;

import okhttp3.Call;

/**
 * 后台上传GPS：started by MainActivity with extras cookie, time (upload period in ms) and isfirst.
 * Keeps the latest AMap fix and uploads it with Appi.uploadGps every time ms; isfirst uploads the
 * first fix at once. Each upload is recorded in the local GPS table (DBGPSManager) with its result.
 */
public class GPSService extends Service {
    private static final String TAG = "GPSService";
    private AMapLocationClient mLocationClient;
    /**
     * Main-looper handler, so the upload timer runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DBGPSManager gpsManager;
    private String cookie;
    /**
     * Milliseconds, 0 when the extra is absent; used both as the location interval and as the
     * delay between uploads.
     */
    private int time;
    private boolean isfirst;
    /**
     * Only fixes with error code 0 reach this field; until the first one arrives it stays null and
     * uploads are skipped.
     */
    private AMapLocation lastLocation;

    private final AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (loc == null) {
                return;
            }
            if (loc.getErrorCode() == 0) {
                lastLocation = loc;
                if (isfirst) {
                    // Cleared before the upload so only the first good fix after a start with
                    // isfirst triggers an immediate upload.
                    isfirst = false;
                    uploadGps();
                }
            } else {
                Log.e("AmapError", "location Error, ErrCode:" + loc.getErrorCode() + ", errInfo:" + loc.getErrorInfo());
            }
        }
    };

    private final Runnable uploadRunnable = new Runnable() {
        @Override
        public void run() {
            uploadGps();
            // Reposting itself after each upload keeps the period going until removeCallbacks runs
            // in onStartCommand or onDestroy.
            handler.postDelayed(this, time);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        gpsManager = DBGPSManager.getInstance(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With a null intent the previous cookie, time and isfirst are kept.
        if (intent != null) {
            cookie = intent.getStringExtra("cookie");
            time = intent.getIntExtra("time", 0);
            isfirst = intent.getBooleanExtra("isfirst", false);
        }
        // The client and its listener are created once per service instance; later starts only
        // replace the options.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(mLocationListener);
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(time);
        option.setNeedAddress(false);
        option.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(option);
        // Stopping and starting again makes the new option, including a changed interval, take
        // effect.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
        // A new start (new cookie or period) restarts the timer.
        handler.removeCallbacks(uploadRunnable);
        handler.postDelayed(uploadRunnable, time);
        // If the process is killed, the system restarts the service and delivers the last intent
        // again, so the extras are read anew.
        return START_REDELIVER_INTENT;
    }

    private void uploadGps() {
        if (lastLocation == null) {
            return;
        }
        String x = lastLocation.getLongitude() + "";
        String y = lastLocation.getLatitude() + "";
        final GPSBean gpsBean = new GPSBean(null, x, y, System.currentTimeMillis() + "", "上传中");
        // The row is written before the request so each attempt is logged even if no callback
        // arrives; the callbacks update this same bean.
        gpsManager.insertGPSInfo(gpsBean);
        // All three flags off: this background request shows no loading dialog, no failure prompt
        // and no network error.
        Appi.uploadGps(this, x, y, cookie, new AppGsonCallback<BaseBean>(new RequestModel(this).setShowProgress(false).setAutoDealOtherCase(false).setShowError(false)) {
            @Override
            public void onResponseOK(BaseBean bean, int path) {
                super.onResponseOK(bean, path);
                // isupgps turns true on success and false on a network error; a non-OK reply
                // leaves it as it was.
                SPUtils.put(GPSService.this, "isupgps", true);
                gpsBean.setState("上传成功");
                gpsManager.updateGPSInfo(gpsBean);
            }

            @Override
            public void onResponseOtherCase(BaseBean bean, int path) {
                super.onResponseOtherCase(bean, path);
                gpsBean.setState(bean == null ? "上传失败" : "上传失败：" + bean.getText());
                gpsManager.updateGPSInfo(gpsBean);
            }

            @Override
            public void onError(Call call, Exception e, int path) {
                super.onError(call, e, path);
                SPUtils.put(GPSService.this, "isupgps", false);
                gpsBean.setState("上传失败：" + e.toString());
                gpsManager.updateGPSInfo(gpsBean);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removing the callbacks ends the upload cycle; the client is then stopped, released and
        // dropped.
        handler.removeCallbacks(uploadRunnable);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
