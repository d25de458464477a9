// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** A line through points on the map. */
public final class Polyline extends Overlay {
    private List<LatLng> points;
    private int width;
    private int color;
    private boolean dottedLine;
    private BitmapDescriptor texture;

    Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.getPoints());
        width = options.getWidth();
        color = options.getColor();
        dottedLine = options.isDottedLine();
        texture = options.getCustomTexture();
        setZIndex(options.getZIndex());
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public BitmapDescriptor getTexture() {
        return texture;
    }
}
