// Stand-in for the Baidu location SDK (not served): the fix comes from system properties, see LocationClient.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Reports locations to its listeners on the main thread: once on start() and on each
 * requestLocation(), then every scanSpan ms (scanSpan >= 1000) while started.
 * The position is read at each report from the system properties zongzhi.location.lat and
 * zongzhi.location.lng (address: zongzhi.location.addr, if set). When they are unset or not
 * numbers there is no fix: the result has type 167 (TypeServerError) and no coordinates.
 */
public class LocationClient {
    public static final String PROP_LAT = "zongzhi.location.lat";
    public static final String PROP_LNG = "zongzhi.location.lng";
    public static final String PROP_ADDR = "zongzhi.location.addr";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final List<BDLocationListener> oldListeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private BDLocation lastLocation;

    private final Runnable periodic = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            deliver();
            scheduleNext();
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public LocationClient(Context context, LocationClientOption option) {
        this.context = context;
        if (option != null) {
            this.option = new LocationClientOption(option);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : new LocationClientOption(option);
        if (started) {
            handler.removeCallbacks(periodic);
            scheduleNext();
        }
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !oldListeners.contains(listener)) {
            oldListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        oldListeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts locating: the first result is posted to the main thread. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(periodic);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(periodic);
    }

    public void restart() {
        stop();
        start();
    }

    /** Asks for one more result; 0 when it will come, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    deliver();
                }
            }
        });
        return 0;
    }

    public BDLocation getLastKnownLocation() {
        return lastLocation;
    }

    private void scheduleNext() {
        if (option.getScanSpan() >= 1000) {
            handler.postDelayed(periodic, option.getScanSpan());
        }
    }

    private void deliver() {
        BDLocation location = currentLocation();
        lastLocation = location;
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
        for (BDLocationListener l : new ArrayList<>(oldListeners)) {
            l.onReceiveLocation(location);
        }
    }

    /** The location the system properties give now, or a failed result without them. */
    static BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        Double lat = readDouble(PROP_LAT);
        Double lng = readDouble(PROP_LNG);
        if (lat == null || lng == null) {
            location.setLocType(BDLocation.TypeServerError);
            location.setLocTypeDescription("no location fix");
            return location;
        }
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setLocTypeDescription("NetWork location successful!");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setRadius(10f);
        location.setAddrStr(System.getProperty(PROP_ADDR));
        return location;
    }

    private static Double readDouble(String key) {
        String value = System.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
