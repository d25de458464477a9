// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.maps;

import android.graphics.PointF;

import com.tianditu.android.maps.GeoPoint;

/** Conversions between map points and GeoPoints. */
public class GeoPointEx {

    /** x is the longitude and y the latitude, in degrees. */
    public static GeoPoint PointF2GeoPoint(PointF p) {
        return new GeoPoint((int) Math.round(p.y * 1E6), (int) Math.round(p.x * 1E6));
    }

    public static PointF GeoPoint2PointF(GeoPoint p) {
        return new PointF((float) (p.getLongitudeE6() / 1E6), (float) (p.getLatitudeE6() / 1E6));
    }
}
