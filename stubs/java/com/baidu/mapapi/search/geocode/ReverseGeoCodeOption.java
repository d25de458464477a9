// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/** A reverse geocode request: the point to name. */
public class ReverseGeoCodeOption {
    private LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }
}
