/*
 * Owns one Baidu LocationClient and one inner listener that forwards each non-null fix to every
 * registered LocationListener. The constructor sets the options, by default a single high-accuracy
 * fix, and registers the inner listener; startLocation, setLocationOptions and stopLocation drive
 * the client, and clear ends it. The static helpers build options and check GPS state without an
 * instance.
 */
package com.zalvavan.zongzhi.main.util;

import android.content.Context;
import android.location.LocationManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Location without a map: wraps a Baidu LocationClient and hands every fix to the listeners
 * added with addListener.
 */
public class LocationHelper {

    /**
     * Receives the fixes.
     */
    public interface LocationListener {
        void onLocation(BDLocation location);
    }

    private final LocationClient mClient;
    /**
     * Kept in the order added; addListener skips null and duplicates, so each listener is called
     * once per fix.
     */
    private final List<LocationListener> mListeners = new ArrayList<>();

    private final BDAbstractLocationListener mInnerListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // Iterates a copy so a listener that adds another during the callback does not break
            // the loop; the new one receives fixes from the next one on.
            for (LocationListener listener : new ArrayList<>(mListeners)) {
                listener.onLocation(location);
            }
        }
    };

    public LocationHelper(Context context) {
        this(context, moreTimeOption(0));
    }

    public LocationHelper(Context context, LocationClientOption option) {
        mClient = new LocationClient(context.getApplicationContext());
        // A null option falls back to the single-fix default.
        mClient.setLocOption(option != null ? option : moreTimeOption(0));
        mClient.registerLocationListener(mInnerListener);
    }

    /**
     * Options for high-accuracy fixes in bd09ll with address, repeated every scanSpan ms (0: one
     * fix only).
     */
    public static LocationClientOption moreTimeOption(int scanSpan) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(scanSpan);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIgnoreKillProcess(false);
        return option;
    }

    /**
     * True when the GPS provider is on.
     */
    public static boolean isOpenGPS(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True for the (0, 0) point a failed fix reports.
     */
    public static boolean isZeroPoint(double latitude, double longitude) {
        // Uses a tolerance of 1e-6 degrees on both axes, so (0.0000004, -0.0000002) counts as zero
        // while (0.00001, 0) does not.
        return Math.abs(latitude) < 1e-6 && Math.abs(longitude) < 1e-6;
    }

    public void addListener(LocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setLocationOptions(LocationClientOption option) {
        // A running client is restarted so the new options apply at once; a stopped one uses them
        // on its next start.
        boolean started = mClient.isStarted();
        mClient.setLocOption(option);
        if (started) {
            mClient.restart();
        }
    }

    public void startLocation() {
        // On a running client this asks for one more fix instead of starting it again.
        if (!mClient.isStarted()) {
            mClient.start();
        } else {
            mClient.requestLocation();
        }
    }

    public void stopLocation() {
        if (mClient.isStarted()) {
            mClient.stop();
        }
    }

    public boolean isStarted() {
        return mClient.isStarted();
    }

    /**
     * Stops locating and forgets all listeners.
     */
    public void clear() {
        stopLocation();
        mListeners.clear();
        // After this the client no longer reaches the inner listener, so later starts deliver
        // nothing to any listener.
        mClient.unRegisterLocationListener(mInnerListener);
    }
}
