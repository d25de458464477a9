// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.tianditu.android.maps.MapView;

/**
 * The tile layer of a MapView. It draws no tiles; its Controller keeps the centre and zoom level
 * and tells the listener about changes.
 */
public class TileView extends View {
    public static final int MIN_SCALE = 3;
    public static final int MAX_SCALE = 18;

    public MapViewInternal mMapViewInternal;

    private final OnTileViewListener mListener;
    private final Controller mController = new Controller();
    private boolean mFirstDrawDone;

    /** Told about the tile view's drawing and changes. */
    public interface OnTileViewListener {
        void onTileViewFirstDraw();

        void onTileViewScaleChange();

        void onTileViewUpdate();

        void OnMapParamChange(int scale);

        void onSaveMapBmp(Bitmap bmp);
    }

    public TileView(Context context, MapView mapView, OnTileViewListener listener) {
        super(context);
        mListener = listener;
    }

    public Controller getController() {
        return mController;
    }

    /** The state pixel/coordinate conversions are made from (see GeoProjection). */
    public Controller getProject() {
        return mController;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mFirstDrawDone) {
            mFirstDrawDone = true;
            mListener.onTileViewFirstDraw();
        }
    }

    public void onDestroy() {
    }

    /** Centre (x = longitude, y = latitude, degrees) and zoom level of the map. */
    public class Controller {
        private float mCenterLon = 116.404f;
        private float mCenterLat = 39.915f;
        private int mScale = 12;

        public PointF getMapCenter() {
            return new PointF(mCenterLon, mCenterLat);
        }

        public void setMapCenter(float lon, float lat, boolean update) {
            mCenterLon = lon;
            mCenterLat = lat;
            if (update) {
                mListener.onTileViewUpdate();
                invalidate();
            }
        }

        public int getMapScale() {
            return mScale;
        }

        /** Sets the zoom level, kept within GetMapMinScale()..GetMapMaxScale(). */
        public void setMapScale(int scale, boolean update) {
            int clamped = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
            boolean changed = clamped != mScale;
            mScale = clamped;
            if (update) {
                if (changed) {
                    mListener.onTileViewScaleChange();
                    mListener.OnMapParamChange(mScale);
                }
                mListener.onTileViewUpdate();
                invalidate();
            }
        }

        public int GetMapMinScale() {
            return MIN_SCALE;
        }

        public int GetMapMaxScale() {
            return MAX_SCALE;
        }

        public int getViewWidth() {
            return getWidth();
        }

        public int getViewHeight() {
            return getHeight();
        }
    }
}
