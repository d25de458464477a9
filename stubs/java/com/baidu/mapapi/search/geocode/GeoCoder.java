// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns points into addresses. A reverse geocode answers, on the main thread, with the point
 * asked for, the address the system property zongzhi.location.addr gives (empty if unset), and
 * one place at that point named by that address (or by the point's "lat,lng" if unset).
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Starts the request; false when it has no point. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.getLocation() == null) {
            return false;
        }
        LatLng point = option.getLocation();
        String addr = System.getProperty("zongzhi.location.addr");
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = SearchResult.ERRORNO.NO_ERROR;
        result.setLocation(point);
        result.setAddress(addr == null ? "" : addr);
        PoiInfo poi = new PoiInfo();
        poi.name = addr != null && !addr.isEmpty() ? addr
                : String.format(Locale.US, "%.6f,%.6f", point.latitude, point.longitude);
        poi.address = "";
        poi.location = point;
        List<PoiInfo> pois = new ArrayList<>();
        pois.add(poi);
        result.setPoiList(pois);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
