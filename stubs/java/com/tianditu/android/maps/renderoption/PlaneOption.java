// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.maps.renderoption;

/** How a polygon is drawn: stroke colour and width, fill colour. */
public class PlaneOption {
    private int strokeColor = 0xff000000;
    private int fillColor = 0x55000000;
    private int strokeWidth = 1;

    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }
}
