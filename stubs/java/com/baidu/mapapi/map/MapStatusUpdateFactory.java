// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Makes map status updates. */
public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status, 0f);
    }

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(new MapStatus.Builder().target(latLng).build(), 0f);
    }

    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new MapStatusUpdate(new MapStatus.Builder().target(latLng).zoom(zoom).build(), 0f);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(new MapStatus.Builder().zoom(zoom).build(), 0f);
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate(new MapStatus.Builder().build(), 1f);
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate(new MapStatus.Builder().build(), -1f);
    }
}
