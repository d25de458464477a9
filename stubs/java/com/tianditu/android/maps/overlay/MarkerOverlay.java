// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.maps.overlay;

import android.graphics.drawable.Drawable;

import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.Overlay;
import com.tianditu.android.maps.renderoption.DrawableOption;

/** A marker: icon at a point, with a title and a click listener. */
public class MarkerOverlay extends Overlay {
    private DrawableOption option = new DrawableOption();
    private GeoPoint position;
    private Drawable icon;
    private String title;
    private OnMarkerClickListener clickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(MarkerOverlay markerOverlay);
    }

    public void setOption(DrawableOption option) {
        this.option = option;
    }

    public DrawableOption getOption() {
        return option;
    }

    public void setPosition(GeoPoint position) {
        this.position = position;
    }

    public GeoPoint getPosition() {
        return position;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setClickListener(OnMarkerClickListener listener) {
        clickListener = listener;
    }

    /** A tap on the marker: tells the click listener; true when it handled the tap. */
    public boolean onTap() {
        return clickListener != null && clickListener.onMarkerClick(this);
    }
}
