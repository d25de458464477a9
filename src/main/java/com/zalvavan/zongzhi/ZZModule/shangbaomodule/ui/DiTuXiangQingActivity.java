/*
 * Shows one point on a Baidu map with a marker. onCreate reads the title, jingdu and weidu string
 * extras from the launching Intent and hides the recycler and icon views of the layout. It then
 * centers the map on the point through MapUtil and adds a marker overlay with a fixed icon. The
 * lifecycle overrides forward resume, pause and destroy to the MapView, which the map view needs
 * to manage its own resources, and onDestroy also recycles the marker bitmap.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.util.MapUtil;

import java.util.ArrayList;
import java.util.List;

public class DiTuXiangQingActivity extends CommonWithToolbarActivity {

    MapView mMapview;
    RecyclerView mRecyleview;
    ImageView mImgIcon;

    private MapUtil mapUtil;
    private List<Marker> markelist;
    private BitmapDescriptor bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapdw);
        ButterKnife.bind(this);//绑定黄油刀
        markelist=new ArrayList<>();
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A null or empty title falls back to the fixed heading, so callers may omit the extra.
        if (TextUtils.isEmpty(title)) {
            setCenterText("具体地址");
        } else {
            setCenterText(title);
        }
        mRecyleview.setVisibility(View.GONE);
        mImgIcon.setVisibility(View.GONE);
        if (mapUtil == null) {
            mapUtil = new MapUtil(mMapview, this);
        }

        String jd = intent.getStringExtra("jingdu");
        String wd = intent.getStringExtra("weidu");
        // Both extras must be present and numeric, otherwise Double.valueOf throws and onCreate
        // does not finish; weidu goes in first and jingdu second.
        mapUtil.setMapCenter(Double.valueOf(wd), Double.valueOf(jd));

        BaiduMap mBaiduMap = mMapview.getMap();
        // LatLng takes latitude first, so weidu is used as latitude and jingdu as longitude; for
        // example weidu "39.9" and jingdu "116.4" give LatLng(39.9, 116.4).
        LatLng point = new LatLng(Double.valueOf(wd),Double.valueOf(jd));
        bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_mouble_map);
        Marker maker= (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(point).icon(bitmap));
        markelist.add(maker);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapview.onResume();
    }

    @Override
    protected void onPause() {
        mMapview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapview.onDestroy();
        // The null check covers the case where onCreate stopped before bitmap was assigned; the
        // bitmap is recycled only after the map that drew it is destroyed.
        if (bitmap != null) {
            bitmap.recycle();
        }
        super.onDestroy();
    }

}
