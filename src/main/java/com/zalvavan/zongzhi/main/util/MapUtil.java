/*
 * Owns a Baidu LocationClient and, when a MapView is given, its BaiduMap with the my-location
 * layer on. Each non-null fix is classified by isUsable; a usable one updates the my-location dot
 * and, the first time, centres the map, and then every registered LoctionResponse gets the flag
 * and the fix. stardw sets the options and starts or restarts the client, stopdw stops it. Without
 * a map the class still locates and notifies listeners.
 */
package com.zalvavan.zongzhi.main.util;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Location on a map (定位): starts the Baidu location client, shows the fix as "my location" on the
 * map (when there is one) and hands each fix to the LoctionResponse listeners, with true for a
 * usable fix (GPS, network or offline) and false otherwise.
 */
public class MapUtil {

    /**
     * Zoom level used whenever the map is centred, on the first fix or through setMapCenter.
     */
    private static final float DEFAULT_ZOOM = 17f;

    private final MapView mMapView;
    private final BaiduMap mBaiduMap;
    private final LocationClient mLocationClient;
    private final List<LoctionResponse> mListeners = new ArrayList<>();
    /**
     * Cleared after the first usable fix, so only that fix moves the camera; later fixes move just
     * the dot.
     */
    private boolean mFirstFix = true;

    private final BDAbstractLocationListener mLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            boolean success = isUsable(location);
            if (success) {
                showMyLocation(location);
            }
            // A copy is iterated so a listener may remove itself or add another inside its
            // callback.
            for (LoctionResponse listener : new ArrayList<>(mListeners)) {
                listener.OnLoctionResponse(success, location);
            }
        }
    };

    public MapUtil(MapView mapView, Context context) {
        this.mMapView = mapView;
        // A null MapView gives a null map; every map call below checks it and returns.
        this.mBaiduMap = mapView == null ? null : mapView.getMap();
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(true);
        }
        mLocationClient = new LocationClient(context.getApplicationContext());
        mLocationClient.registerLocationListener(mLocationListener);
    }

    private static boolean isUsable(BDLocation location) {
        int type = location.getLocType();
        // GPS, network, offline and cached fixes count as usable; any other type reaches the
        // listeners with false and leaves the map as it is.
        return type == BDLocation.TypeGpsLocation
                || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation
                || type == BDLocation.TypeCacheLocation;
    }

    public void addResponseListener(LoctionResponse listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeResponseListener(LoctionResponse listener) {
        mListeners.remove(listener);
    }

    /**
     * One fix.
     */
    public void stardw() {
        stardw(0);
    }

    /**
     * A fix every interval ms (0: one fix).
     */
    public void stardw(int interval) {
        LocationClientOption option = LocationHelper.moreTimeOption(interval);
        mLocationClient.setLocOption(option);
        // A running client is restarted so the new interval applies; calling stardw twice does not
        // start it twice.
        if (mLocationClient.isStarted()) {
            mLocationClient.restart();
        } else {
            mLocationClient.start();
        }
    }

    public void stopdw() {
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    /**
     * Centres the map on a point without a fix.
     */
    public void setMapCenter(double latitude, double longitude) {
        if (mBaiduMap == null) {
            return;
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), DEFAULT_ZOOM));
    }

    private void showMyLocation(BDLocation location) {
        if (mBaiduMap == null) {
            return;
        }
        // Accuracy radius and heading come from the fix, so the dot shows its circle and
        // direction.
        MyLocationData data = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(data);
        if (mFirstFix) {
            mFirstFix = false;
            setMapCenter(location.getLatitude(), location.getLongitude());
        }
    }
}
