// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

/** A change of the map status, made by MapStatusUpdateFactory. */
public final class MapStatusUpdate {
    private final MapStatus status;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, float zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }

    /** The status the map has after this update. */
    MapStatus applyTo(MapStatus current) {
        MapStatus next = status.mergeInto(current);
        if (zoomBy != 0f) {
            next = new MapStatus.Builder(next).zoom(next.zoom + zoomBy).build().mergeInto(next);
        }
        return next;
    }
}
