// Stand-in for AMap location's client: takes fixes from the device's GPS provider (LocationManager)
// at the option's interval, adds address fields from the place table, and hands them to the listener
// on the main thread. Errors: 12 no location permission, 13 no GPS provider, 15 mock fix refused.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceTable;

public class AMapLocationClient {
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final LocationListener gps = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Applies from the next startLocation(). */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        try {
            // Only the GPS provider is asked for updates, so with no satellite fix (indoors, for
            // example) the listener gets nothing. AMap's own client also positions by Wi-Fi and
            // cell networks.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0, gps, Looper.getMainLooper());
            final Location last = option.locationCacheEnable ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            if (last != null) {
                handler.post(() -> deliver(last));
            }
        } catch (SecurityException e) {
            fail(new AMapLocation(12, "缺少定位权限"));
        } catch (IllegalArgumentException e) {
            fail(new AMapLocation(13, "GPS不可用"));
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        manager.removeUpdates(gps);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fail(final AMapLocation error) {
        started = false;
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(error);
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void deliver(Location fix) {
        if (!started || listener == null) {
            return;
        }
        AMapLocation location;
        if (!option.mockEnable && fix.isFromMockProvider()) {
            location = new AMapLocation(15, "模拟位置");
        } else {
            location = new AMapLocation(fix);
            if (option.needAddress) {
                PlaceTable.Place place = PlaceTable.nearest(fix.getLatitude(), fix.getLongitude());
                // The country is set to 中国 for every fix. AMap's client reports the country of the
                // actual position.
                location.country = "中国";
                location.province = place.province;
                location.city = place.city;
                location.district = place.district;
                location.street = place.street;
                location.cityCode = place.cityCode;
                location.adCode = place.adCode;
                location.address = place.formatAddress();
            }
        }
        if (option.onceLocation) {
            stopLocation();
        }
        listener.onLocationChanged(location);
    }
}
