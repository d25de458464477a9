/*
 * Holds the internal state behind a MapView and connects its parts. The constructor records the
 * SDK version and clears the cache directory when the stored version differs. onInit then adds the
 * TileView, a blank placeholder view and zoom controls as MapView children, and builds the
 * projection, controller, renderer, layer, location and layer-service objects. TileView events
 * come back through TileViewInternalListener, which hides the placeholder, refreshes the zoom
 * buttons, re-lays out child views and forwards scale changes and captured bitmaps to the public
 * listener fields. onInit must run before methods that use mTileView, mZoom or mMapLayer, and map
 * center, scale and type persist through MapSettingsShareData.
 */
package com.tianditu.android.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ZoomControls;

import com.tianditu.android.Device.NetworkManager;
import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.MapController;
import com.tianditu.android.maps.MapView;
import com.tianditu.android.maps.MapViewRender;
import com.tianditu.maps.AndroidJni;
import com.tianditu.maps.GeoPointEx;
import com.tianditu.maps.Map.MapLayer;
import com.tianditu.maps.Utils.UtilsFile;
import com.tianditu.maps.Utils.UtilsFolder;

public class MapViewInternal {

    /**
     * Full-size placeholder added after the TileView, so it is drawn over the map until the
     * TileView reports its first draw.
     */
    public View mInitView;

    public TileView mTileView;

    public MapView mMapView;

    //投影对象
    public GeoProjection mProjection;
    //地图基本操作对象
    public MapController mController;
    //渲染
    public MapViewRender mMapViewRender;
    //地图图层
    public MapLayer mMapLayer;
    //缩放控制
    public ZoomControls mZoom;
    //定位
    public LocationService mLocationService;

    //设置地图参数监听
    public MapView.OnMapParamChangeListener  mParamchange;
    /**
     * Called from updateZoomControl before the zoom buttons are re-evaluated; while null, scale
     * changes only update the buttons.
     */
    public MapView.OnScaleChangeListener mScaleListener;
    /**
     * Receives the bitmap the TileView passes to onSaveMapBmp; while null, the bitmap is not
     * forwarded.
     */
    public MapView.OnCaptureMapLisentner     mCaptureMapListener;
    public MapView.OnLookAngleChangeListener mLookAngleListener;

    // 构造MapViewInternal对象
    public MapViewInternal(Context context, String version) {
        // SDK版本， 用以比较新旧版本
        Log.v("tiandituSDK", version);

        // 网络
        NetworkManager.setContext(context);

        // 存储地图信息(中心点,缩放)管理类
        MapSettingsShareData.SetMainActivity(context);
        // 历史版本号
        String old = MapSettingsShareData.GetSDKVersion();
        // 获取到地图缓存文件的地址
        String path = UtilsFolder.getCachePath(context);
        // 比较版本
        if( !old.equals(version) ){
            // 当版本号不同时,删除存在的之前的缓存
            UtilsFile.deleteFiles(path);
        }
        // Saved only after the comparison, so a later launch with the same version keeps the
        // cache.
        MapSettingsShareData.SetSDKVersion(version);

        // 记录第一次使用的时间
        if( MapSettingsShareData.GetFirstTime() == 0  )
        {
            // A stored 0 means no first-use time exists yet, so the time is written once and kept
            // on later launches.
            MapSettingsShareData.SetFirstTime();
        }
    }

    // 初始化内容
    public void onInit(Context context, MapView mapView) {
        // 拿到MapView本身
        mMapView = mapView;
        // 初始化TileView以及相应的View(InitView & ZoomControl)
        onInitView(context, mapView);
        // 把MapViewInternal对象交给TileView
        mTileView.mMapViewInternal = this;
        // MapViewInternal构造投影对象
        mProjection = new GeoProjection(mTileView.getProject());
        // MapViewInternal的地图基本操作对象
        mController = new MapController(mapView);
        // MapViewInternal的渲染类
        mMapViewRender = new MapViewRender(mapView);
        // 地图图层
        mMapLayer = new MapLayer();
        // 定位
        mLocationService = new LocationService(context);

        // 加载图层服务
        LoadServicesURL.initLoadServices(context, UtilsFolder.getCachePath(context), mMapView.getApiKey());
    }

    /**
     * 初始化TileView以及相应的View(InitView & ZoomControl)
     * @param context
     * @param mapView
     */
    private void onInitView(Context context, MapView mapView) {

        // 初始化TileView
        TileViewInternalListener tileViewListen = new TileViewInternalListener();
        // The listener is an inner class, so its callbacks reach this object's fields; the
        // TileView is added first so the placeholder and zoom controls lie above it.
        mTileView = new TileView(context, mapView, tileViewListen);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //把TileView加入MapView
        mapView.addView(mTileView, param);

        // 添加InitView
        mInitView = new View(context);
        param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置背景颜色
        mInitView.setBackgroundColor(0xfff4f4ee);
        mapView.addView(mInitView, param);

        // 添加ZoomControl
        mZoom = new ZoomControls(context);
        mapView.addView(mZoom);
        // Starts hidden; updateZoomControl only changes which buttons are enabled, not visibility.
        mZoom.setVisibility(View.INVISIBLE);
        // 设置ZoomControl的缩放回调
        mZoom.setOnZoomInClickListener(new ZoomInClickListener(this));
        mZoom.setOnZoomOutClickListener(new ZoomOutClickListener(this));
    }

    //侦听TileView事件
    private class TileViewInternalListener implements TileView.OnTileViewListener{

        /**
         * Hides the placeholder once real map content has been drawn.
         */
        @Override
        public void onTileViewFirstDraw() {
            mInitView.setVisibility(View.INVISIBLE);
        }

        //地图缩放
        @Override
        public void onTileViewScaleChange() {
            // Keeps the zoom buttons consistent with the new scale.
            updateZoomControl();
        }

        @Override
        public void onTileViewUpdate() {
            //更新子控件信息
            updateChildLayout();
        }

        @Override
        public void OnMapParamChange(int scale) {

            // mParamchange is optional, so the scale is passed on only when a listener is set.
            if( mParamchange != null )
            {
                mParamchange.onMapParamChange(scale);
            }
        }

        @Override
        public void onSaveMapBmp(Bitmap bmp) {
            if( mCaptureMapListener != null ) {
                mCaptureMapListener.onCaptureMap( bmp );
            }

        }
    };

    /**
     * Delegates to the TileView, so onInit must have run.
     */
    public void onDestroy(){
        mTileView.onDestroy();
    }

    public void initSharedPreferences() {
        // GetMapCenter fills lonlat in place and returns the saved scale.
        double[] lonlat = new double[2];
        int scale;
        int mapType;

        //读取地图数据
        scale = MapSettingsShareData.GetMapCenter(lonlat);
        mapType = MapSettingsShareData.GetMapType();

        //设置地图参数
        mTileView.getController().setMapScale(scale, false);
        // A zero on either axis counts as no saved center; for example a stored (30.0, 0.0) sets
        // the scale but leaves the TileView's own center.
        if( lonlat[0] != 0 && lonlat[1] != 0 )
        {
            mTileView.getController().setMapCenter((float) lonlat[0], (float) lonlat[1], false);
        }
        mMapLayer.setMapType(mapType, false);
    }

    /**
     * Reads the live center, scale and map type and writes them to the shared settings, so
     * initSharedPreferences can restore them.
     */
    public void saveSharedPreferences() {
        //获取地图参数
        PointF p = mTileView.getController().getMapCenter();
        int scale = mTileView.getController().getMapScale();

        MapSettingsShareData.SetMapCenter(p.x, p.y, scale);
        MapSettingsShareData.SetMapType( mMapLayer.getMapType() );
    }

    /**
     * Static so it can run on any MapView; outside edit mode it draws nothing.
     */
    public static void onDrawPre(MapView mapView, Canvas canvas){

        //编辑模式下绘制占位内容
        if( mapView.isInEditMode() )
        {
            int mWidth = mapView.getWidth();
            int mHeight = mapView.getHeight();

            Paint paint = new Paint();

            {
                //填充背景
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(0, 0, mWidth, mHeight, paint);
            }

            //绘制类名
            {
                String str = mapView.getClass().getName();
                float textSize = 18;
                paint.setTextSize(textSize);
                paint.setColor(Color.GRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
                // Centers the text box vertically and converts to a baseline; with height 200, top
                // -17 and bottom 5 this gives (200-5-17)/2 = 89, plus 17 = baseline 106.
                canvas.drawText(str, mWidth / 2.0f, (mHeight - fmi.bottom + fmi.top) / 2 + 0 - fmi.top, paint);
            }

        }
    }

    /**
     * Children are laid out in MapView-local coordinates, so the size is right-left by bottom-top
     * and the origin is (0,0).
     */
    public void onLayoutMapView(MapView mapview, boolean changed, int left, int top, int right, int bottom){

        mInitView.layout(0, 0, right - left, bottom - top);

        mTileView.layout(0, 0, right - left, bottom - top);

        // Custom children are positioned before the zoom controls are placed in the bottom-right
        // corner.
        showCustomChildViews(mapview);

        mZoom.measure( mZoom.getWidth(), mZoom.getHeight() );
        // For a 1080x1920 MapView and 300x100 controls this gives left 780, top 1820, right 1080,
        // bottom 1920.
        mZoom.layout(right - mZoom.getMeasuredWidth() - left, bottom - mZoom.getMeasuredHeight() - top,
                right - left, bottom - top);

    }

    //更新缩放控制显示
    public void updateZoomControl() {

        // Listener first, then the buttons from the controller's current, minimum and maximum
        // scale.
        if( mScaleListener != null )
        {
            mScaleListener.onScaleChange();
        }

        //当前地图比例尺
        int currentZoomLevel = mTileView.getController().getMapScale();
        //地图最小比例尺
        int min = mTileView.getController().GetMapMinScale();
        //地图最大比例尺
        int max = mTileView.getController().GetMapMaxScale();

        // With min 3, max 18 and current 18, zoom out stays enabled and zoom in is disabled.
        mZoom.setIsZoomOutEnabled(currentZoomLevel > min);
        mZoom.setIsZoomInEnabled(currentZoomLevel < max);
    }

    //更新子层坐标
    public void updateChildLayout() {

        // The TileView and zoom controls are skipped, and the placeholder is filtered out by
        // checkLayoutParams because it has plain ViewGroup params; only visible children with
        // MapView.LayoutParams get a new layout pass, since their position can depend on the map.
        final int childCount = mMapView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = mMapView.getChildAt(i);
            if( child == mTileView || child == mZoom ){
                continue;
            }
            if( child.isShown() && checkLayoutParams(child.getLayoutParams()) ){
                child.requestLayout();
            }
        }
    }

    public MapLayer getMapLayer() {
        return mMapLayer;
    }

    public int getMapType() {
        return mMapLayer.getMapType();
    }

    /**
     * Applies the type and stores it at once, unlike scale and center, which are stored only by
     * saveSharedPreferences.
     */
    public void setMapType(int tileMapType) {
        mMapLayer.setMapType(tileMapType, true);
        MapSettingsShareData.SetMapType(tileMapType);
    }

    public GeoPoint getMapCenter() {
        // mTileView is null before onInit, so callers then get null instead of a center.
        if( mTileView != null ) {
            //取得当前地图中心点的经纬度坐标
            PointF pointf = mTileView.getController().getMapCenter();
            GeoPoint point = GeoPointEx.PointF2GeoPoint(pointf);
            return point;
        }
        else {
            return null;
        }
    }

    /**
     * Projects the top-left and bottom-right screen corners to geographic points and returns the
     * latitude difference in E6 units; a view covering 40.0 to 39.9 degrees gives 100000.
     */
    public int getLatitudeSpan() {
        //取得当前地图左上角点的经纬度
        GeoProjection prj = (GeoProjection) mMapView.getProjection();
        GeoPoint point = prj.fromPixels(0, 0);

        //取得当前地图右下角点的经纬度
        GeoPoint bottomRight = prj.fromPixels(mMapView.getWidth(), mMapView.getHeight());

        //取得当前地图左上到右下点的经纬度,目前只取y值
        return Math.abs( bottomRight.getLatitudeE6() - point.getLatitudeE6() );
    }

    /**
     * Same corner projection as getLatitudeSpan, using longitude instead.
     */
    public int getLongitudeSpan() {
        //取得当前地图左上角点的经纬度
        GeoProjection prj = (GeoProjection) mMapView.getProjection();
        GeoPoint point = prj.fromPixels(0, 0);

        //取得当前地图右下角点的经纬度
        GeoPoint bottomRight = prj.fromPixels(mMapView.getWidth(), mMapView.getHeight());

        //取得当前地图左上到右下点的经纬度,目前只取x值
        return Math.abs( bottomRight.getLongitudeE6() - point.getLongitudeE6() );
    }

    public LocationService getLocationService() {
        return mLocationService;
    }

    /**
     * The count is read once, so the loop assumes no children are added or removed while it runs.
     */
    public void showCustomChildViews(MapView mapview){

        //判断在地图上添加的View是否显示和显示类型
        for (int i = 0, count = mapview.getChildCount(); i < count; i++) {
            View child = mapview.getChildAt(i);
            if( child == mTileView || child == mZoom ){
                continue;
            }
            if( child.isShown() ) {
                showChildView(mapview, child, child.getLayoutParams());
            }
        }
    }

    public static boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only MapView.LayoutParams carry the offsets, mode, point and alignment used by
        // showChildView.
        return p instanceof MapView.LayoutParams;
    }

    public void showChildView(MapView mapview, View child, ViewGroup.LayoutParams params) {

        // Starts from the MapView's full measured size and narrows each WRAP_CONTENT axis to the
        // child's measured size.
        int width = mapview.getMeasuredWidth();
        int height = mapview.getMeasuredHeight();
        child.measure(width, height);

        if( params.height == ViewGroup.LayoutParams.WRAP_CONTENT )
        {
            height = child.getMeasuredHeight();
        }

        if( params.width == ViewGroup.LayoutParams.WRAP_CONTENT )
        {
            width = child.getMeasuredWidth();
        }

        int y = 0, x = 0;
        // Children without MapView.LayoutParams keep x and y at 0 and fill from the top-left
        // corner.
        if (checkLayoutParams(params)) {

            MapView.LayoutParams lp = (MapView.LayoutParams) params;
            x = lp.x;
            y = lp.y;

            // mode为0时按地理坐标点定位
            if (lp.mode == 0 && lp.point != null) {

                // In mode 0 lp.x and lp.y become pixel offsets from the projected geographic
                // point; in other modes they are the position itself.
                Point point = mProjection.toPixels(lp.point, null);
                x += point.x;
                y += point.y;

            }

            // Shifts the anchor so the named edge or center of the child sits on it;
            // BOTTOM|CENTER_HORIZONTAL with anchor (500,800) and a 100x40 child gives left 450,
            // top 760. Combinations not listed, such as RIGHT|BOTTOM, fall to default and keep the
            // anchor at the top-left.
            switch (lp.alignment) {
                case Gravity.CENTER_HORIZONTAL:
                    x -= width / 2;
                    break;
                case Gravity.RIGHT:
                    x -= width;
                    break;
                case Gravity.CENTER_VERTICAL:
                    y -= height / 2;
                    break;
                case Gravity.CENTER:
                    x -= width / 2;
                    y -= height / 2;
                    break;
                case Gravity.BOTTOM:
                    y -= height;
                    break;
                case Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL:
                    x -= width / 2;
                    y -= height;
                    break;
                default:
                    break;
            }
        }

        // Skips layout when the bounds have not changed, since this runs on every map update.
        if ( child.getLeft() == x && child.getTop() == y
                && child.getWidth() == width && child.getHeight() == height ) {
            return;
        }

        child.layout(x, y, x + width, y + height);
    }

    public boolean isWebMercatorCRS()
    {
        boolean bResult = AndroidJni.IsWebMercatorCRS();
        return bResult;
    }

    public void toggleCoordinateSys()
    {

        // Each call switches the native coordinate system, then the tile drawing mode is matched
        // to it: raster drawing for Web Mercator, vector drawing otherwise.
        AndroidJni.ToggleCoordinateSys();

        if( isWebMercatorCRS() ) {
            setVectorDrawTile( false );
        }
        else {
            setVectorDrawTile( true );
        }
    }

    public void setVectorDrawTile(boolean isVectorTile)
    {
        AndroidJni.SetDrawTile(isVectorTile);
    }

    public boolean getVectorDrawTile() {
        return AndroidJni.GetDrawTile();
    }

    public void setMinZoomLevel(int minZoomLevel) {
    }

    public void setMaxZoomLevel(int maxZoomLevel) {
    }
}
