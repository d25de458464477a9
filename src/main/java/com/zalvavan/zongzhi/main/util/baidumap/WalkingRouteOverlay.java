/*
 * Draws a walking route as one polyline on a Baidu map and can centre the map on it. setData only
 * stores the route. addToMap and zoomToSpan each rebuild the point list from the route's steps
 * when they run, so both use the latest route. mOverlays keeps what addToMap drew, so
 * removeFromMap, and the next addToMap, can take it off the map first.
 */
package com.zalvavan.zongzhi.main.util.baidumap;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a walking route (the points of all its steps) as one line on the map.
 */
public class WalkingRouteOverlay {

    private final BaiduMap mBaiduMap;
    private WalkingRouteLine mRouteLine;
    /**
     * Holds at most one line, because addToMap clears the list before it adds.
     */
    private final List<Overlay> mOverlays = new ArrayList<>();

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public void setData(WalkingRouteLine routeLine) {
        this.mRouteLine = routeLine;
    }

    private List<LatLng> getPoints() {
        List<LatLng> points = new ArrayList<>();
        // A missing route or step list gives an empty list, which both callers treat as nothing to
        // draw or centre.
        if (mRouteLine == null || mRouteLine.getAllStep() == null) {
            return points;
        }
        for (WalkingRouteLine.WalkingStep step : mRouteLine.getAllStep()) {
            if (step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        return points;
    }

    public void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        // Removing first keeps repeated calls from stacking lines on top of each other.
        removeFromMap();
        List<LatLng> points = getPoints();
        // A polyline needs at least two points. A route with one point draws nothing, but the
        // previous line has already been removed above.
        if (points.size() < 2) {
            return;
        }
        PolylineOptions options = new PolylineOptions()
                .points(points)
                .color(Color.parseColor("#116DF6"))
                .width(10);
        mOverlays.add(mBaiduMap.addOverlay(options));
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlays) {
            if (overlay != null) {
                overlay.remove();
            }
        }
        mOverlays.clear();
    }

    /**
     * Moves the map to the middle of the route.
     */
    public void zoomToSpan() {
        if (mBaiduMap == null) {
            return;
        }
        List<LatLng> points = getPoints();
        if (points.isEmpty()) {
            return;
        }
        // The maxima start at -Double.MAX_VALUE rather than Double.MIN_VALUE, which is the
        // smallest positive double and would give wrong results for negative coordinates.
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (LatLng p : points) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        // Only the centre of the bounding box is set and the zoom level stays as it was. For
        // example, latitudes 30.0 and 30.2 with longitudes 120.0 and 120.4 give the centre (30.1,
        // 120.2).
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(
                new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2)));
    }
}
