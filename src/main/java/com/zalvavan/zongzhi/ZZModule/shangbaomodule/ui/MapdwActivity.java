/*
 * Lets the user pick a place on a map and returns it to the caller. onCreate starts a location
 * request through MapUtil. When the location callback arrives, the map is centred on the lat/lng
 * passed in the intent, or on the device fix if those are missing. A reverse geocode of that point
 * then fills the list with nearby points of interest. Each later map movement that finishes
 * triggers a new reverse geocode and rebuilds the list. Tapping a row sets result code 111 with
 * the name, latitude and longitude as strings and closes the screen.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean.MapBean;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.main.util.LoctionResponse;
import com.zalvavan.zongzhi.main.util.MapUtil;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapdwActivity extends CommonWithToolbarActivity implements LoctionResponse {


    /**
     * Set by ButterKnife.bind in onCreate; null before that call.
     */
    MapView mapview;
    RecyclerView recyleview;

    private MapUtil mapUtil;
    private BaiduMap mBaidumap;
    private String lat, lng;
    private List<PoiInfo> poiInfos;
    /**
     * Replaced on every non-empty geocode result. The item click listener indexes into it, and the
     * adapter is built over this same list, so the positions match.
     */
    private List<MapBean> mlist;
    private Double weidu, jingdu;//纬度在经度前面
    private ReverseGeoCodeOption reverseGeoCodeOption;
    private GeoCoder geoCoder;
    private MyQuickAdapter<MapBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapdw);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing or empty title falls back to the default heading.
        String title = intent.getStringExtra("title");

        if (TextUtils.isEmpty(title)) {
            this.setCenterText("事件发生位置");
        } else {
            this.setCenterText(title);

        }

        mBaidumap = mapview.getMap();//百度地图
        geoCoder = GeoCoder.newInstance();//经纬度解析为地名
        if (mapUtil == null) {
            mapUtil = new MapUtil(mapview, this);
        }
        // Registers this activity before starting location so the result is delivered to
        // OnLoctionResponse.
        mapUtil.addResponseListener(this);
        mapUtil.stardw();
        recyleview.setLayoutManager(new LinearLayoutManager(this));
        // Read here and used in OnLoctionResponse. When both are non-empty they replace the device
        // location.
        lat = intent.getStringExtra("lat");
        lng = intent.getStringExtra("lng");//经度
    }

    /**
     * Builds a new adapter over the given list on each call, replacing the previous one. The touch
     * listener is removed before it is added, so repeated calls leave one registration of it on
     * the RecyclerView.
     */
    private void initAdapter(final List<MapBean> list) {
        adapter = new MyQuickAdapter<MapBean>(R.layout.mapitem, list) {
            @Override
            protected void convert(BaseViewHolder helper, MapBean item) {
                super.convert(helper, item);
                TextView name = helper.getView(R.id.name);
                TextView name_address = helper.getView(R.id.name_address);
                // Row 0 gets colorPrimary and every other row gets color_5a, which highlights the
                // first result.
                if (helper.getLayoutPosition() == 0) {
                    name.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    name.setTextColor(getResources().getColor(R.color.color_5a));
                }

                name.setText(item.getName());
                name_address.setText(item.getAddress());

            }
        };
        recyleview.setAdapter(adapter);
        recyleview.removeOnItemTouchListener(listener);
        recyleview.addOnItemTouchListener(listener);


    }

    @Override
    public void OnLoctionResponse(Boolean ifLoctiongSuccess, BDLocation location) {


        // Intent coordinates are used only when both are non-empty. Double.valueOf throws
        // NumberFormatException on a non-numeric string. Example: lat "30.5" with lng "" falls
        // back to the device fix.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            weidu = Double.valueOf(lat);
            jingdu = Double.valueOf(lng);
        } else {
            weidu = location.getLatitude();
            jingdu = location.getLongitude();
        }

        mapUtil.setMapCenter(weidu, jingdu);
        // Runs the first nearby-place lookup directly, because no map movement has happened yet to
        // trigger it.
        searchMoveFinish(new MapStatus.Builder().target(new LatLng(weidu, jingdu)).build());

        // Only the finish callback does any work, so the list refreshes once per completed map
        // movement rather than continuously while the map is being dragged.
        mBaidumap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态改变开始
             */
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            /**
             * 地图状态改变中
             */
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            /**
             * 地图状态改变结束
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {


                searchMoveFinish(mapStatus);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {

            }
        });

        reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(new LatLng(weidu, jingdu));
        geoCoder.reverseGeoCode(reverseGeoCodeOption);

    }

    /**
     * 根据经纬度查询附近信息
     */
    private void searchMoveFinish(MapStatus mapStatus) {
        // Each call makes its own GeoCoder and destroys it in its result callback, so quick
        // successive movements do not share one coder or listener.
        final GeoCoder mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            /**
             * 反地理编码查询结果回调函数
             * @param reverseGeoCodeResult  反地理编码查询结果
             */
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                mCoder.destroy();
                poiInfos = reverseGeoCodeResult.getPoiList();
                // A null or empty POI list leaves the previous list and adapter as they were.
                if (poiInfos != null && !poiInfos.isEmpty()) {
                    mlist = new ArrayList<>();
                    for (int i = 0; i < poiInfos.size(); i++) {
                        MapBean bean = new MapBean();
                        // Longitude goes into jDu and latitude into wDu. The click listener reads
                        // them back the same way for the jingdu and weidu extras.
                        bean.setjDu(poiInfos.get(i).location.longitude);
                        bean.setwDu(poiInfos.get(i).location.latitude);
                        bean.setName(poiInfos.get(i).name);
                        bean.setAddress(poiInfos.get(i).address);
                        mlist.add(bean);
                    }
                    initAdapter(mlist);
                }
            }
        });
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(mapStatus.target);
        mCoder.reverseGeoCode(option);
    }

    /**
     * position indexes mlist directly, which works because initAdapter built the adapter over that
     * same list.
     */
    com.chad.library.adapter.base.listener.OnItemClickListener listener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {

            // Address and name are joined with no separator: address "A" and name "B" give "AB".
            String ss = mlist.get(position).getAddress() + mlist.get(position).getName();// 地点名字
            Intent intent = new Intent();
            intent.putExtra("name", ss);//地点名字
            // Coordinates are sent as strings made by concatenation with "", so the caller has to
            // parse them back.
            intent.putExtra("weidu", "" + mlist.get(position).getwDu());//纬度
            intent.putExtra("jingdu", "" + mlist.get(position).getjDu());//经度
            System.out.println("------------------传递时----------------------纬度：" + mlist.get(position).getwDu() + "经度：" + mlist.get(position).getjDu());
            System.out.println("---------------------------------------------------------------------------------");
            // The caller must check for result code 111. Leaving with back sets no result, so the
            // platform's cancel code is returned.
            setResult(111, intent);
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView follows the activity lifecycle: it resumes after super.onResume, and it
        // pauses and is destroyed before the matching super call.
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        mapview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the GeoCoder created in onCreate. The per-search coders are destroyed in their
        // own callbacks.
        geoCoder.destroy();
        mapview.onDestroy();
        super.onDestroy();
    }

}
