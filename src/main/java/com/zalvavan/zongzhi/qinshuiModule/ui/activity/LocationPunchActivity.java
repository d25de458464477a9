/*
 * Drives a fixed-point patrol screen: it shows the user's patrol points on a map and in a list,
 * tracks the device location, and lets the user check in at a point or run a background patrol.
 * onCreate starts two server requests (the check-in permission flag and the point list), and
 * onStart/onStop start and stop location updates through MapUtil. Each location fix moves the
 * current-position marker and updates the adapter, which recomputes distances and enables or
 * disables each row's check-in button. The start and stop buttons run LocationService, and
 * stopping uploads the stored "dwzb" track.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils.NoFastClickUtils;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.LocationHelper;
import com.zalvavan.zongzhi.main.util.LoctionResponse;
import com.zalvavan.zongzhi.main.util.MapController;
import com.zalvavan.zongzhi.main.util.MapUtil;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.CodeBean;
import com.zalvavan.zongzhi.packageModule.domain.PunchLocationBean;
import com.zalvavan.zongzhi.packageModule.domain.qiandao.QiandaoBean;
import com.zalvavan.zongzhi.qinshuiModule.ui.LocationService;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.DividerDrawable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * desc：定点巡逻
 */
public class LocationPunchActivity extends CommonWithToolbarActivity implements LoctionResponse {

    /**
     * On Android 10 all three permissions are requested together; on 11 and later the first two
     * are requested first and the third only after they are granted.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION};

    /**
     * Request code for PunchOnLocationActivity; a result of 4006 for this code makes
     * onActivityResult reload the point list so the new check-in shows.
     */
    public static final int CODE = 4005;

    MapView mapView;
    RecyclerView recyclerView;
    /**
     * Made visible unconditionally in onCreate.
     */
    LinearLayout mLinear;
    private MapController mapController;
    /**
     * Reused across fixes and moved in place; it is re-added only once it is null or reports
     * itself removed.
     */
    private Marker currentLocationMarker;
    /**
     * The two point icons are created in init and read by the list-response handler when it adds a
     * marker for each point; a null icon means that marker is not added.
     */
    private BitmapDescriptor punchedBitmap;
    private BitmapDescriptor unPunchBitmap;
    private BitmapDescriptor currentLocationBitmap;
    private MapUtil mapUtil;
    //第一次定位是否已经操作
    private boolean isFirstLocation;
    private boolean isLocationSuccess;
    /**
     * 0 for either coordinate means no fix yet; backToCurrentLocation and the check-in click both
     * test for it, so a real fix that lands exactly on 0 is treated the same as no fix.
     */
    private double mLatitude = 0, mLongitude = 0;
    /**
     * Address text of the latest fix; a check-in is refused while it is empty because it is
     * forwarded to PunchOnLocationActivity.
     */
    private String mAddress;
    private LocationListAdapter mAdapter;
    /**
     * Set from the getAuthority response: server code "0" gives "1", anything else gives "0".
     * convert reads it each time a row is bound, and only "0" lets a row show distance and an
     * active check-in button.
     */
    private String mIsSingInFlag = "0";
    /**
     * Parses the punched time as the server sends it: fourteen digits, year to second, with no
     * separators.
     */
    private static final String PATTERN_SERVER_FROM = "yyyyMMddHHmmss";
    /**
     * Display form of the same time, built from Chinese date unit characters.
     */
    private static final String PATTERN_SERVER_DISPLAY = "yyyy年MM月dd日 HH:mm:ss";

    @SuppressLint("NonConstantResourceId")
    Button mBtnStart, mBtnStop;
    /**
     * 定点间隔
     */
    private static final int TIME_INTERVAL = 15 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If LocationService is already running, only the stop button stays enabled; otherwise
        // only the start button does, so the two buttons are never enabled together at this point.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_punch);
        ButterKnife.bind(this);
        setCenterText("定点巡逻");
        setRightText("历史");
        mLinear.setVisibility(View.VISIBLE);
        if (isServiceRunning(this, "com.zalvavan.zongzhi.qinshuiModule.ui.LocationService")) {
            mBtnStart.setEnabled(false);
        } else {
            mBtnStop.setEnabled(false);
        }

        // Before Android 6 neither the battery prompt nor initPermission runs. On 6 and later, if
        // the app is already exempt, permissions are requested at once; otherwise the system
        // prompt opens with request code 3, and onActivityResult continues to initPermission or
        // finishes the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查是否忽略您的电池优化
            if (!isIgnoringBatteryOptimizations()) {
                //进入设置界面手动设置
                requestIgnoreBatteryOptimizations();
            } else { //已经忽略电池优化
                initPermission();
            }
        }

        // Both requests are sent before init() builds the adapter, the map controller and the
        // marker icons; their response handlers use those objects, so init must stay in onCreate.
        getAuthority();
        getLocationList(true);
        init();


        // The history click goes through LocationPunchHistoryClickListener, which hands it to an aspect.
        setRightTextClick(new LocationPunchHistoryClickListener(this));
    }

    @SuppressLint("NonConstantResourceId")
    private void init() {

        // Must run before the adapter setup and before any location callback, because
        // OnLoctionResponse and the list handler call mapController without a null check.
        initMap();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(DividerDrawable.getDividerDrawable(getResources(), Color.parseColor("#F4F4F4"), 17, 15));
        recyclerView.addItemDecoration(itemDecoration);

        mAdapter = new LocationListAdapter();
        recyclerView.setAdapter(mAdapter);
        // Row clicks are delivered only for child views that convert registers with
        // addOnClickListener, namely the row container and the check-in button.
        recyclerView.addOnItemTouchListener(new OnItemClick());
        punchedBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_checked);
        unPunchBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_uncheck);
    }

    @SuppressLint("NonConstantResourceId")
    private void initLocation() {
        // The MapUtil is created once and kept, so calling initLocation again from onStart or from
        // a check-in tap reuses it and just registers this listener and restarts updates.
        if (mapUtil == null) {
            mapUtil = new MapUtil(mapView, this);
        }
        mapUtil.addResponseListener(this);
        mapUtil.stardw(TIME_INTERVAL);
    }

    @Override
    public void OnLoctionResponse(Boolean success, BDLocation location) {
        // The success flag is not checked: every callback moves the marker, sets isLocationSuccess
        // and overwrites the stored coordinates and address.
        int locType = location.getLocType();
        String locTypeDes = location.getLocTypeDescription();
        Log.d("数据", "----locType:" + locType + "---locTypeDes:" + locTypeDes);
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        setCurrentLocationMarker(point);
        if (!isFirstLocation) {
            isFirstLocation = true;
            mapController.setCenter(point);
        }
        isLocationSuccess = true;
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
        mAddress = location.getAddrStr();
        // The adapter rebinds only when this point is more than 5 m from the last one it used, so
        // small jitter between 15 s fixes does not redraw the list.
        mAdapter.updateLocation(point);
    }

    private void initMap() {
        mapController = new MapController(this, mapView);// 创建地图模型
        currentLocationBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_current);
    }

    private void setCurrentLocationMarker(LatLng point) {
        if (currentLocationMarker != null && !currentLocationMarker.isRemoved()) {
            mapController.moveMark(currentLocationMarker, point);
        } else {
            // Anchor (0.5, 1) puts the bottom centre of the icon on the point, so the pin's tip
            // marks the location.
            currentLocationMarker = mapController.addMark(point, currentLocationBitmap, new MarkerOptions()
                    .anchor(0.5f, 1f));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Code 3 is the battery-optimisation prompt started by requestIgnoreBatteryOptimizations.
        // Accepting it continues to the permission request, and cancelling it closes this screen.
        if (requestCode == CODE && resultCode == 4006) { // 点击打卡
            getLocationList(false);
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            initPermission();
        } else if (requestCode == 3 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    /**
     * 初始化所有权限
     */
    private void initPermission() {
        final String tips = getResources().getString(R.string.my_app_name) + "App请求访问权限";
        // Does nothing below Android 10. hasPermission is empty, so a grant simply lets the screen
        // go on. A denial shows a dialog that cannot be dismissed by touch, and both of its
        // buttons finish this screen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            final CommonActivity.PermissionCallback callback = new CommonActivity.PermissionCallback() {
                @Override
                public void hasPermission() {
                }

                @Override
                public void noPermission() {
                    new MaterialDialog.Builder(LocationPunchActivity.this)
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .title(getString(R.string.tips_str))
                            .content("定位权限（始终允许）设置，请选择始终允许")
                            .negativeText("不开启").onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            finish();
                        }
                    })
                            .positiveText("去设置").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // This branch sends the user to the system's app-details page for this
                            // package, where location can be set to "always allow".
                            if (Build.VERSION.SDK_INT >= 9) {
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                            }
                            startActivity(intent);
                            // The screen closes right after opening settings, so returning from
                            // settings needs a fresh start of this activity to re-check
                            // permissions.
                            finish();
                        }
                    }).show();
                }
            };
            // From Android 11 on, background location is requested only after foreground location is granted.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
                // The background permission is requested only from inside the foreground grant,
                // and a foreground denial goes straight to the same dialog.
                performCodeWithPermission(tips, new CommonActivity.PermissionCallback() {
                    @Override
                    public void hasPermission() {
                        performCodeWithPermission(tips, callback, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
                    }

                    @Override
                    public void noPermission() {
                        callback.noPermission();
                    }
                }, new String[]{PERMISSIONS[0], PERMISSIONS[1]});
            } else {
                performCodeWithPermission(tips, callback, PERMISSIONS);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onResume() {
        super.onResume();
        mapController.onResume();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onStart() {
        super.onStart();
        // Location updates run only between onStart and onStop, so the list distances stop
        // refreshing while the screen is hidden; the patrol track itself belongs to
        // LocationService.
        initLocation();
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onPause() {
        super.onPause();
        mapController.onPause();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onStop() {
        super.onStop();
        if (mapUtil != null) {
            // The listener is removed before updates stop, so a late fix cannot reach this
            // activity after it is hidden.
            mapUtil.removeResponseListener(this);
            mapUtil.stopdw();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Icons are released and nulled; the null checks in the list handler then skip adding
        // markers if a list response arrives after this point.
        if (punchedBitmap != null) {
            punchedBitmap.recycle();
            punchedBitmap = null;
        }

        if (unPunchBitmap != null) {
            unPunchBitmap.recycle();
            unPunchBitmap = null;
        }
        if (currentLocationMarker != null && !currentLocationMarker.isRemoved()) {
            currentLocationMarker.remove();
        }
        if (currentLocationBitmap != null) {
            currentLocationBitmap.recycle();
        }
        // The map view is torn down last, after the marker that lives on it has been removed.
        mapController.onDestory();
    }

    /**
     * Does nothing until a fix has set both coordinates; otherwise it re-places the marker and
     * recentres on the last stored fix, not a new one.
     */
    public void backToCurrentLocation() {
        if (mLatitude != 0 && mLongitude != 0) {
            LatLng point = new LatLng(mLatitude, mLongitude);
            setCurrentLocationMarker(point);
            mapController.setCenter(point);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                // NoFastClickUtils filters rapid repeat taps so the service is not started twice.
                if (!NoFastClickUtils.isFastClick()) {
                    //判断手机是否有定位功能
                    if (!LocationHelper.isOpenGPS(this)) {
                        ToastUtils.showLongToast("无法定位，请打开手机GPS定位功能！");
                        return;
                    }
                    // A non-empty stored "dwzb" means a patrol track was left over from an earlier
                    // run. In that case this tap only resolves it: confirming uploads it,
                    // cancelling discards it. The service does not start, so the user must tap
                    // start again.
                    String dwzb = ProjectNameApp.getInstance().getAppConfig().getString("dwzb", "");
                    if (dwzb.length() > 0) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(LocationPunchActivity.this);
                        builder.setMessage("请确认是否提交上次意外终断巡逻时的巡逻轨迹？");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                dialog.dismiss();
                                uploadLocation();
                            }
                        });
                        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {

                                dialog.dismiss();
                                // Clearing the stored value means the next tap on start goes
                                // straight to starting the service.
                                ProjectNameApp.getInstance().getAppConfig().setString("dwzb", "");
                            }
                        });
                        builder.create().show();
                    } else {

                        mBtnStart.setEnabled(false);
                        mBtnStop.setEnabled(true);
                        ToastUtils.showShortToast("开始巡逻!");
                        Intent serviceIntent = new Intent(getApplicationContext(), LocationService.class);
                        //8.0之后需要用新的startForegroundService
                        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            // From Android 8 a background app must use startForegroundService,
                            // which requires the service to call startForeground soon after it
                            // starts.
                            startForegroundService(serviceIntent);
                        } else {
                            startService(serviceIntent);
                        }
                    }
                }
                break;

            case R.id.btn_stop:
                if (!NoFastClickUtils.isFastClick()) {
                    mBtnStart.setEnabled(true);
                    mBtnStop.setEnabled(false);
                    Intent serviceIntent1 = new Intent(getApplicationContext(), LocationService.class);
                    // The service is stopped before the upload, so the stored track is read after
                    // the service has been asked to stop.
                    stopService(serviceIntent1);

                    uploadLocation();

                }
                break;
            default:
                break;
        }
    }


    /**
     * Posts the stored "dwzb" track together with the user's staff id and climecode. The stored
     * value is cleared only on code "1"; any other code, a network error or a failure keeps it, so
     * the next start tap offers to submit it again.
     */
    private void uploadLocation() {

        // pd is shown without a null check here, unlike getLocationList; each of the three
        // callbacks dismisses it.
        pd.show();
        Staff userInfo = ProjectNameApp.getInstance().getStaff();

        String dwzb = ProjectNameApp.getInstance().getAppConfig().getString("dwzb", "");

        Map<String, Object> params = new HashMap<>();
        params.put("staffid", userInfo.getId());
        params.put("climecode", userInfo.getClimecode());
        // The stored text is wrapped in square brackets, so a stored value of a,b is sent as
        // [a,b].
        params.put("dianwjh", "[" + dwzb + "]");

        OkBase bean = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/dddkgj/all")
                .setParams(params)
                .build();

        // Caching is turned off through a static setter, so the setting applies beyond this one
        // request.
        FinalOkGo.setCache(false);
        finalOkGo.request(bean, new Callback<CodeBean>() {
            @Override
            public void onSuccess(final CodeBean data) {
                pd.dismiss();
                if ("1".equals(data.getCode())) {
                    ToastUtils.showShortToast("提交成功!");
                    ProjectNameApp.getInstance().getAppConfig().setString("dwzb", "");
                }

            }

            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                pd.dismiss();
                ToastUtils.showShortToast("网络错误错误！");

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                pd.dismiss();
                ToastUtils.showShortToast(error.getMsg());
            }

        });
    }


    @SuppressLint("NonConstantResourceId")
    private void getLocationList(boolean isInit) {
        if (isInit) {
            if (pd != null) {
                if (!pd.isShowing()) {
                    pd.show();
                }
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("staffid", ProjectNameApp.getInstance().getStaff().getId());

        OkBase bean = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/dddk/getDaKDDList")
                .setParams(params)
                .build();
        finalOkGo.request(bean, new Callback<String>() {

            @SuppressLint("NonConstantResourceId")
            @Override
            public void onSuccess(final String data) {

                try {
                    List<PunchLocationBean> list = GsonUtil.stringToList(data, PunchLocationBean.class);
                    // The order comes from PunchLocationBean's compareTo. The check-in click
                    // relies on it when it scans backwards for the previous punched point.
                    Collections.sort(list);
                    mAdapter.setNewData(list);
                    // All map overlays are cleared before the point markers are re-added.
                    mapController.clear();
                    for (PunchLocationBean bean : list) {
                        boolean isPunched = bean.isPunched();
                        String latitude = bean.getLatitude();
                        String longitude = bean.getLongitude();
                        try {
                            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                            // A punched point with no punched icon falls through to the unpunched
                            // icon when that one exists.
                            if (isPunched && punchedBitmap != null) {
                                mapController.addMarkToPosition(latLng, punchedBitmap);
                            } else if (unPunchBitmap != null) {
                                mapController.addMarkToPosition(latLng, unPunchBitmap);
                            }
                        } catch (Exception ignore) {
                        }
                    }
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                } catch (Exception ignore) {
                    // Any parse or bind failure is sent to onNoSuccess, which dismisses the dialog
                    // and shows a data-parsing error toast.
                    onNoSuccess(data);
                }
            }

            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // The same parsing-error toast is shown whatever message the server sent.
                ToastUtils.showLongToast("数据解析错误");

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }

        });
    }

    /**
     * Fetches the flag that decides whether check-in is allowed today. It is a GET with no
     * parameters and caching off.
     */
    private void getAuthority() {

        Map<String, Object> params = new HashMap<>();

        OkBase bean = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/qianDGL/shiJJY")
                .setParams(params)
                .build();

        FinalOkGo.setCache(false);
        finalOkGo.request(bean, new Callback<QiandaoBean>() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onSuccess(final QiandaoBean data) {

                // The point list is requested again here, in addition to the request from
                // onCreate. Rows take mIsSingInFlag when they are bound, so a row bound before the
                // flag changes shows the old state until its next bind.
                getLocationList(true);
                if (data != null) {
                    String singInFlag = "0";
                    // Code "0" sets the flag to "1", which the adapter labels as a holiday and
                    // where it disables check-in. Any other code sets "0", the normal state.
                    if (data.getCode().equals("0")) {
                        singInFlag = "1";
                    } else {
                        singInFlag = "0";
                    }
                    mIsSingInFlag = singInFlag;
                }

                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }


            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
                ToastUtils.showShortToast("网络错误错误！");

            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null) {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                }
                ToastUtils.showShortToast(error.getMsg());
            }

        });
    }

    @SuppressLint("NonConstantResourceId")
    private class OnItemClick extends OnItemClickListener {

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {

            switch (view.getId()) {
                case R.id.cl_fixedlocaitonitem_item: {
                    // A negative position means no valid row, so the tap is ignored.
                    if (position > -1) {
                        PunchLocationBean item = mAdapter.getItem(position);
                        if (item != null) {
                            String latitude = item.getLatitude();
                            String longitude = item.getLongitude();
                            try {
                                // A row with coordinates that do not parse leaves the map where it
                                // is.
                                mapController.setCenter(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                            } catch (Exception e) {
                            }
                        }
                    }
                    break;
                }

                // This view only receives clicks on unpunched rows while the flag is "0", because
                // convert registers its listener only in that case.
                case R.id.tv_fixedlocaitonitem_punch: {
                    //获取定位信息，只有成功获取才可以
                    if (!isLocationSuccess || mLatitude == 0 || mLongitude == 0 || TextUtils.isEmpty(mAddress)) {
                        initLocation();
                        return;
                    }
                    if (position > -1) {
                        final PunchLocationBean item = mAdapter.getItem(position);
                        if (item != null) {
                            if (pd != null) {
                                if (!pd.isShowing()) {
                                    pd.show();
                                }
                            }
                            final List<PunchLocationBean> data = mAdapter.getData();
                            LatLng startPoint = null;
                            // Scans backwards from the tapped row for the nearest earlier point
                            // with a punched time and coordinates that parse. For example, tapping
                            // row 3 when row 2 is unpunched and row 1 is punched uses row 1 as the
                            // start point.
                            for (int i = position - 1; i > -1; i--) {
                                PunchLocationBean bean = data.get(i);
                                //找到上一个打卡点
                                if (!TextUtils.isEmpty(bean.getPunchedTime())) {
                                    try {
                                        startPoint = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
                                        break;
                                    } catch (Exception e) {
                                    }
                                }
                            }

                            if (startPoint != null) {
                                try {
                                    final double latitude = Double.parseDouble(item.getLatitude());
                                    final double longitude = Double.parseDouble(item.getLongitude());
                                    LatLng endPoint = new LatLng(latitude, longitude);
                                    // The route distance comes back asynchronously; the dialog
                                    // stays up until it arrives. A negative value means the search
                                    // failed, and then only a toast is shown.
                                    mapController.searchRouteDistance(startPoint, endPoint, new MapController.RouteDistanceResult() {
                                        @Override
                                        public void onRouteDistance(int distance) {
                                            if (pd != null) {
                                                if (pd.isShowing()) {
                                                    pd.dismiss();
                                                }
                                            }
                                            if (distance < 0) {
                                                ToastUtils.showShortToast("请求失败");
                                            } else {
                                                int alarmDistance = item.getRange();
                                                // Started for result with CODE, so a 4006 result
                                                // from this screen reloads the list. The point's
                                                // range is passed as the alarm distance and the
                                                // route length as the distance.
                                                PunchOnLocationActivity.startActivityForCreate(
                                                        LocationPunchActivity.this,
                                                        CODE,
                                                        item.getId(),
                                                        latitude,
                                                        longitude,
                                                        mAddress,
                                                        alarmDistance,
                                                        distance);
                                            }
                                        }
                                    });
                                } catch (Exception ignore) {
                                    // If the tapped point's coordinates do not parse, the dialog
                                    // is dismissed and nothing opens.
                                    if (pd != null && pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                }
                            } else {
                                if (pd != null) {
                                    if (pd.isShowing()) {
                                        pd.dismiss();
                                    }
                                }
                                try {
                                    double latitude = Double.parseDouble(item.getLatitude());
                                    double longitude = Double.parseDouble(item.getLongitude());
                                    int alarmDistance = item.getRange();
                                    // With no earlier punched point there is nothing to route
                                    // from, so the check-in screen opens with a distance of 0.
                                    PunchOnLocationActivity.startActivityForCreate(
                                            LocationPunchActivity.this,
                                            CODE,
                                            item.getId(),
                                            latitude,
                                            longitude,
                                            mAddress,
                                            alarmDistance,
                                            0);
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Binds each point row and keeps the last location it measured distances from. Its state is
     * the reference location; the formatters are reused for every row because each adapter
     * instance owns its own.
     */
    private class LocationListAdapter extends MyQuickAdapter<PunchLocationBean> {

        private final DateFormat dateParser;
        private final DateFormat dateFormat;

        private LatLng currentLocation;

        private LocationListAdapter() {
            super(R.layout.item_location_punch, null);
            dateParser = new SimpleDateFormat(PATTERN_SERVER_FROM, Locale.CHINA);
            dateFormat = new SimpleDateFormat(PATTERN_SERVER_DISPLAY, Locale.CHINA);
            // Set from the stored coordinates when the adapter is built in init, usually 0,0
            // before the first fix; updateLocation replaces it after that.
            currentLocation = new LatLng(mLatitude, mLongitude);
        }

        private void updateLocation(LatLng currentLocation) {
            if (currentLocation != null) {
                // Rebinds every row only when the move exceeds 5 m. For example, a 3 m drift keeps
                // the old reference and an 8 m move rebinds.
                if (DistanceUtil.getDistance(this.currentLocation, currentLocation) > 5) {
                    this.currentLocation = currentLocation;
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, PunchLocationBean item) {
            helper.setText(R.id.tv_fixedlocaitonitem_name, item.getName());
            helper.setText(R.id.tv_fixedlocaitonitem_address, item.getAddress());
            TextView tv_punch = (TextView) helper.getView(R.id.tv_fixedlocaitonitem_punch);
            // In BaseViewHolder.setGone, the boolean means visible: true shows the view and false
            // hides it.
            if (item.isPunched()) { //已经打卡

                // Only "0" and "1" have cases; any other flag value leaves the icon and visibility
                // as the recycled view already had them.
                switch (mIsSingInFlag) {
                    case "0": { //不是节假日
                        helper.setImageResource(R.id.iv_fixedlocaitonitem_icon, R.mipmap.location_checked);
                        helper.setGone(R.id.tv_fixedlocaitonitem_punch, false);
                        helper.setGone(R.id.tv_fixedlocaitonitem_time, true);
                        break;
                    }
                    case "1": { //节假日
                        helper.setImageResource(R.id.iv_fixedlocaitonitem_icon, R.mipmap.location_uncheck);
                        helper.setGone(R.id.tv_fixedlocaitonitem_punch, true);
                        helper.setGone(R.id.tv_fixedlocaitonitem_time, false);
                        // Both holiday branches disable the check-in button and set its holiday
                        // text. Only the distance block below re-enables it, and that block runs
                        // only when the flag is "0".
                        tv_punch.setText("节假日无法打卡");
                        tv_punch.setEnabled(false);
                        break;
                    }
                }
                try {
                    // If the time does not parse, the time view is cleared.
                    Date date = dateParser.parse(item.getPunchedTime());
                    String format = dateFormat.format(date);
                    helper.setText(R.id.tv_fixedlocaitonitem_time, format);
                } catch (Exception ignore) {
                    helper.setText(R.id.tv_fixedlocaitonitem_time, "");
                }
            } else { //没有打卡
                switch (mIsSingInFlag) {
                    case "0": { //不是节假日
                        helper.setImageResource(R.id.iv_fixedlocaitonitem_icon, R.mipmap.location_uncheck);
                        helper.setGone(R.id.tv_fixedlocaitonitem_punch, true);
                        helper.setGone(R.id.tv_fixedlocaitonitem_time, false);
                        // This is the only place the check-in button gets a click listener, so
                        // only unpunched rows on a normal day can start a check-in.
                        helper.addOnClickListener(R.id.tv_fixedlocaitonitem_punch);
                        break;
                    }
                    case "1": { //节假日
                        helper.setImageResource(R.id.iv_fixedlocaitonitem_icon, R.mipmap.location_uncheck);
                        helper.setGone(R.id.tv_fixedlocaitonitem_punch, true);
                        helper.setGone(R.id.tv_fixedlocaitonitem_time, false);
                        tv_punch.setText("节假日无法打卡");
                        tv_punch.setEnabled(false);
                        break;
                    }
                }
            }

            //当前位置已获取且不是节假日时才显示距离
            if (isLocationSuccess && currentLocation.longitude != 0 && currentLocation.longitude != 0
                    && mIsSingInFlag.equals("0")) {
                try {
                    String longitude = item.getLongitude();
                    String latitude = item.getLatitude();
                    double aDouble = Double.parseDouble(longitude);
                    double bDouble = Double.parseDouble(latitude);
                    // The server stores latitude and longitude as strings; they are parsed here
                    // and measured against the adapter's reference location, then cut to whole
                    // metres for display.
                    int distance = (int) DistanceUtil.getDistance(new LatLng(bDouble, aDouble), currentLocation);
                    helper.setText(R.id.tv_fixedlocaitonitem_distance, String.format(Locale.CHINA, "%dm ", distance));
                    // The point's range is the largest distance that still allows check-in. For
                    // example, with a range of 100, 150 m disables the button and shows an
                    // out-of-range label, while 80 m enables it.
                    if (distance > item.getRange()) {
                        tv_punch.setEnabled(false);
                        tv_punch.setText("不在范围内");
                    } else { //范围内
                        tv_punch.setEnabled(true);
                        tv_punch.setText("打卡");
                    }
                } catch (Exception ignore) {
                    // If the coordinates cannot be parsed the distance is blanked, but the button
                    // keeps whatever state the branches above left on it.
                    helper.setText(R.id.tv_fixedlocaitonitem_distance, "");
                }
            } else {
                helper.setText(R.id.tv_fixedlocaitonitem_distance, "");
            }
            // Registered on every row, so tapping any row centres the map on that point.
            helper.addOnClickListener(R.id.cl_fixedlocaitonitem_item);
        }
    }

    /**
     * Starts this screen with no extras; it needs nothing passed in.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LocationPunchActivity.class));
    }


    /**
     * Compares the full class name of each running service the system reports, up to 1000 of them,
     * with className. It returns false for an empty name or an empty list, and true on the first
     * match.
     */
    public static boolean isServiceRunning(LocationPunchActivity mContext, String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(1000);
        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().toString().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
    /**
     * Reports false when PowerManager is unavailable, so onCreate then opens the exemption prompt.
     */
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    //忽略电池优化
    public void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            // Request code 3 is handled in onActivityResult. If starting the prompt throws, the
            // exception is only printed, so no result arrives and initPermission is not reached
            // from this path.
            startActivityForResult(intent,3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
