// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.core;

import android.graphics.Point;

import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.Projection;

/**
 * Converts between view pixels and GeoPoints in Web Mercator: at zoom level z the world is
 * 256 * 2^z pixels wide, and the map centre sits at the middle of the view.
 */
public class GeoProjection implements Projection {
    private static final double TILE_SIZE = 256;
    private final TileView.Controller mState;

    public GeoProjection(TileView.Controller state) {
        mState = state;
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, mState.getMapScale());
    }

    private static double lonToX(double lon, double world) {
        return (lon + 180.0) / 360.0 * world;
    }

    private static double latToY(double lat, double world) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    @Override
    public GeoPoint fromPixels(int x, int y) {
        double world = worldSize();
        double cx = lonToX(mState.getMapCenter().x, world);
        double cy = latToY(mState.getMapCenter().y, world);
        double wx = cx + (x - mState.getViewWidth() / 2.0);
        double wy = cy + (y - mState.getViewHeight() / 2.0);
        double lon = wx / world * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * wy / world;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new GeoPoint((int) Math.round(lat * 1E6), (int) Math.round(lon * 1E6));
    }

    @Override
    public Point toPixels(GeoPoint in, Point out) {
        if (out == null) {
            out = new Point();
        }
        double world = worldSize();
        double cx = lonToX(mState.getMapCenter().x, world);
        double cy = latToY(mState.getMapCenter().y, world);
        double px = lonToX(in.getLongitudeE6() / 1E6, world);
        double py = latToY(in.getLatitudeE6() / 1E6, world);
        out.x = (int) Math.round(px - cx + mState.getViewWidth() / 2.0);
        out.y = (int) Math.round(py - cy + mState.getViewHeight() / 2.0);
        return out;
    }
}
