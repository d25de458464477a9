// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.animation;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

/** Moves a marker through the given points; it ends at the last one. */
public class Transformation extends Animation {
    private final LatLng[] mPoints;

    public Transformation(LatLng... points) {
        mPoints = points;
    }

    @Override
    public void applyEnd(Marker marker) {
        if (mPoints != null && mPoints.length > 0) {
            marker.setPosition(mPoints[mPoints.length - 1]);
        }
    }
}
