// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Route search. A walking search answers, on the main thread, with one route: a straight line
 * from start to end in one step, its length the great-circle distance and its time that length
 * at 1.2 m/s.
 */
public class RoutePlanSearch {
    private static final double WALK_SPEED_MPS = 1.2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Starts the search; false when the option lacks a start or end point. */
    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (destroyed || option == null || option.mFrom == null || option.mTo == null) {
            return false;
        }
        final WalkingRouteResult result = straightRoute(option.mFrom.getLocation(), option.mTo.getLocation());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetWalkingRouteResult(result);
                }
            }
        });
        return true;
    }

    private static WalkingRouteResult straightRoute(LatLng from, LatLng to) {
        WalkingRouteResult result = new WalkingRouteResult();
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        int distance = (int) Math.round(DistanceUtil.getDistance(from, to));
        int duration = (int) Math.round(distance / WALK_SPEED_MPS);

        WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep();
        List<LatLng> points = new ArrayList<>();
        points.add(from);
        points.add(to);
        step.setWayPoints(points);
        step.setEntrance(RouteNode.location(from));
        step.setExit(RouteNode.location(to));
        step.setDistance(distance);
        step.setDuration(duration);
        step.setDirection(bearing(from, to));
        step.setInstructions("步行" + distance + "米");

        WalkingRouteLine line = new WalkingRouteLine();
        line.setStarting(RouteNode.location(from));
        line.setTerminal(RouteNode.location(to));
        line.setSteps(Collections.singletonList(step));
        line.setDistance(distance);
        line.setDuration(duration);

        List<WalkingRouteLine> lines = new ArrayList<>();
        lines.add(line);
        result.setRouteLines(lines);
        return result;
    }

    /** Initial bearing from one point to another, degrees clockwise from north (0..359). */
    private static int bearing(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return ((int) Math.round(Math.toDegrees(Math.atan2(y, x))) + 360) % 360;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
