// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.maps;

import android.content.Context;
import android.location.Location;

import com.tianditu.android.core.LocationService;

/**
 * Shows the user's position. enableMyLocation takes the current fix (see core.LocationService)
 * at once and hands it to onLocationChanged; getMyLocation is null while there is no fix.
 */
public class MyLocationOverlay extends Overlay {
    private final MapView mapView;
    private final LocationService locationService;
    private GeoPoint myLocation;
    private boolean enabled;
    private boolean gpsFollow;

    public MyLocationOverlay(Context context, MapView mapView) {
        this.mapView = mapView;
        this.locationService = mapView.getMapViewInternal().getLocationService();
    }

    /** Starts locating; true when a fix was had. */
    public boolean enableMyLocation() {
        enabled = true;
        Location location = locationService.getLastLocation();
        if (location != null) {
            onLocationChanged(location);
        }
        return location != null;
    }

    public void disableMyLocation() {
        enabled = false;
    }

    public boolean isMyLocationEnabled() {
        return enabled;
    }

    /** With follow on, each new fix also moves the map centre to it. */
    public void setGpsFollow(boolean follow) {
        gpsFollow = follow;
    }

    public GeoPoint getMyLocation() {
        return myLocation;
    }

    public void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }
        myLocation = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
        if (gpsFollow) {
            mapView.getController().setCenter(myLocation);
        }
    }
}
