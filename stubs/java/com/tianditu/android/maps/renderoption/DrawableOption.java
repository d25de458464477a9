// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.maps.renderoption;

/** How a marker icon is placed: anchor fractions of the icon (0.5, 1.0 = bottom centre). */
public class DrawableOption {
    private float anchorX = 0.5f;
    private float anchorY = 0.5f;

    public void setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }
}
