// Stand-in for AMap search's driving path: straight segments through its points, with their length
// and the time they take at an average road speed.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {
    /** Average driving speed used for the duration, in metres per second (60 km/h). */
    private static final double SPEED_MPS = 60 / 3.6;
    private final float distance;
    private final List<DriveStep> steps = new ArrayList<>();

    DrivePath(List<LatLonPoint> points) {
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1);
            LatLonPoint b = points.get(i);
            total += PlaceTable.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            steps.add(new DriveStep(a, b));
        }
        distance = (float) total;
    }

    /** One step per straight segment. */
    public List<DriveStep> getSteps() {
        return steps;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return Math.round(distance / SPEED_MPS);
    }

    public String getStrategy() {
        return "直线";
    }

    /** A straight segment passes no traffic lights. */
    public int getTotalTrafficlights() {
        return 0;
    }
}
