// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps the overlays a MapView shows, in the order they were added; draws nothing. */
public class MapViewRender {
    private final MapView mapView;
    private final List<Overlay> overlays = new ArrayList<>();

    public MapViewRender(MapView mapView) {
        this.mapView = mapView;
    }

    public void addOverlay(Overlay overlay) {
        if (overlay != null && !overlays.contains(overlay)) {
            overlays.add(overlay);
            mapView.postInvalidate();
        }
    }

    public boolean removeOverlay(Overlay overlay) {
        boolean removed = overlays.remove(overlay);
        mapView.postInvalidate();
        return removed;
    }

    public void clearOverlays() {
        overlays.clear();
        mapView.postInvalidate();
    }

    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }
}
