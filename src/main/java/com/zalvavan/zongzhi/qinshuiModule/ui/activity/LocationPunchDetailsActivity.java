/*
 * Shows one day's punch points for the current staff member as a list and as markers on a map; the
 * day comes from the launching intent. onCreate binds the views, sets up the map controller and
 * the list, then requests that day's details. The success callback fills the adapter first and
 * then plots the points. Unpunched points become markers at once. Punched points are collected and
 * then routed through searchRoutes when there are two or more, marked and centered when there is
 * exactly one, or, when there are none, the map centers on the first entry. Tapping a row
 * recenters the map on it, and tapping its thumbnail opens an image pager.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.util.MapController;
import com.zalvavan.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.zalvavan.zongzhi.packageModule.domain.DrawRoutePlanFinishEvent;
import com.zalvavan.zongzhi.packageModule.domain.LocationPunchedDetailsBean;
import com.zalvavan.zongzhi.packageModule.ui.activity.ImagePagerActivity;
import com.zalvavan.zongzhi.qinshuiModule.ui.weiget.DividerDrawable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 定位计划 打卡记录 - 详情
 */
public class LocationPunchDetailsActivity extends CommonWithToolbarActivity {

    /**
     * Intent extra key for the day string, which is sent unchanged as the "date" request
     * parameter; startActivity(Context, String) writes it.
     */
    public static final String PARAMS_DATE = "Date";
    /**
     * Display pattern for a punch time; the adapter parses with PATTERN_SERVER_FROM and then
     * formats the result with this one.
     */
    private static final String PATTERN_SERVER_DISPLAY = "yyyy年MM月dd日 HH:mm:ss";
    private static final String PATTERN_SERVER_FROM = "yyyyMMddHHmmss";

    @BindView(R.id.iv_locationpunch_current)
    ImageView currentView;
    @BindView(R.id.mv_locationpunch_map)
    MapView mapView;
    @BindView(R.id.rv_locationpunch_list)
    RecyclerView recyclerView;
    /**
     * Hidden in onCreate; nothing else on this screen uses it.
     */
    @BindView(R.id.linear)
    LinearLayout mLinear;

    /**
     * Receives the MapView lifecycle calls; it is only created in initMap, so onResume, onPause
     * and onDestroy rely on onCreate having run init first.
     */
    private MapController mapController;

    private Activity mActivity;

    /**
     * Both marker descriptors are made in initMap and are recycled and nulled in onDestroy; the
     * plotting code null-checks them, so a late response draws nothing with a released bitmap.
     */
    private BitmapDescriptor punchedBitmap;//已打过的点位
    private BitmapDescriptor unPunchBitmap;//未打过的点位

    /**
     * Rebuilt on every response; it holds only punched entries whose coordinates parsed, in list
     * order.
     */
    private List<LatLng> punchedPoints;
    private ListAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_punch);
        // ButterKnife looks the ids up in the content view, so this must come after
        // setContentView.
        ButterKnife.bind(this);
        setCenterText("记录详情");

        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
        mLinear.setVisibility(View.GONE);
        mActivity = this;
        // init must run before the request, because the callback uses mAdapter and mapController.
        init();

        //获取数据
        getLocationList(getIntent().getStringExtra(PARAMS_DATE));
    }

    private void init() {
        currentView.setVisibility(View.GONE);
        initMap();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Light grey divider drawn between the rows.
        Drawable drawable = DividerDrawable.getDividerDrawable(getResources(), Color.parseColor("#F4F4F4"), 16, 16);
        mDivider.setDrawable(drawable);
        recyclerView.addItemDecoration(mDivider);
        mAdapter = new ListAdapter();
        recyclerView.setAdapter(mAdapter);
        // Handles only the child views that convert registers with addOnClickListener.
        recyclerView.addOnItemTouchListener(new OnItemClick());
    }

    private void initMap() {
        mapController = new MapController(this, mapView);
        // The route planner is prepared here, before any searchRoutes call a response may trigger.
        mapController.initRoutePlan();

        punchedBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_checked);
        unPunchBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_uncheck);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapController.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapController.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops events from arriving while the bitmaps and map are being
        // released.
        EventBus.getDefault().unregister(this);

        if (punchedBitmap != null) {
            punchedBitmap.recycle();
            punchedBitmap = null;
        }
        if (unPunchBitmap != null) {
            unPunchBitmap.recycle();
            unPunchBitmap = null;
        }
        mapController.onDestory();
    }

    /**
     * Runs on the main thread when a DrawRoutePlanFinishEvent is posted; the single-punched-point
     * branch also calls it directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDrawRoutePlanFinish(DrawRoutePlanFinishEvent event) {
    }

    /**
     * 获取 已打卡/未打卡 列表 和 绘制轨迹
     */
    private void getLocationList(String date) {
        // Shown only if not already showing; each callback path dismisses it.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        HashMap<String, Object> params = new HashMap<>();
        // The staff id comes from the application singleton, so a staff record must be present
        // there.
        params.put("staffid", ProjectNameApp.getInstance().getStaff().getId());
        params.put("date", date);
        OkBase request = new OkBase.Builder()
                .setRequestType("getForString")
                .setRequestUrl("https://203.0.113.10:1443/rest/qsx/dddk/getDaKXQ")
                .setParams(params).build();

        // The response is taken as a raw string and parsed here, not by the http layer.
        finalOkGo.request(request, new Callback<String>() {

            @Override
            public void onSuccess(String data) {
                try {
                    // A body that fails to parse, or one that gives a null list, throws; the outer
                    // catch then hands the raw body to onNoSuccess.
                    List<LocationPunchedDetailsBean> list = GsonUtil.stringToList(data, LocationPunchedDetailsBean.class);

                    mAdapter.setNewData(list);

                    //绘图
                    punchedPoints = new ArrayList<>();
                    int size = list.size();
                    // Example: entries A (punched), B (unpunched) and C (punched) give a marker
                    // for B now and the route list [A, C].
                    for (int i = 0; i < size; i++) {
                        LocationPunchedDetailsBean bean = list.get(i);
                        boolean isPunched = bean.isPunched();
                        String latitude = bean.getLatitude();
                        String longitude = bean.getLongitude();
                        // A null or non-numeric coordinate throws here, and only that entry's
                        // marker is skipped; the entry stays in the list.
                        try {
                            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                            // If punchedBitmap has been released, a punched entry falls through to
                            // the unpunched branch, which is guarded too.
                            if (isPunched && punchedBitmap != null) {
                                punchedPoints.add(latLng);
                            } else {
                                if (unPunchBitmap != null) {
                                    mapController.addMarkToPosition(latLng, unPunchBitmap);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    int size1 = punchedPoints.size();
                    // Two or more punched points go to route search, in the order the list gives
                    // them.
                    if (size1 > 1) {
                        mapController.searchRoutes(punchedPoints);
                    } else if (size1 == 1) {
                        // Exactly one punched point needs no route, so the finish handler is
                        // called directly and the point is marked and centered.
                        onEventDrawRoutePlanFinish(new DrawRoutePlanFinishEvent());
                        LatLng latLng = punchedPoints.get(0);
                        mapController.addMarkToPosition(latLng, punchedBitmap);
                        mapController.setCenter(latLng);
                    } else {
                        // With no punched points, the map centers on the first entry, whatever its
                        // state; nothing moves when the list is empty.
                        if (size > 0) {//屏幕中心移动到第一个点
                            LocationPunchedDetailsBean bean = list.get(0);
                            String latitude = bean.getLatitude();
                            String longitude = bean.getLongitude();
                            try {
                                LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                mapController.setCenter(latLng);
                            } catch (Exception e) {
                            }
                        }
                    }
                    // Dismissed here only on the success path; an exception path dismisses it in
                    // onNoSuccess.
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                } catch (Exception e) {
                    // The raw body is passed as the message, but the toast below shows fixed text
                    // whatever the message is.
                    onNoSuccess(data);
                }
            }

            @Override
            public void onNoSuccess(String message) {
                super.onNoSuccess(message);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast("数据解析错误");
            }

            @Override
            public void onFailed(ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Shows the error text from the failure info.
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }


    /**
     * Only child-view clicks act; a tap on the row itself does nothing.
     */
    private class OnItemClick extends OnItemClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.cl_puncheddetails_item: {//定位
                    // -1 is RecyclerView's "no position" value, which comes up when a click races
                    // with a data change.
                    if (position > -1) {
                        LocationPunchedDetailsBean bean = mAdapter.getItem(position);
                        if (bean != null) {
                            String latitude = bean.getLatitude();
                            String longitude1 = bean.getLongitude();

                            try {
                                LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude1));
                                // Coordinates that do not parse leave the map where it is.
                                mapController.setCenter(latLng);
                            } catch (Exception e) {
                            }
                        }
                    }

                    break;
                }
                case R.id.iv_puncheddetails_img: {
                    if (position > -1) {
                        LocationPunchedDetailsBean bean = mAdapter.getItem(position);
                        if (bean != null) {
                            // The pager receives this entry's full picture list, opened at index
                            // 0.
                            ArrayList<String> pictures = bean.getPictures();

                            Intent intent = new Intent(mActivity, ImagePagerActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("image_urls", pictures);
                            bundle.putInt("image_index", 0);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                    break;
                }
            }
        }

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        }
    }

    //打卡点
    private class ListAdapter extends MyQuickAdapter<LocationPunchedDetailsBean> {
        /**
         * SimpleDateFormat is not thread-safe; each adapter keeps its own pair, and convert runs
         * on the UI thread.
         */
        private final DateFormat dateParser = new SimpleDateFormat(PATTERN_SERVER_FROM, Locale.CHINA);
        private final DateFormat dateFormat = new SimpleDateFormat(PATTERN_SERVER_DISPLAY, Locale.CHINA);

        private ListAdapter() {
            // Starts with no data; rows arrive through setNewData in the response callback.
            super(R.layout.item_location_punch_details, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocationPunchedDetailsBean item) {
            helper.setText(R.id.tv_puncheddetails_name, item.getName());
            helper.setText(R.id.tv_puncheddetails_address, item.getAddress());
            // A punched row shows the checked icon, an optional thumbnail and its formatted time;
            // an unpunched row shows the uncheck icon and fixed text.
            if (item.isPunched()) {
                helper.setImageResource(R.id.iv_puncheddetails_icon, R.mipmap.location_checked);
                ArrayList<String> pictures = item.getPictures();
                if (pictures.size() > 0) {
                    ImageView imageView = helper.getView(R.id.iv_puncheddetails_img);
                    String path = pictures.get(0);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.zz_msg1_img);//加载占位图
                    options.error(R.mipmap.zz_msg1_img);//加载失败显示图片
                    // The placeholder shows while the image loads and stays if loading fails.
                    Glide.with(mContext).load(path).apply(options).into(imageView);
                    // In this adapter, true makes the view visible and false hides it (GONE).
                    helper.setGone(R.id.iv_puncheddetails_img, true);
                    // The thumbnail click is registered only when there is a picture to open.
                    helper.addOnClickListener(R.id.iv_puncheddetails_img);
                } else {
                    helper.setGone(R.id.iv_puncheddetails_img, false);
                }
                try {
                    // punchedTime must match PATTERN_SERVER_FROM, a 14-digit string; a null or
                    // mismatched value leaves the time blank.
                    Date date = dateParser.parse(item.getPunchedTime());
                    helper.setText(R.id.tv_puncheddetails_time, dateFormat.format(date));
                } catch (Exception e) {
                    helper.setText(R.id.tv_puncheddetails_time, "");
                }
            } else {
                helper.setImageResource(R.id.iv_puncheddetails_icon, R.mipmap.location_uncheck);
                helper.setGone(R.id.iv_puncheddetails_img, false);
                helper.setText(R.id.tv_puncheddetails_time, "未打卡");
            }
            // Every row registers its container so a tap recenters the map on that point.
            helper.addOnClickListener(R.id.cl_puncheddetails_item);
        }
    }


    /**
     * Launches the screen for one day; the date string is stored under PARAMS_DATE.
     */
    public static void startActivity(Context context, String date) {
        Intent intent = new Intent(context, LocationPunchDetailsActivity.class);
        intent.putExtra(PARAMS_DATE, date);
        context.startActivity(intent);
    }


}
