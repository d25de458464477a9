// Stand-in for the Baidu map SDK (not served): keeps what it is given, draws nothing.
package com.baidu.mapapi.map;

import android.os.Bundle;

/** Something drawn on the map (marker, line); the map keeps it until removed. */
public abstract class Overlay {
    BaiduMap map;
    boolean removed;
    private boolean visible = true;
    private int zIndex;
    private Bundle extraInfo;

    /** Takes this overlay off its map. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }
}
