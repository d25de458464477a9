// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a MapView: keeps its overlays (getOverlays reads them back), its status (centre,
 * zoom) and the shown location. Status changes apply at once and tell the status listener.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12f, 0f, 0f);
    private OnMapStatusChangeListener statusChangeListener;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private InfoWindow infoWindow;
    private int mapType = MAP_TYPE_NORMAL;

    /** Told when the status (centre, zoom...) changes. */
    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    BaiduMap() {
    }

    /** Adds the overlay the options describe and returns it (a Marker for MarkerOptions...). */
    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlay.removed = false;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.removed = true;
    }

    /** The overlays now on the map, in the order they were added. */
    public final List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    /** Removes every overlay and the info window. */
    public final void clear() {
        for (Overlay overlay : overlays) {
            overlay.removed = true;
        }
        overlays.clear();
        infoWindow = null;
    }

    public final MapStatus getMapStatus() {
        return mapStatus;
    }

    public final void setMapStatus(MapStatusUpdate update) {
        changeStatus(update, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    public final void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    public final void animateMapStatus(MapStatusUpdate update, int durationMs) {
        changeStatus(update, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
    }

    /** Moves the map as a user's drag would (reason REASON_GESTURE). */
    public final void performGesture(MapStatusUpdate update) {
        changeStatus(update, OnMapStatusChangeListener.REASON_GESTURE);
    }

    private void changeStatus(MapStatusUpdate update, int reason) {
        if (update == null) {
            return;
        }
        OnMapStatusChangeListener l = statusChangeListener;
        if (l != null) {
            l.onMapStatusChangeStart(mapStatus);
            l.onMapStatusChangeStart(mapStatus, reason);
        }
        mapStatus = update.applyTo(mapStatus);
        if (l != null) {
            l.onMapStatusChange(mapStatus);
            l.onMapStatusChangeFinish(mapStatus);
        }
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public final MyLocationData getLocationData() {
        return myLocationData;
    }

    public final void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public final void hideInfoWindow() {
        infoWindow = null;
    }

    public final InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final int getMapType() {
        return mapType;
    }
}
