// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** A place: name, address and position. */
public class PoiInfo {
    public String name;
    public String uid;
    public String address;
    public String city;
    public LatLng location;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}
