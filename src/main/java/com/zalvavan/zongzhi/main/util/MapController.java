/*
 * Wraps a Baidu MapView and its BaiduMap to center the camera, add and animate markers, draw
 * walking routes and record a moving track. Route drawing needs initRoutePlan() first: each search
 * call stores its endpoints in the shared RoutePlanResultListener, and the listener's callback
 * draws the result and starts the next queued segment. MoveLine, obtained through getMoveLine(),
 * adds overlays through the controller's addMark and addLine helpers as positions arrive. The host
 * forwards onPause, onResume and onDestory, and onDestory clears the track, destroys the route
 * search and then the map view.
 */
package com.zalvavan.zongzhi.main.util;

import android.content.Context;
import android.graphics.Color;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.util.baidumap.WalkingRouteOverlay;
import com.zalvavan.zongzhi.packageModule.domain.DrawRoutePlanFinishEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图控制工具封装
 */

public class MapController {

    /**
     * Tag passed to Logger.t so this class's log lines can be filtered.
     */
    private static final String TAG = "MapController";

    private static volatile MapController mapController;

    /**
     * Minimum gap, in meters as returned by DistanceUtil.getDistance, that a new position must
     * exceed before MoveLine.move adds it to the track.
     */
    private static final int DISTANCE_LINE_POINT = 5; // 两点直线距离

    private MapView mMapView;

    private BaiduMap mBaiduMap; // 百度地图对象

    private RoutePlanSearch routePlan;

    /**
     * Shared with routePlan: searchRoute and searchRoutes set its start and end points before each
     * walkingSearch so the callback can draw the dashed connectors.
     */
    private RoutePlanResultListener routePlanResultListener;

    /**
     * Created lazily by getMoveLine and released in onDestory.
     */
    private MoveLine moveLine; // 轨迹线对象

    /**
     * Segments of a multi-point route still waiting to be searched; null when a single route was
     * requested, which makes the callback post the finish event after one result.
     */
    private Stack<WalkingRoutePlanOption> routePlanStack;


    public MapController(Context context, MapView mapView) {
        init(context, mapView);
    }

    /**
     * Can be called again to bind the controller to another MapView; both fields are replaced
     * before the view is configured.
     */
    public void init(Context context, MapView mapView) {
        this.mMapView = mapView;
        this.mBaiduMap = mapView.getMap();
        initMapView();
    }

    //初始化地图
    private void initMapView() {

        mMapView.showZoomControls(true); // 显示缩放控件

    }

    /**
     * 设置地图中心点
     */
    public void setCenter(LatLng point) {

        // Points that LocationHelper.isZeroPoint flags are ignored, so the camera does not jump
        // when there is no usable fix.
        if (LocationHelper.isZeroPoint(point.latitude, point.longitude)) {
            return;
        }
        // Builds a status with only target and zoom set and animates to it at zoom level 19.
        MapStatusUpdate u2 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(19)
                .build());
        mBaiduMap.animateMapStatus(u2);
    }

    //******************************添加标注点

    /**
     * 添加点标注
     */
    public Marker addMark(LatLng position, BitmapDescriptor icon) {
        return addMark(position, icon, new MarkerOptions());
    }

    /**
     * 添加居中点标注
     */
    public Marker addMarkToPosition(LatLng position, BitmapDescriptor icon) {
        // An anchor of (0.5, 0.5) puts the icon's center, not the default anchor point, on the
        // position.
        return addMark(position, icon, new MarkerOptions().anchor(0.5f, 0.5f));
    }

    /**
     * 添加点标注
     *
     * @param position      位置
     * @param icon          标注点图标
     * @param markerOptions Overlay属性配置对象
     * @return Marker对象
     */
    public Marker addMark(LatLng position, BitmapDescriptor icon, MarkerOptions markerOptions) {
        // Mutates the caller's options, so the same MarkerOptions object should not be reused for
        // a different marker.
        markerOptions.position(position)
                .icon(icon);
        // The cast holds because the overlay was built from MarkerOptions.
        return (Marker) mBaiduMap.addOverlay(markerOptions);
    }

    /**
     * 移动标注点到指定位置
     *
     * @param marker
     * @param toPosition
     */
    public void moveMark(final Marker marker, final LatLng toPosition) {
        LatLng markerPosition = marker.getPosition();
        // Animates from the marker's current position to the target over 500 ms and plays once,
        // since repeat count is 0.
        Transformation t = new Transformation(markerPosition, toPosition);
        t.setDuration(500);
        t.setRepeatCount(0);
        t.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationRepeat() {
            }

            @Override
            public void onAnimationEnd() {
                // Sets the stored position at the end, so later getPosition calls and the next
                // moveMark start from the new place.
                marker.setPosition(toPosition);
            }

            @Override
            public void onAnimationCancel() {
            }
        });
        marker.setAnimation(t);
        marker.startAnimation();
    }

    //******************************添加轨迹线

    /**
     * 添加轨迹线
     */
    private Overlay addLine(List<LatLng> points, int width, PolylineOptions polylineOptions) {
        // Fewer than two points cannot form a polyline, so null is returned and nothing is drawn;
        // callers must handle the null.
        if (points.size() < 2) {
            return null;
        }
        polylineOptions.width(width)
                .points(points);
        return mBaiduMap.addOverlay(polylineOptions);
    }

    /*************************************
     * 路线规划
     ****************************************/

    public void initRoutePlan() {
        // Must run before searchRoute or searchRoutes, which call routePlan directly.
        routePlan = RoutePlanSearch.newInstance();
        routePlanResultListener = new RoutePlanResultListener();
        routePlan.setOnGetRoutePlanResultListener(routePlanResultListener);
    }

    /**
     * 设置多个点，并连线展示
     * param points 起点与终点间的点集合
     */
    public void searchRoutes(List<LatLng> points) {

        // Splits the list into consecutive pairs. With 4 points, segments 0-1, 1-2 and 2-3 are
        // pushed, 2-3 is searched first, then the callback pops 1-2 and then 0-1.
        final int size = points.size();
        if (size < 2) {
            return;
        }

        Stack<WalkingRoutePlanOption> stack = new Stack<>();
        for (int i = 0; i < size - 1; i++) {
            LatLng startLatLng = points.get(i);
            LatLng endLatLng = points.get(i + 1);
            PlanNode from = PlanNode.withLocation(startLatLng);
            PlanNode to = PlanNode.withLocation(endLatLng);

            WalkingRoutePlanOption option = new WalkingRoutePlanOption()
                    .from(from)
                    .to(to);
            stack.push(option);
        }

        // Only the top segment is searched here; the rest are left in routePlanStack for the
        // callback to send one at a time.
        if (!stack.isEmpty()) {
            WalkingRoutePlanOption option = stack.pop();
            if (routePlanResultListener != null) {
                routePlanResultListener.setPlanNode(option.mFrom.getLocation(), option.mTo.getLocation());
            }
            // Uses routePlan without a null check, so initRoutePlan() must already have run.
            routePlan.walkingSearch(option);
            this.routePlanStack = stack;
        }
    }

    /**
     * 设置两点，并连线展示
     */
    public void searchRoute(double fromLat, double fromLng, double toLat, double toLng) {
        searchRoute(new LatLng(fromLat, fromLng), new LatLng(toLat, toLng));
    }

    public void searchRoute(LatLng fromLatLng, LatLng toLatLng) {

        // Drops any queued segments so the callback treats this as the last search and posts the
        // finish event afterward.
        routePlanStack = null;
        if (routePlan != null) {
            if (routePlanResultListener != null) {
                routePlanResultListener.setPlanNode(fromLatLng, toLatLng);
            }
            PlanNode from = PlanNode.withLocation(fromLatLng);
            PlanNode to = PlanNode.withLocation(toLatLng);
            routePlan.walkingSearch(new WalkingRoutePlanOption()
                    .from(from)
                    .to(to));
        } else {
            Logger.t(TAG).e("必须先执行initRoutePlan()初始化RoutePlanSearch");
        }
    }

    /**
     * Receives the walking distance, or -1 on error and 0 when no route line came back.
     */
    public interface RouteDistanceResult {
        void onRouteDistance(final int distance);
    }

    /**
     * 搜索两点的路线距离
     */
    public void searchRouteDistance(LatLng startPoint, LatLng endPoint, final RouteDistanceResult listener) {

        // Uses its own RoutePlanSearch and listener so it does not disturb the shared
        // route-drawing chain or its stored endpoints.
        final RoutePlanSearch routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

                // The search instance is destroyed on its first callback, so each call serves
                // exactly one request.
                routePlanSearch.destroy();
                if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    listener.onRouteDistance(-1);
                    return;
                }

                if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    listener.onRouteDistance(-1);
                    return;
                }

                List<WalkingRouteLine> routeLineList = walkingRouteResult.getRouteLines();
                if (routeLineList.size() > 0) {
                    // Only the first returned route line is measured.
                    WalkingRouteLine routeLine = routeLineList.get(0);
                    final int distance = routeLine.getDistance();
                    listener.onRouteDistance(distance);
                } else {
                    listener.onRouteDistance(0);
                }

            }
        });
        PlanNode from = PlanNode.withLocation(startPoint);
        PlanNode to = PlanNode.withLocation(endPoint);
        routePlanSearch.walkingSearch(new WalkingRoutePlanOption()
                .from(from)
                .to(to));
    }

    /**
     * 实现路线规划的搜索回调
     */
    private class RoutePlanResultListener implements OnGetRoutePlanResultListener {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            // On a failed result it returns before popping routePlanStack, so remaining segments
            // are not searched and no finish event is posted.
            if (walkingRouteResult == null || walkingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.showShortToast("获取路径数据失败");
                return;
            }

            if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义
                return;
            }

            List<WalkingRouteLine> routeLineList = walkingRouteResult.getRouteLines();
            if (routeLineList.size() > 0) {
                WalkingRouteLine routeLine = routeLineList.get(0);
                List<WalkingRouteLine.WalkingStep> walkingStepList = routeLine.getAllStep();

                // The walking route may begin away from the requested point, so a dotted line
                // joins the requested start to the first waypoint of the first step.
                if (startPoint != null) {
                    List<LatLng> wayPoints = walkingStepList.get(0).getWayPoints();
                    LatLng latLng = wayPoints.get(0);
                    LatLng startLatLng = new LatLng(latLng.latitude, latLng.longitude);

                    List<LatLng> points = new ArrayList<>();
                    points.add(startPoint);
                    points.add(startLatLng);

                    PolylineOptions ooPolyline = new PolylineOptions()
                            .points(points)
                            .color(Color.parseColor("#116DF6"))
                            .width(10)
                            .dottedLine(true);
                    mBaiduMap.addOverlay(ooPolyline);
                }
                if (endPoint != null) {
                    // Likewise, the last waypoint of the last step is joined to the requested end
                    // with a dotted line.
                    List<LatLng> wayPoints = walkingStepList.get(walkingStepList.size() - 1).getWayPoints();
                    LatLng latLng = wayPoints.get(wayPoints.size() - 1);
                    LatLng endLatLng = new LatLng(latLng.latitude, latLng.longitude);

                    List<LatLng> points = new ArrayList<>();
                    points.add(endLatLng);
                    points.add(endPoint);

                    PolylineOptions ooPolyline = new PolylineOptions()
                            .points(points)
                            .color(Color.parseColor("#116DF6"))
                            .width(10)
                            .dottedLine(true);
                    mBaiduMap.addOverlay(ooPolyline);
                }
                // Draws the route line itself; zoomToSpan fits it in view, then the map is
                // animated to zoom level 19.
                final WalkingRouteOverlay overlay = new WalkingRouteOverlay(mBaiduMap);
                overlay.setData(routeLine);
                overlay.addToMap();

                overlay.zoomToSpan();

                //改变地图状态
                MapStatusUpdate u2 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(19).build());
                mBaiduMap.animateMapStatus(u2);
            }
            // Chains the next segment only after this result has been drawn, so one search is in
            // flight at a time and startPoint/endPoint always match the current request.
            if (routePlanStack != null && !routePlanStack.isEmpty()) {
                WalkingRoutePlanOption option = routePlanStack.pop();
                setPlanNode(option.mFrom.getLocation(), option.mTo.getLocation());
                routePlan.walkingSearch(option);
            } else {
                // Posted once the queue is empty, whether the request was one route or the last of
                // several segments.
                EventBus.getDefault()
                        .post(new DrawRoutePlanFinishEvent());
            }
        }

        /**
         * Endpoints of the search now in flight, set through setPlanNode just before each
         * walkingSearch.
         */
        private LatLng startPoint, endPoint;

        private void setPlanNode(LatLng startLatLng, LatLng endLatLng) {
            startPoint = startLatLng;
            endPoint = endLatLng;
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }

    }

    /**
     * 移动轨迹对象
     */
    public class MoveLine {

        /**
         * The start, moving and end markers are replaced rather than moved whenever the track
         * changes.
         */
        private Marker startMarker, moveMarker, endMarker;

        private BitmapDescriptor startIcon, moveIcon, endIcon;

        private Overlay line;

        /**
         * Every accepted position in order; the track line is always rebuilt from this whole list.
         */
        private final List<LatLng> positionList = new ArrayList<>();

        /**
         * Private so instances come only from getMoveLine, one per controller.
         */
        private MoveLine() {
        }

        public MoveLine setStartIcon(BitmapDescriptor startIcon) {
            this.startIcon = startIcon;
            return this;
        }

        public MoveLine setEndIcon(BitmapDescriptor endIcon) {
            this.endIcon = endIcon;
            return this;
        }

        public MoveLine setMoveIcon(BitmapDescriptor moveIcon) {
            this.moveIcon = moveIcon;
            return this;
        }

        /**
         * 移动轨迹
         */
        public MoveLine move(LatLng position, float rotate) {

            final int size = positionList.size();
            // First position: places the start marker, records the point and puts the moving
            // marker there, but draws no line yet because one point cannot form it.
            if (size < 1) {

                startMarker = addMark(position, startIcon);

                positionList.add(position);

                if (moveMarker != null && !moveMarker.isRemoved()) {
                    moveMarker.remove();
                }
                moveMarker = addMoveMark(position, moveIcon, rotate);

            } else {

                // 当前位置与上一个点的距离大于设置距离，才加入线中
                LatLng lastLatLng = positionList.get(positionList.size() - 1);
                double distance = DistanceUtil.getDistance(lastLatLng, position);
                // Positions within 5 meters of the last accepted one are skipped entirely,
                // including the moving marker update.
                if (distance > DISTANCE_LINE_POINT) {
                    positionList.add(position);

                    if (line == null) {
                        line = addLine(positionList);
                    } else {
                        // A polyline is not extended in place here; the old one is removed and a
                        // new one is added from the full list.
                        line.remove();
                        line = addLine(positionList);
                    }
                    // size is the count before this add, so this runs once, when the track reaches
                    // three points, and re-adds the start marker at the first point.
                    if (size == 2) {
                        if (startMarker != null && !startMarker.isRemoved()) {
                            startMarker.remove();
                        }
                        startMarker = addMark(positionList.get(0), startIcon);
                    }

                    if (moveMarker != null && !moveMarker.isRemoved()) {
                        moveMarker.remove();
                    }
                    moveMarker = addMoveMark(position, moveIcon, rotate);

                }

            }
            return this;
        }

        public MoveLine end(LatLng position, float rotate) {

            // With no earlier positions the same point is added twice and gets both start and end
            // markers, so the list holds two points though no line is drawn.
            if (positionList.size() < 1) {

                startMarker = addMark(position, startIcon);
                positionList.add(position);
                endMarker = addMark(position, endIcon);
                positionList.add(position);

            } else {

                // The final position is added without the distance check applied in move.
                positionList.add(position);

                if (line == null) {
                    line = addLine(positionList);
                } else {
                    line.remove();
                    line = addLine(positionList);
                }
                if (startMarker != null && !startMarker.isRemoved()) {
                    startMarker.remove();
                }
                startMarker = addMark(positionList.get(0), startIcon);

                endMarker = addMark(position, endIcon);

            }

            // Removes the moving marker in both branches, leaving only the start and end markers
            // on a finished track.
            if (moveMarker != null && !moveMarker.isRemoved()) {
                moveMarker.remove();
            }
            return this;
        }

        /**
         * The parameter hides the field, so this draws the given list without storing it, and the
         * recorded track stays unchanged. With one point, no line is drawn and start and end
         * markers share the same spot.
         */
        public MoveLine drawLine(List<LatLng> positionList) {
            int size = positionList.size();
            if (size > 0) {
                line = addLine(positionList);

                startMarker = addMark(positionList.get(0), startIcon);

                int endIndex = size - 1;
                endMarker = addMark(positionList.get(endIndex), endIcon);

            }
            return this;
        }

        private Marker addMark(LatLng position, BitmapDescriptor icon) {
            // Start and end markers are flat and centered on their points.
            return MapController.this.addMark(position, icon, new MarkerOptions()
                    .flat(true)
                    .anchor(0.5f, 0.5f));
        }

        private Marker addMoveMark(LatLng position, BitmapDescriptor icon, float rotate) {
            // The moving marker is centered and turned by the given rotate angle.
            return MapController.this.addMark(position, icon, new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .rotate(rotate));
        }

        private Overlay addLine(List<LatLng> positions) {
            // Loads the arrow texture anew on each call, and the track is drawn 10 wide with it.
            BitmapDescriptor bdLine = BitmapDescriptorFactory.fromResource(R.drawable.road_yellow_arrow);
            PolylineOptions polylineOptions = new PolylineOptions().customTexture(bdLine);
            return MapController.this.addLine(positions, 10, polylineOptions);
        }

        public List<LatLng> getPositionList() {
            return positionList;
        }

        /**
         * Recycles the icon bitmaps and removes the line; markers stay on the map until the map
         * itself is cleared.
         */
        public void clear() {
            positionList.clear();
            if (startIcon != null) {
                startIcon.recycle();
            }
            if (moveIcon != null) {
                moveIcon.recycle();
            }
            if (endIcon != null) {
                endIcon.recycle();
            }

            if (line != null && !line.isRemoved()) {
                line.remove();
            }
        }
    }

    /**
     * 获取移动轨迹线
     */
    public MoveLine getMoveLine() {
        // Lazily creates one MoveLine per controller and returns the same one until onDestory
        // drops it.
        if (moveLine == null) {
            moveLine = new MoveLine();
        }
        return moveLine;
    }

    /**
     * 清除覆盖物（Marker和Poly）的方法
     */
    public void clear() {
        if (mBaiduMap != null) {
            // Removes every overlay on the map, including route and track overlays, not just those
            // this class added.
            mBaiduMap.clear();
        }
    }

    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    public void onDestory() {
        // The track is cleared while the map still exists so its line can be removed before
        // mBaiduMap.clear and the view's destruction.
        if (moveLine != null) {
            moveLine.clear();
            moveLine = null;
        }
        if (routePlan != null) {
            // Releases the shared route search; routePlan is not set to null, so it must not be
            // used after this call.
            routePlan.destroy();
        }
        if (mBaiduMap != null) {
            mBaiduMap.clear();
            mBaiduMap = null;
        }
        if (mMapView != null) {
            // The view is destroyed last and both references are nulled, so the null checks in
            // onPause, onResume and clear then skip the work.
            mMapView.onDestroy();
            mMapView = null;
        }
    }
}
