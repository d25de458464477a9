// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The map SDK's location source: the position the system properties zongzhi.location.lat and
 * zongzhi.location.lng give, or no fix (null) when they are unset.
 */
public class LocationService {

    public LocationService(Context context) {
    }

    public Location getLastLocation() {
        Double lat = read("zongzhi.location.lat");
        Double lng = read("zongzhi.location.lng");
        if (lat == null || lng == null) {
            return null;
        }
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static Double read(String key) {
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
