// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.maps.overlay;

import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.Overlay;
import com.tianditu.android.maps.renderoption.PlaneOption;

import java.util.ArrayList;
import java.util.List;

/** A filled polygon through points, in ring order. */
public class PolygonOverlay extends Overlay {
    private PlaneOption option = new PlaneOption();
    private List<GeoPoint> points = new ArrayList<>();

    public void setOption(PlaneOption option) {
        this.option = option;
    }

    public PlaneOption getOption() {
        return option;
    }

    public void setPoints(List<GeoPoint> points) {
        this.points = new ArrayList<>(points);
    }

    public List<GeoPoint> getPoints() {
        return points;
    }
}
