// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/** Describes a marker: position and icon are required. */
public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorX = 0.5f;
    private float anchorY = 1.0f;
    private float rotate;
    private boolean flat;
    private String title;
    private int zIndex;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("marker's position can not be null");
        }
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        if (icon == null) {
            throw new IllegalArgumentException("marker's icon can not be null");
        }
        this.icon = icon;
        return this;
    }

    /** Anchor fractions of the icon, each within 0..1 (values outside are ignored). */
    public MarkerOptions anchor(float anchorX, float anchorY) {
        if (anchorX >= 0f && anchorX <= 1f && anchorY >= 0f && anchorY <= 1f) {
            this.anchorX = anchorX;
            this.anchorY = anchorY;
        }
        return this;
    }

    /** Rotation in degrees, counter-clockwise, kept within 0..360. */
    public MarkerOptions rotate(float rotate) {
        this.rotate = ((rotate % 360f) + 360f) % 360f;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public float getRotate() {
        return rotate;
    }

    public boolean isFlat() {
        return flat;
    }

    public String getTitle() {
        return title;
    }

    public int getZIndex() {
        return zIndex;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    @Override
    Overlay createOverlay() {
        if (position == null) {
            throw new IllegalStateException("when you add marker, you must set the position");
        }
        if (icon == null) {
            throw new IllegalStateException("when you add marker, you must set the icon");
        }
        return new Marker(this);
    }
}
