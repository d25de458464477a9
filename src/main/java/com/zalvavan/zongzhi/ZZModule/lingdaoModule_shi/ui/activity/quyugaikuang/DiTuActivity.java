/*
 * Shows a map screen. onCreate inflates the layout, binds mMapView, sets up the toolbar and then
 * calls init. init centres the map on a fixed point at zoom 19, turns on a location overlay that
 * follows GPS, and drops one tappable marker. The marker sits at the current fix if one is already
 * known, otherwise at the centre point, and tapping it opens RuHuCaiJiActivity. onDestroy stops
 * location updates. addPolygon draws filled rectangles from a corner coordinate and the
 * SPANLON/SPANLAT spans.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.MapController;
import com.tianditu.android.maps.MapView;
import com.tianditu.android.maps.MyLocationOverlay;
import com.tianditu.android.maps.overlay.MarkerOverlay;
import com.tianditu.android.maps.overlay.PolygonOverlay;
import com.tianditu.android.maps.renderoption.DrawableOption;
import com.tianditu.android.maps.renderoption.PlaneOption;

import java.util.ArrayList;

public class DiTuActivity extends CommonWithToolbarActivity {
    /**
     * Set by DiTuActivity_ViewBinding during ButterKnife.bind, so it is null until onCreate has
     * bound the views.
     */
    MapView mMapView;

    /**
     * Created in init and read again in onDestroy, so init must have run before the activity is
     * destroyed.
     */
    MyOverlay mMyLocation;
    /**
     * Width in degrees of each rectangle drawn by addPolygon; 0.02 becomes 20000 in the
     * microdegree units that GeoPoint takes.
     */
    final double SPANLON = 0.02;//经度的间距
    final double SPANLAT = 0.02;//纬度的间距

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_qygk_dtlayout);
        // Must come after setContentView, because the binding looks up main_mapview in the
        // inflated layout and init uses mMapView straight away.
        ButterKnife.bind(this);
        setTitle("");
        setCenterText("信息查看");
        setSupportActionBar(toolbar);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    public void init() {
        mMapView.setMapType(1);
        mMapView.setBuiltInZoomControls(true);
        //设置中心点和缩放级别
        MapController mMapCtrl = mMapView.getController();
        //设置中心点为天安门
        GeoPoint centerPoint = new GeoPoint(39915000, 116404000);
        mMapCtrl.setCenter(centerPoint);
        mMapCtrl.setZoom(19);
        mMapView.setLogoPos(1);
        mMapView.setBuiltInZoomControls(true);


        //显示我的位置
        mMyLocation = new MyOverlay(this,mMapView);
        mMyLocation.enableMyLocation();
        mMyLocation.setGpsFollow(true);

        // Asking for a fix right after enableMyLocation may return null, so both values fall back
        // to the centre point. glat holds the longitude and glon holds the latitude.
        int glat = mMyLocation.getMyLocation() != null ? mMyLocation.getMyLocation().getLongitudeE6() : centerPoint.getLongitudeE6();
        int glon = mMyLocation.getMyLocation() != null ? mMyLocation.getMyLocation().getLatitudeE6() : centerPoint.getLatitudeE6();
        // The arguments are given as (glon, glat), which is latitude then longitude, the same
        // order used for centerPoint.
        GeoPoint point1 = new GeoPoint(glon,glat);

        //测试代码
        MarkerOverlay markerOverlay = new MarkerOverlay();
        DrawableOption option = new DrawableOption();
        // An anchor of (0.5, 1.0) pins the bottom centre of the icon to the position, so the pin's
        // tip marks the point.
        option.setAnchor(0.5F,1.0F);//设置锚点
        markerOverlay.setOption(option);
        markerOverlay.setPosition(point1);
        markerOverlay.setIcon(getResources().getDrawable(R.mipmap.rhcj_fw));
        markerOverlay.setTitle("Marker");
        markerOverlay.setClickListener(new MarkerOverlay.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(MarkerOverlay markerOverlay) {
                startActivity(RuHuCaiJiActivity.class);
                return false;
            }
        });
        mMapView.addOverlay(markerOverlay);

    }

    /**
     * Location overlay bound to this activity's map; each new fix goes to the base class, which
     * keeps its built-in position tracking and GPS follow working.
     */
    public class MyOverlay extends MyLocationOverlay{

        public MyOverlay(DiTuActivity activity, MapView mapView) {
            super(activity, mapView);

        }

        @Override
        public void onLocationChanged(Location location) {
            super.onLocationChanged(location);
            double glat = location.getLongitude();
            double glon = location.getLatitude();

        }
    }



       @Override
    protected void onDestroy() {
        // Turns location updates off before the activity is torn down; if init had not run,
        // mMyLocation would be null here.
        mMyLocation.disableMyLocation();
        super.onDestroy();
    }

    void addPolygon(double lon,double lat){
        //生成三个矩形
        GeoPoint p1;
        GeoPoint p2;
        GeoPoint p3;
        GeoPoint p4;

        for(int i = 0;i<3;i++){
            //构造矩形的点
            ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();

            // Multiplying degrees by 1E6 and casting to int truncates toward zero, so lat
            // 39.9150005 becomes 39915000.
            p1 = new GeoPoint((int)(lat * 1E6), (int)(lon * 1E6));
            points.add(p1);
            // The four corners go in the order bottom-left, bottom-right, top-right, top-left,
            // which traces the ring without crossing edges. For lon 116.40 the right edge is at
            // 116420000.
            p2 = new GeoPoint((int)(lat * 1E6), (int)((lon + SPANLON) * 1E6));
            points.add(p2);
            p3 = new GeoPoint((int)((lat + SPANLAT) * 1E6), (int)((lon + SPANLON) * 1E6));
            points.add(p3);
            p4 = new GeoPoint((int)((lat + SPANLAT) * 1E6), (int)(lon * 1E6));
            points.add(p4);

            //构造矩形
            PlaneOption planeoption = new PlaneOption();

            planeoption.setStrokeColor(getResources().getColor(R.color.white));

            planeoption.setFillColor(Color.rgb(113,59,125));
            planeoption.setStrokeWidth(5);

            //构造面覆盖物
            PolygonOverlay polygon = new PolygonOverlay();
            polygon.setOption(planeoption);
            polygon.setPoints(points);
            mMapView.addOverlay(polygon);
        }
    }


}
