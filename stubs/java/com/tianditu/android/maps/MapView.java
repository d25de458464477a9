// Stand-in for the internals of a map SDK (not served): keeps the map state, draws no tiles.
package com.tianditu.android.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tianditu.android.core.MapViewInternal;

import java.util.List;

/**
 * The map view. Its MapViewInternal holds the tile view (centre, zoom), the zoom control, the
 * layer and the renderer that keeps the overlays (getOverlays reads them back).
 */
public class MapView extends ViewGroup {
    public static final String SDK_VERSION = "4.0.0";

    private final MapViewInternal mInternal;
    private String mApiKey = "";

    /** Told when the zoom level changes. */
    public interface OnMapParamChangeListener {
        void onMapParamChange(int scale);
    }

    public interface OnScaleChangeListener {
        void onScaleChange();
    }

    public interface OnCaptureMapLisentner {
        void onCaptureMap(Bitmap bmp);
    }

    public interface OnLookAngleChangeListener {
        void onLookAngleChange(int angle);
    }

    /** Places a child view: at pixel (x, y) or, with mode 0, at point plus (x, y); then aligned. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public static final int MODE_MAP = 0;
        public static final int MODE_VIEW = 1;

        public int mode = MODE_VIEW;
        public GeoPoint point;
        public int x;
        public int y;
        public int alignment;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            this(width, height, point, 0, 0, alignment);
        }

        public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
            super(width, height);
            this.mode = MODE_MAP;
            this.point = point;
            this.x = x;
            this.y = y;
            this.alignment = alignment;
        }

        public LayoutParams(int width, int height, int x, int y, int alignment) {
            super(width, height);
            this.mode = MODE_VIEW;
            this.x = x;
            this.y = y;
            this.alignment = alignment;
        }
    }

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null && attrs.getAttributeValue(null, "apiKey") != null) {
            mApiKey = attrs.getAttributeValue(null, "apiKey");
        }
        setWillNotDraw(false);
        mInternal = new MapViewInternal(context, SDK_VERSION);
        mInternal.onInit(context, this);
        mInternal.initSharedPreferences();
    }

    public MapViewInternal getMapViewInternal() {
        return mInternal;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public MapController getController() {
        return mInternal.mController;
    }

    public Projection getProjection() {
        return mInternal.mProjection;
    }

    public int getMapType() {
        return mInternal.getMapType();
    }

    public void setMapType(int mapType) {
        mInternal.setMapType(mapType);
    }

    public GeoPoint getMapCenter() {
        return mInternal.getMapCenter();
    }

    public int getZoomLevel() {
        return mInternal.mTileView.getController().getMapScale();
    }

    public void setBuiltInZoomControls(boolean on) {
        mInternal.mZoom.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
        if (on) {
            mInternal.updateZoomControl();
        }
    }

    /** Where the logo sits (0..3); nothing is drawn. */
    public void setLogoPos(int pos) {
    }

    public void addOverlay(Overlay overlay) {
        mInternal.mMapViewRender.addOverlay(overlay);
    }

    public boolean removeOverlay(Overlay overlay) {
        return mInternal.mMapViewRender.removeOverlay(overlay);
    }

    public List<Overlay> getOverlays() {
        return mInternal.mMapViewRender.getOverlays();
    }

    public void setOnMapParamChangeListener(OnMapParamChangeListener listener) {
        mInternal.mParamchange = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        mInternal.mScaleListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mInternal.onLayoutMapView(this, changed, l, t, r, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MapViewInternal.onDrawPre(this, canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        mInternal.saveSharedPreferences();
        super.onDetachedFromWindow();
    }

    public void onDestroy() {
        mInternal.onDestroy();
    }
}
