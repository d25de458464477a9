/*
 * Lists the sampling points assigned to the logged-in staff member, draws them on a Baidu map,
 * tracks the device location and lets the user report at a point only when close enough to it.
 * onStart starts location updates and onStop stops them. onResume auto-refreshes the list, which
 * calls beginRequest; that replaces mDataList, rebinds the adapter and redraws the point markers.
 * Each location fix updates the shared fields mLatitude, mLongitude, mAddress and
 * isLocationSuccess, and passes the position to the adapter, which recomputes each row's distance.
 * Tapping a row's report button checks those fields, asks the server whether the point may be
 * reported and then opens YiQingShangBaoActivity.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.MyDateUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.LoctionResponse;
import com.zalvavan.zongzhi.main.util.MapController;
import com.zalvavan.zongzhi.main.util.MapUtil;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.PunchClockResponseBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain.RtnCaijiDianBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PointReportingActivity extends CommonWithToolbarActivity implements LoctionResponse {

    /**
     * Interval passed to mapUtil.stardw each time initLocation starts location updates.
     */
    private static final int TIME_INTERVAL = 15000;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    MapView mapView;//百度地图
    private MapController mapController;
    private MapUtil mapUtil;
    LocationListAdapter adapter;
    List<RtnCaijiDianBean.DataBean> mDataList = new ArrayList<>();
    /**
     * isLocationSuccess turns true on the first successful fix and is not reset here; it gates the
     * report button and the distance text. isFirstLocation limits map centering to the first fix.
     */
    private boolean isLocationSuccess, isFirstLocation;//是否定位成功
    /**
     * Zero means no fix has arrived yet, and the report click treats either value being 0 as
     * having no location.
     */
    private double mLatitude = 0, mLongitude = 0;//经纬度
    /**
     * convert computes distances and can enable reporting only while this equals "0".
     */
    private String mIsSingInFlag = "0";//签到标记
    private String mAddress;
    /**
     * Kept so later fixes move this one marker instead of adding a new one each time.
     */
    private Marker currentLocationMarker;
    //当前位置自定义图标
    private BitmapDescriptor currentLocationBitmap;
    //已打卡和未打卡
    private BitmapDescriptor punchedBitmap, unPunchBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_reporting);
        ButterKnife.bind(this);
        setCenterText("核酸采样点摸排");
        // initView runs after setContentView because it attaches the adapter and refresh listener
        // to the layout's views.
        initView();
        setRightText("历史");
        setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(YiQingShangBaoHistoryActivity.class);
            }
        });
        initMap();
        //已打卡和未打卡点位标记
        punchedBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_checked);
        unPunchBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_uncheck);
    }

    /**
     * Creates MapUtil lazily and only once, then registers this activity for fixes and starts
     * updates. It is called from onStart and again from the report click when no usable fix
     * exists; onStop undoes both steps.
     */
    private void initLocation() {
        if (mapUtil == null)
            mapUtil = new MapUtil(mapView, this);
        mapUtil.addResponseListener(this);
        mapUtil.stardw(TIME_INTERVAL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, which calls beginRequest, so report counts
        // reload whenever the screen returns, for example after a report.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
        mapController.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapController.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapUtil != null) {
            mapUtil.removeResponseListener(this);
            mapUtil.stopdw();
        }
    }

    @Override
    protected void onDestroy() {
        // The map view is released before the superclass tears the activity down.
        mapView.onDestroy();
        super.onDestroy();
    }

    private void initView() {
        adapter = new LocationListAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // This listener receives the child clicks that convert registers with addOnClickListener,
        // for the row body and the report button.
        mRecyclerView.addOnItemTouchListener(listener);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // beginRequest is asynchronous, so the notify below redraws the current list; new
                // data are bound in onSuccess.
                beginRequest();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        });
    }

    OnItemChildClickListener listener = new OnItemChildClickListener() {
        @Override
        public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            int id = view.getId();
            switch (id) {
                case R.id.cl_fixedlocaitonitem_item:
                    // Positions below zero are ignored so mDataList.get is not called with them.
                    if (position > -1) {
                        RtnCaijiDianBean.DataBean dataBean = mDataList.get(position);
                        if (dataBean != null) {
                            String latitude = dataBean.getLatitude();
                            String longitude = dataBean.getLongitude();
                            // A point without coordinates cannot be centered on, so the user is
                            // told to ask staff to set one.
                            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                                ToastUtils.showShortToast("该检测点没有设置点位，请联系社区或街镇工作人员设置点位。");
                                return;
                            }
                            // Unparsable coordinates are swallowed and the map stays where it was.
                            try {
                                mapController.setCenter(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                            } catch (Exception e) {

                            }
                        }
                    }
                    break;
                case R.id.tv_fixedlocaitonitem_punch://上报(假如在警戒值以内)
                    // Without a complete fix and address the request is not sent; location is
                    // restarted instead and the user must tap again after a fix arrives.
                    if (!isLocationSuccess || mLatitude == 0 || mLongitude == 0 || TextUtils.isEmpty(mAddress)) {
                        initLocation();
                        return;
                    }
                    if (position > -1) {
                        RtnCaijiDianBean.DataBean dataBean = mDataList.get(position);
                        if (dataBean != null) {
                            // The dialog is shown here only if hidden; isShaoBao shows it again
                            // before requesting.
                            if (pd != null && !pd.isShowing()) {
                                pd.show();
                            }
                            isShaoBao(mDataList.get(position).getId());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Sends the point id to the server. A success response opens the reporting screen with the id
     * and current address. Otherwise the server message, if any, is toasted. Both error callbacks
     * dismiss the dialog and toast.
     */
    private void isShaoBao(final String id) {
        pd.show();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")//设置请求方式
                .setRequestUrl("https://203.0.113.1:1443//rest/qsx/hsjcdk/shifkydk")//设置请求网址
                .setParams(map)//设置请求参数
                .build();
        finalOkGo.request(okBase, new Callback<PunchClockResponseBean>() {
            @Override
            public void onSuccess(final PunchClockResponseBean response) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                if (response.isSuccess()) {
                    //不是烧包的不允许上报
                    Intent intent = new Intent(PointReportingActivity.this, YiQingShangBaoActivity.class);
                    intent.putExtra("id", id);
                    // mAddress comes from the latest location fix, so the report carries where the
                    // user stands, not the point's own address.
                    intent.putExtra("address", mAddress);
                    startActivity(intent);
                } else {
                    String msg = response.getMsg();
                    if (!TextUtils.isEmpty(msg))
                        ToastUtils.showShortToast(msg);
                }
            }

            @Override
            public void onNoSuccess(String msg) {
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast("请求权限失败");
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(errorInfo.getMsg());
            }
        });
    }

    /**
     * Fetches the points for the current staff id. On success it replaces the list, stops the
     * refresh animation and redraws one marker per point that has coordinates.
     */
    private void beginRequest() {
        Staff staff = ProjectNameApp.getInstance().getStaff();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("staffid", staff.getId());
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")//设置请求方式
                .setRequestUrl("https://203.0.113.1:1443//rest/qsx/hsjcdk/getDaKDDList")//设置请求网址
                .setParams(map)//设置请求参数
                .build();
        finalOkGo.request(okBase, new Callback<RtnCaijiDianBean>() {
            @Override
            public void onSuccess(final RtnCaijiDianBean response) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (response != null) {
                    // The adapter is given mDataList itself, so click positions index the same
                    // list the rows show.
                    mDataList.clear();
                    mDataList.addAll(response.getData());
                    adapter.setNewData(mDataList);
                    adapter.notifyDataSetChanged();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // setCurrentLocationMarker checks isRemoved, so the location marker is added
                    // again on the next fix if this clear removed it.
                    mapController.clear();
                    for (RtnCaijiDianBean.DataBean dataBean : mDataList) {
                        // Points with no latitude are skipped; an empty or bad longitude makes
                        // parseDouble throw, and the catch skips that point too.
                        if (TextUtils.isEmpty(dataBean.getLatitude())) {
                            continue;
                        }
                        String latitude = dataBean.getLatitude();
                        String longitude = dataBean.getLongitude();
                        try {
                            LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                            // Points with a last report get punchedBitmap; the others get unPunchBitmap.
                            if (dataBean.getDakr() != null) {
                                //打点坐标
                                if (punchedBitmap != null) {
                                    mapController.addMarkToPosition(point, punchedBitmap);
                                }
                            } else {
                                if (unPunchBitmap != null) {
                                    mapController.addMarkToPosition(point, unPunchBitmap);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Dismisses the dialog again, guarded against null.
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }

            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The refresh animation is ended on failure as well, or the spinner would keep
                // running.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }

    @Override
    public void OnLoctionResponse(Boolean isSuccess, BDLocation location) {
        // Logs the location type before the success check, so failed fixes are logged too.
        Log.d("数据", "----locType:" + location.getLocType() + "---locTypeDes:" + location.getLocTypeDescription());
        // A null or false result leaves all location state as it was.
        if (isSuccess == null || !isSuccess) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        setCurrentLocationMarker(latLng);
        // Only the first fix recenters the map; later fixes just move the marker, so a user's
        // panning is not undone.
        if (!isFirstLocation) {
            isFirstLocation = true;
            mapController.setCenter(latLng);
        }
        isLocationSuccess = true;
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
        mAddress = location.getAddrStr();
        // The adapter rebinds rows only when this fix is more than 5 m from its stored position.
        adapter.updateLocation(latLng);
    }

    private void initMap() {
        mapController = new MapController(this, mapView);
        currentLocationBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_current);
    }

    /**
     * 设置当前位置mark
     */
    private void setCurrentLocationMarker(LatLng point) {
        // A new marker is added when none exists or the old one was removed; otherwise the
        // existing one is moved.
        if (currentLocationMarker == null || currentLocationMarker.isRemoved()) {
            // Anchor 0.5, 1.0 puts the icon's bottom center on the coordinate.
            currentLocationMarker = mapController.addMark(point, currentLocationBitmap, new MarkerOptions().anchor(0.5F, 1.0F));
        } else {
            mapController.moveMark(currentLocationMarker, point);
        }
    }

    /**
     * Binds each point row: name, morning and afternoon report counts, last report time, distance
     * to the device and whether the report button is enabled.
     */
    private class LocationListAdapter extends MyQuickAdapter<RtnCaijiDianBean.DataBean> {

        private LatLng currentLocation;//经纬度

        private LocationListAdapter() {
            super(R.layout.item_point_list, null);
            // This runs in onCreate, before any fix, so it starts at (0, 0); the first real fix is
            // far more than 5 m away and triggers a rebind.
            currentLocation = new LatLng(mLatitude, mLongitude);
        }

        private void updateLocation(LatLng point) {
            if (point == null) {
                return;
            }
            // Example: a fix 3 m from the stored position changes nothing, while one 10 m away
            // replaces it and redraws every row.
            double distance = DistanceUtil.getDistance(currentLocation, point);
            if (distance > 5) {
                currentLocation = point;
                notifyDataSetChanged();
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, RtnCaijiDianBean.DataBean item) {
            helper.setText(R.id.tv_fixedlocaitonitem_name, item.getMingch());
            //上报多少次
            helper.setText(R.id.tv_fixedlocaitonitem_distance, "上午已上报" + item.getAmcnt() + "次");
            helper.setText(R.id.tv_fixedlocaitonitem_address, "下午已上报" + item.getPmcnt() + "次").addOnClickListener(R.id.tv_fixedlocaitonitem_punch);
            TextView punchTv = helper.getView(R.id.tv_fixedlocaitonitem_punch);
            // The button starts disabled and is enabled below only when the point is within range.
            punchTv.setEnabled(false);
            punchTv.setText("上报");
            // When getDakr is set, the row shows getDakshj formatted as the last report time;
            // otherwise that line is hidden.
            if (item.getDakr() != null) {
                helper.setGone(R.id.tv_last_shangbao, true).setText(R.id.tv_last_shangbao, MyDateUtils.strToDateString5(item
                        .getDakshj()) + "最后一次上报");
            } else {
                helper.setGone(R.id.tv_last_shangbao, false);
            }
            helper.setImageResource(R.id.iv_fixedlocaitonitem_icon, R.mipmap.location_uncheck);
            // Distances are computed only after a successful fix and while the flag is "0";
            // otherwise the distance text is cleared and the button stays disabled.
            if (isLocationSuccess && currentLocation.longitude != 0 && currentLocation.longitude != 0 && mIsSingInFlag.equals
                    ("0")) {
                try {
                    String longitude = item.getLongitude();
                    String latitude = item.getLatitude();
                    double v = Double.parseDouble(longitude);
                    double v1 = Double.parseDouble(latitude);
                    LatLng spotPosition = new LatLng(v1, v);//打卡点的经纬度
                    // Example: 123.7 m is truncated to 123 and shown as "123m "; with a range of
                    // 100 the button reads "不在范围内" and stays disabled, with a range of 150 it is
                    // enabled.
                    double distance = DistanceUtil.getDistance(spotPosition, currentLocation);
                    helper.setText(R.id.tv_fanwei, String.format(Locale.CHINA, "%dm ", (int) distance));
                    if ((int) distance > item.getRange()) {
                        punchTv.setEnabled(false);
                        punchTv.setText("不在范围内");
                    } else {
                        punchTv.setEnabled(true);
                        punchTv.setText("上报");
                    }
                } catch (Exception e) {
                    // A point with missing or unparsable coordinates shows no distance and keeps
                    // the disabled button set above.
                    helper.setText(R.id.tv_fanwei, "");
                }
            } else {
                helper.setText(R.id.tv_fanwei, "");
            }
            // Registers the whole row for child clicks, which the listener uses to center the map
            // on the point.
            helper.addOnClickListener(R.id.cl_fixedlocaitonitem_item);
        }

    }
}
