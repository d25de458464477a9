// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.maps.Map;

/** The base layer of the map: its type (vector, imagery...). */
public class MapLayer {
    public static final int MAP_TYPE_VEC = 1;
    public static final int MAP_TYPE_IMG = 2;
    public static final int MAP_TYPE_TERRAIN = 3;

    private int mapType = MAP_TYPE_VEC;

    /** Sets the type; refresh tells the layer to reload its tiles (nothing to reload here). */
    public void setMapType(int mapType, boolean refresh) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }
}
