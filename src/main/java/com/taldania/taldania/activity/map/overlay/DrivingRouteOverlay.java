/*
 * Draws one driving route on an AMap. addToMap flattens the start point, each step's polyline
 * points and the end point into a single polyline, and adds markers for step starts, start and
 * end, and through-points. Every polyline point and marker is remembered, so zoomToSpan can fit
 * the camera to the drawn points and removeFromMap can take everything off again. The marker
 * visibility and colour setters take effect on the next addToMap, while setRouteWidth also updates
 * a line already drawn.
 */
package com.taldania.taldania.activity.map.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：draws a DrivePath on the map as one polyline, with optional start/end and step
 * node markers and through-point markers.
 */
public class DrivingRouteOverlay {
    private Context mContext;
    private AMap mAMap;
    private DrivePath drivePath;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private List<LatLonPoint> throughPointList;
    private boolean nodeIconVisible = true;
    private boolean throughPointMarkerVisible = true;
    private boolean isColorfulline = true;
    private int driverColor = Color.parseColor("#537edc");
    private float routeWidth = 18f;
    private Polyline polyline;
    /**
     * Every marker added by addToMap, kept so removeFromMap can remove them.
     */
    private final List<Marker> markers = new ArrayList<>();
    /**
     * The points of the most recent addToMap, reused by zoomToSpan.
     */
    private final List<LatLng> points = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mContext = context;
        this.mAMap = amap;
        this.drivePath = path;
        this.startPoint = start;
        this.endPoint = end;
        this.throughPointList = throughPointList;
    }

    /**
     * 设置节点marker是否显示（含起终点）
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * 设置途经点marker是否显示
     */
    public void setThroughPointIconVisibility(boolean visible) {
        this.throughPointMarkerVisible = visible;
    }

    public void setDriverColor(int color) {
        this.driverColor = color;
    }

    /**
     * Traffic colouring needs the path's traffic status, which the route does not carry here, so
     * the line keeps the driver colour either way.
     */
    public void setIsColorfulline(boolean iscolorfulline) {
        this.isColorfulline = iscolorfulline;
    }

    public void setRouteWidth(float width) {
        this.routeWidth = width;
        if (polyline != null) {
            polyline.setWidth(width);
        }
    }

    /**
     * Draws the route; leg is the caller's leg number, later legs lie above earlier ones.
     */
    public void addToMap(int leg) {
        // Cleared so zoomToSpan fits only the latest drawing.
        points.clear();
        if (startPoint != null) {
            points.add(toLatLng(startPoint));
        }
        // Example: start S, steps with polylines [a,b] and [c,d], and end E give the line
        // S,a,b,c,d,E, with azure markers at a and c.
        if (drivePath != null && drivePath.getSteps() != null) {
            for (DriveStep step : drivePath.getSteps()) {
                List<LatLonPoint> line = step.getPolyline();
                // A step without geometry adds neither points nor a node marker.
                if (line == null || line.isEmpty()) {
                    continue;
                }
                if (nodeIconVisible) {
                    addMarker(toLatLng(line.get(0)), BitmapDescriptorFactory.HUE_AZURE);
                }
                for (LatLonPoint p : line) {
                    points.add(toLatLng(p));
                }
            }
        }
        if (endPoint != null) {
            points.add(toLatLng(endPoint));
        }
        // The line takes the colour and width set before this call.
        polyline = mAMap.addPolyline(new PolylineOptions().addAll(points).color(driverColor)
                .width(routeWidth).zIndex(leg));
        // Start is green and end is red; both are skipped, along with the step markers, when node
        // icons are hidden.
        if (nodeIconVisible) {
            if (startPoint != null) {
                addMarker(toLatLng(startPoint), BitmapDescriptorFactory.HUE_GREEN);
            }
            if (endPoint != null) {
                addMarker(toLatLng(endPoint), BitmapDescriptorFactory.HUE_RED);
            }
        }
        // Through-point markers share the step markers' azure but obey their own visibility flag.
        if (throughPointMarkerVisible && throughPointList != null) {
            for (LatLonPoint p : throughPointList) {
                addMarker(toLatLng(p), BitmapDescriptorFactory.HUE_AZURE);
            }
        }
    }

    public void removeFromMap() {
        if (polyline != null) {
            // Nulled so a later setRouteWidth no longer touches the removed line.
            polyline.remove();
            polyline = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        // Emptied so a second call does not remove the same markers again.
        markers.clear();
    }

    /**
     * 移动镜头到当前的视角
     */
    public void zoomToSpan() {
        // Before any addToMap there are no points, so the camera stays where it is.
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : points) {
            builder.include(latLng);
        }
        // Animates to the bounds of every drawn point, with 100 pixels of padding on each side.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    private void addMarker(LatLng position, float hue) {
        Marker marker = mAMap.addMarker(new MarkerOptions().position(position)
                .icon(BitmapDescriptorFactory.defaultMarker(hue)));
        // Only markers the map returned are kept for removal.
        if (marker != null) {
            markers.add(marker);
        }
    }

    /**
     * Copies the search-service coordinate into the map's LatLng type.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
