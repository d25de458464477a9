// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.maps;

/** The settings the native map engine kept: coordinate system and vector-tile drawing. */
public class AndroidJni {
    private static boolean sWebMercator = true;
    private static boolean sDrawTile = false;

    public static boolean IsWebMercatorCRS() {
        return sWebMercator;
    }

    /** Switches between Web Mercator and the geographic (lon/lat) coordinate system. */
    public static void ToggleCoordinateSys() {
        sWebMercator = !sWebMercator;
    }

    public static void SetDrawTile(boolean vectorTile) {
        sDrawTile = vectorTile;
    }

    public static boolean GetDrawTile() {
        return sDrawTile;
    }
}
