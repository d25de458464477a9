// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.maps;

/** Moves and zooms a MapView. */
public class MapController {
    private final MapView mapView;

    public MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCenter(GeoPoint point) {
        mapView.getMapViewInternal().mTileView.getController()
                .setMapCenter((float) (point.getLongitudeE6() / 1E6), (float) (point.getLatitudeE6() / 1E6), true);
    }

    public void animateTo(GeoPoint point) {
        setCenter(point);
    }

    /** Sets the zoom level, kept within the map's minimum and maximum; returns the level set. */
    public int setZoom(int zoomLevel) {
        mapView.getMapViewInternal().mTileView.getController().setMapScale(zoomLevel, true);
        return mapView.getMapViewInternal().mTileView.getController().getMapScale();
    }

    public boolean zoomIn() {
        int before = mapView.getZoomLevel();
        return setZoom(before + 1) != before;
    }

    public boolean zoomOut() {
        int before = mapView.getZoomLevel();
        return setZoom(before - 1) != before;
    }
}
