/*
 * Records a daily patrol on a map: it tracks the device location, draws the route, counts elapsed
 * seconds and the straight-line distance from the starting point, and uploads the track when the
 * patrol ends. In mode 0, a tap on the start button asks the server to open a patrol. Location
 * fixes from LocationHelper then reach onLocation, which extends the route line and, once a stop
 * has been requested, closes the line and triggers the upload. In mode 2 the activity instead
 * loads a finished patrol by id, then redraws its stored track and its report and trouble markers.
 * The stage field orders the flow, and onLocation, onPatrolStartClick and stopPatrol all branch on
 * it.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.EditStatusActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.CircleImageView;
import com.zalvavan.zongzhi.main.util.LocationHelper;
import com.zalvavan.zongzhi.main.util.MapController;
import com.zalvavan.zongzhi.packageModule.domain.PatrolBean;
import com.zalvavan.zongzhi.packageModule.domain.PatrolDetailsBean;
import com.zalvavan.zongzhi.packageModule.domain.PatrolStartBean;
import com.zalvavan.zongzhi.packageModule.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

//日常巡查
public class PatrolActivity extends EditStatusActivity implements LocationHelper.LocationListener {

    /**
     * Intent extra key for a patrol id: read in doCreate for mode 2, and passed on to the report
     * and record screens.
     */
    public final static String PARAMS_PATROL_ID = "PatrolId";
    /**
     * Pattern for times sent to the server, e.g. a start time formatted as year-month-day then
     * hours:minutes:seconds.
     */
    public static final String DATE_FORMAT_SERVER_TO = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_DISPLAY = "HH:mm:ss";
    /**
     * Pattern of times returned by the server: fourteen digits with no separators, parsed before
     * being redisplayed as HH:mm:ss.
     */
    private static final String DATE_FORMAT_SERVER_FROM = "yyyyMMddHHmmss";

    /**
     * Interval values are in milliseconds.
     */
    private static final int PATROL_INTERVAL = 10 * 1000;//定时器间隔10秒
    private static final int TIME_INTERVAL = 1 * 1000;//定时器间隔1秒

    /**
     * Passed to LocationHelper.moreTimeOption while no patrol is running.
     */
    private static final int LOCATION_INTERVAL = 2 * 1000;//定位间隔2秒
    /**
     * Used twice: as the location option while a patrol runs, and as the minimum patrol length in
     * stopPatrol, where a stop within 10 000 ms of the start is refused.
     */
    private static final int PATROL_DURATION = 10 * 1000;//有效巡逻时间10*1000

    /**
     * Request code for both child screens; onActivityResult matches it before reading the result
     * coordinates.
     */
    public static final int CODE = 0x0404;

    /**
     * Patrol id sent with the upload and handed to child screens. A random id is made first, and
     * it is replaced by the server id when requestStartPatrol gets a non-empty one.
     */
    private String patrolIdUUID;

    /**
     * Stages only move forward: STARTED is set in startPatrol, ENDING in stopPatrol, and ENDED in
     * onLocation on the next accepted fix after ENDING. Comparisons such as stage > INITIALIZATION
     * rely on this numeric order.
     */
    private interface Stage {
        int INITIALIZATION = 0;//初始化
        int STARTED = 1;//巡逻中
        int ENDING = 2;//结束巡逻
        int ENDED = 3;//结束巡逻
    }

    @BindView(R.id.menoo_patro_mapview)
    MapView mapView;

    @BindView(R.id.patrol_start)
    LinearLayout patrolStartLayout;
    @BindView(R.id.patrol_end)
    LinearLayout patrolEndLayout;

    @BindView(R.id.imageview_menoo_patro_begin)
    ImageView startView;

    @BindView(R.id.personImg)
    CircleImageView avatarView;

    @BindView(R.id.personName)
    TextView nameView;

    @BindView(R.id.tv_patrol_duration)
    TextView durationView;

    @BindView(R.id.tv_patrol_mileage)
    TextView mileageView;

    @BindView(R.id.tv_patrol_report_num)
    TextView reportNumView;

    @BindView(R.id.tv_patrol_trouble_num)
    TextView troubleNumView;

    @BindView(R.id.tv_patrol_address)
    TextView addressView;

    @BindView(R.id.patrol_end_duration)
    TextView patrolEndDurationView;
    @BindView(R.id.patrol_end_mileage)
    TextView patrolEndMileageView;

    @BindView(R.id.tv_patrol_start_time)
    TextView startTimeView;
    @BindView(R.id.tv_patrol_end_time)
    TextView endTimeView;

    @BindView(R.id.total_duration)
    TextView durationTotalView;

    @BindView(R.id.total_mileage)
    TextView mileageTotalView;

    /**
     * Elapsed patrol seconds. PatrolTimerTask increments it on the Timer thread, and startTimer
     * resets it to zero.
     */
    private int patrolTime = 0;

    private Timer patrolTimer;

    private BitmapDescriptor startBitmap;
    private BitmapDescriptor endBitmap;
    private BitmapDescriptor moveMarkBitmap;

    /**
     * True only while the latest fix was a GPS or network fix. startPatrol checks it to decide
     * whether the route can begin immediately.
     */
    private boolean isLocationSuccess;

    private MapController mapController;
    private MapController.MoveLine mapMoveLine;
    private Marker moveMarker;
    /**
     * Latest accepted position and heading. They are kept so startPatrol can start the line
     * without waiting for a new fix.
     */
    private LatLng curLocation = null;
    private float curDirection = 0;

    private LocationHelper locationHelper;//百度地图定位帮助类

    private int stage;
    private PatrolTimerTask patrolTimerTask;
    private ParseLocationThread parseLocationThread;

    /**
     * Wall-clock milliseconds. The start is used for the minimum-duration check and as a fallback
     * start time, and the end is set just before the upload.
     */
    private long startPatrolTime;
    private long endPatrolTime;
    private BitmapDescriptor reportBitmap;
    private BitmapDescriptor troubleBitmap;

    /**
     * Start time returned by the start request. When present it is sent instead of the locally
     * formatted start time.
     */
    private String serverStartTime;

    @Override
    protected int defaultMode() {
        return 0;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState) {
        // Views must be bound by ButterKnife before init reads any of them.
        setContentView(R.layout.activity_patrol);
        ButterKnife.bind(this);
        setCenterText("日常巡逻");
        stage = Stage.INITIALIZATION;    //初始化赋值
        // Only used in mode 2, and only when it is non-empty, to fetch an existing patrol.
        String patrolId = getIntent().getStringExtra(PARAMS_PATROL_ID);
        // Location is set up only in mode 0. The locally generated id drops the dashes, leaving 32
        // hex characters.
        if (mode == 0) {
            initLocation();
            patrolIdUUID = UUID.randomUUID().toString().replace("-", "");
        }
        init();
        if (mode == 2 && !TextUtils.isEmpty(patrolId)) {
            requestPatrolDetails(patrolId, true);
        }
    }

    /**
     * Fills the staff name and avatar, switches to the end layout in mode 2, and prepares the map
     * icons. Glide shows the patrol avatar resource both while loading and on error.
     */
    private void init() {
        // 将login界面的个人信息录入
        Staff staff = ProjectNameApp.getInstance().getStaff();
        String head = staff.getHead();
        String name = staff.getName();
        nameView.setText(name);

        //头像加载
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.patrol_avatar);
        requestOptions.error(R.mipmap.patrol_avatar);

        Glide.with(this)
                .load(head)
                .apply(requestOptions)     //占位图
                .into(avatarView);
        if (mode == 2) {
            patrolStartLayout.setVisibility(View.GONE);
            patrolEndLayout.setVisibility(View.VISIBLE);
        }
        initMap();
    }

    /**
     * Creates the map wrapper and registers start, end and moving icons on its move line. Start
     * and end icons are rendered from text views. Report and trouble icons are kept for markers
     * added later from details or child results.
     */
    private void initMap() {
        mapController = new MapController(this, mapView);
        mapMoveLine = mapController.getMoveLine();
        TextView startMark = getMarkView();
        startMark.setText("始");
        startBitmap = BitmapDescriptorFactory.fromView(startMark);

        final TextView endMark = getMarkView();
        endMark.setText("终");
        endBitmap = BitmapDescriptorFactory.fromView(endMark);

        moveMarkBitmap = BitmapDescriptorFactory.fromResource(R.drawable.mark_patrol);
        mapMoveLine.setStartIcon(startBitmap).setEndIcon(endBitmap).setMoveIcon(moveMarkBitmap);

        reportBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.report_position);
        troubleBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.trouble_position);
    }

    /**
     * Builds a round label view for a map mark: 12 dp white text centred in a 24 dp square. On a
     * screen with density 2.0, for example, applyDimension gives 48 px for each side.
     */
    private TextView getMarkView() {
        final TextView mark = new TextView(this);
        mark.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mark.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        mark.setTextColor(Color.parseColor("#FFFFFF"));
        mark.setBackgroundResource(R.drawable.bg_patrol_mark);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, displayMetrics);
        mark.setWidth(size);
        mark.setHeight(size);
        return mark;
    }

    /**
     * Returns without creating locationHelper when GPS is off, so callers must handle a null
     * helper, as startPatrol does.
     */
    private void initLocation() {
        if (!LocationHelper.isOpenGPS(this)) {
            ToastUtils.showLongToast("无法定位巡逻位置，请打开手机GPS定位功能！");
            return;
        }
        LocationClientOption locationClientOption;
        // Picks the longer patrol interval when called after the patrol has started, and the 2 s
        // interval otherwise.
        if (stage > Stage.INITIALIZATION) {
            locationClientOption = LocationHelper.moreTimeOption(PATROL_DURATION);
        } else {
            locationClientOption = LocationHelper.moreTimeOption(LOCATION_INTERVAL);
        }
        locationHelper = new LocationHelper(this, locationClientOption);
        locationHelper.addListener(this);
    }

    /**
     * Handles each location callback. Only GPS and network fix types are used; any other type just
     * clears isLocationSuccess and leaves the map alone.
     */
    @Override
    public void onLocation(BDLocation bdLocation) {
        int connectionType = bdLocation.getLocType();
        if (connectionType == BDLocation.TypeGpsLocation || connectionType == BDLocation.TypeNetWorkLocation) {
            isLocationSuccess = true;
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            final LatLng latLng = new LatLng(latitude, longitude);
            mapController.setCenter(latLng);
            Logger.t("onLocation").d("latitude:" + latitude + ", longitude:" + longitude);
            float direction = bdLocation.getDirection();
            curLocation = latLng;
            curDirection = direction;
            // While a patrol is STARTED or ENDING, the lone moving marker is removed, because the
            // move line draws its own moving icon.
            if (stage > Stage.INITIALIZATION && stage < Stage.ENDED) {
                if (moveMarker != null && !moveMarker.isRemoved()) {
                    moveMarker.remove();
                }
                mapController.setCenter(latLng);
                // The first fix in a patrol becomes startPoint. Later fixes show the straight-line
                // distance from it in kilometres, not a sum along the path. For example, 1234.5 m
                // becomes 1.2345 and is shown as 1.23.
                if (isFirstPatrolLocation) {
                    double distance = DistanceUtil.getDistance(startPoint, latLng) / 1000;
                    if (distance < 0) {
                        distance = 0;
                    }
                    mileageView.setText(String.format(Locale.CHINA, "%.2f", distance));
                } else {
                    isFirstPatrolLocation = true;
                    startPoint = latLng;
                }
                // After a stop request, this fix becomes the final point. The stage moves to ENDED
                // before the upload, so later fixes fall into the marker branch below.
                if (stage == Stage.ENDING) {
                    stage = Stage.ENDED;
                    mapMoveLine.end(latLng, direction);
                    packAndSendPatrolData();
                } else {
                    mapMoveLine.move(latLng, direction);
                }
            } else {
                if (moveMarker != null && !moveMarker.isRemoved()) {
                    mapController.moveMark(moveMarker, latLng);
                } else {
                    moveMarker = mapController.addMark(latLng, moveMarkBitmap, new MarkerOptions().rotate(direction));
                }
            }
            // Updates the address text for every accepted fix, in every stage.
            String address = bdLocation.getAddrStr();
            addressView.setText(address);
        } else {
            isLocationSuccess = false;
        }
    }

    /**
     * Stops the duration timer and stamps the end time before uploading, so the sent end time
     * matches the moment the final fix arrived.
     */
    private void packAndSendPatrolData() {
        stopTimer();
        endPatrolTime = System.currentTimeMillis();
        sendPatrolData();
    }

    /**
     * First position of the current patrol, used as the origin for the mileage text.
     */
    private LatLng startPoint;

    /**
     * Set once the patrol has a start point. It is set either in startPatrol from a cached fix or
     * in onLocation from the first fix after starting.
     */
    private boolean isFirstPatrolLocation;

    /**
     * A single button toggles the patrol. Before STARTED it checks GPS and asks the server to open
     * a patrol; afterwards it requests a stop.
     */
    @OnClick(R.id.imageview_menoo_patro_begin)
    public void onPatrolStartClick() {
        if (stage < Stage.STARTED) {
            if (!LocationHelper.isOpenGPS(this)) {
                ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
                return;
            }
            requestStartPatrol();
        } else {
            stopPatrol();
        }
    }

    /**
     * Called only after the start request succeeds. It switches the location interval, changes the
     * button to its end image and restarts the one-second timer.
     */
    private void startPatrol() {
        stage = Stage.STARTED;
        startPatrolTime = System.currentTimeMillis();
        if (locationHelper != null) {
            LocationClientOption locationClientOption = LocationHelper.moreTimeOption(PATROL_DURATION);
            locationHelper.setLocationOptions(locationClientOption);
        }
        startView.setBackgroundResource(R.drawable.button_patrol_end);
        startTimer();
        // With a cached fix the route starts at once from curLocation. Otherwise location is
        // started (creating the helper if needed), and onLocation will set the first point.
        if (isLocationSuccess && curLocation != null) {
            if (!isFirstPatrolLocation) {
                if (moveMarker != null && !moveMarker.isRemoved()) {
                    moveMarker.remove();
                }
                isFirstPatrolLocation = true;
                startPoint = curLocation;
                mapMoveLine.move(curLocation, curDirection);
            }
        } else {
            if (locationHelper != null) {
                if (!locationHelper.isStarted()) {
                    locationHelper.startLocation();
                }
            } else {
                initLocation();
                if (locationHelper != null) {
                    locationHelper.startLocation();
                }
            }
            ToastUtils.showLongToast("正在获取位置信息请稍后！");
        }
    }

    /**
     * Refuses a stop within PATROL_DURATION of the start, and also while the route has no points
     * yet. Otherwise it only marks ENDING and shows progress; the upload waits for the next fix in
     * onLocation.
     */
    private void stopPatrol() {
        if (System.currentTimeMillis() - startPatrolTime <= PATROL_DURATION) {
            ToastUtils.showLongToast("巡逻时间太短");
        } else {
            if (mapMoveLine.getPositionList().size() < 1) {
                ToastUtils.showLongToast("正在获取位置信息请稍后！");
                return;
            }
            if (stage < Stage.ENDED) {
                stage = Stage.ENDING;
                if (pd != null && !pd.isShowing()) {
                    pd.show();
                }
            } else {
                sendPatrolData();
            }
        }
    }

    /**
     * Counts from zero with no initial delay, so the first tick shows 00:00:01 almost immediately.
     */
    private void startTimer() {
        patrolTime = 0;
        patrolTimer = new Timer("PatrolTimer");
        patrolTimerTask = new PatrolTimerTask();
        patrolTimer.schedule(patrolTimerTask, 0, TIME_INTERVAL);
    }

    /**
     * Requires startTimer to have run first; onDestroy checks patrolTimer before calling this.
     */
    private void stopTimer() {
        patrolTimer.cancel();
        patrolTimerTask.cancel();
    }

    /**
     * Converts the seconds count to HH:mm:ss and posts the text to the UI thread, because
     * TimerTask runs on the Timer's own thread. For example, 3725 seconds gives 1 h, 2 min and 5
     * s, shown as 01:02:05.
     */
    private class PatrolTimerTask extends TimerTask {

        @Override
        public void run() {
            patrolTime++;
            final int hour = patrolTime / 3600;
            final int minutes = (patrolTime % 3600) / 60;
            final int seconds = patrolTime % 60;
            final String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minutes, seconds);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    durationView.setText(time);
                }
            });
        }
    }

    /**
     * Sends an empty POST to open a patrol. Only a success response leads to startPatrol; both
     * failure paths just dismiss the progress dialog and show a toast.
     */
    private void requestStartPatrol() {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        final HashMap<String, Object> params = new HashMap<>();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/xunlgl/kaiShXL")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<PatrolStartBean>() {
            @Override
            public void onSuccess(final PatrolStartBean startBean) {
                // A null body still starts the patrol, keeping the local id and the local start
                // time.
                if (startBean != null) {
                    String id = startBean.getId();
                    if (!TextUtils.isEmpty(id)) {
                        patrolIdUUID = id;
                    }

                    serverStartTime = startBean.getStartTime();
                }
                startPatrol();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(final String msg) {
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(final ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * Uploads the finished route as one string of longitude,latitude pairs separated by
     * semicolons. For example, two points give "116.4,39.9;116.5,39.8" once the trailing semicolon
     * is removed. ParseLocationThread reads this same order back.
     */
    private void sendPatrolData() {
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
        List<LatLng> points = mapMoveLine.getPositionList();
        StringBuilder stringBuilder = new StringBuilder();
        for (LatLng point : points) {
            double latitude = point.latitude;
            double longitude = point.longitude;
            stringBuilder.append(longitude).append(",").append(latitude).append(";");
        }

        if (stringBuilder.length() > 0) {
            //去掉最后的;
            if (stringBuilder.charAt(stringBuilder.length() - 1) == ';') {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }

        String locationStr = stringBuilder.toString();

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_SERVER_TO, Locale.CHINA);
        final HashMap<String, Object> params = new HashMap<>();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        params.put("id", patrolIdUUID);
        params.put("xunLR.id", staff.getId());
        // Prefers the server-provided start time; without one it falls back to the local start
        // time in DATE_FORMAT_SERVER_TO.
        if (TextUtils.isEmpty(serverStartTime)) {
            params.put("kaiShShJ", dateFormat.format(new Date(startPatrolTime)));
        } else {
            params.put("kaiShShJ", serverStartTime);
        }

        params.put("jieShShJ", dateFormat.format(new Date(endPatrolTime)));
        params.put("zuoBD", locationStr);
        // Mileage is sent as the text currently shown, i.e. the last straight-line kilometre value
        // with two decimals.
        params.put("liChSh", mileageView.getText().toString());

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/xunlgl")
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<PatrolBean>() {
            @Override
            public void onSuccess(final PatrolBean patrolBean) {
                String patrolId = patrolBean.getId();
                requestPatrolDetails(patrolId, false);
                String startTime = patrolBean.getStartTime();
                String endTime = patrolBean.getEndTime();
                String targetFormatPattern = "HH:mm:ss";
                SimpleDateFormat fromFormat = new SimpleDateFormat(DATE_FORMAT_SERVER_FROM, Locale.CHINA);
                SimpleDateFormat dateFormat = new SimpleDateFormat(targetFormatPattern, Locale.CHINA);
                String strStartTime;
                try {
                    strStartTime = dateFormat.format(fromFormat.parse(startTime));
                } catch (ParseException e) {
                    strStartTime = dateFormat.format(new Date(startPatrolTime));
                }

                String strEndTime;
                try {
                    strEndTime = dateFormat.format(fromFormat.parse(endTime));
                } catch (ParseException e) {
                    strEndTime = dateFormat.format(new Date(endPatrolTime));
                }

                displayStopPatrol(strStartTime, strEndTime);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(final String msg) {
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast("数据解析错误");
            }

            @Override
            public void onFailed(final ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(error.getMsg());
            }
        });
    }

    /**
     * Switches to the summary layout, copying the live duration and mileage texts into it.
     */
    private void displayStopPatrol(String startTime, String endTime) {
        patrolEndDurationView.setText(durationView.getText());
        patrolEndMileageView.setText(mileageView.getText());
        patrolStartLayout.setVisibility(View.GONE);
        patrolEndLayout.setVisibility(View.VISIBLE);
        startTimeView.setText(startTime);
        endTimeView.setText(endTime);
    }

    /**
     * GETs one patrol by id together with the staff member's totals. The details are drawn only in
     * mode 2, while the total labels are filled in every mode.
     */
    private void requestPatrolDetails(String patrolId, boolean isShowPd) {
        if (isShowPd && pd != null && !pd.isShowing()) {
            pd.show();
        }
        final HashMap<String, Object> params = new HashMap<>();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        params.put("clientStaffId", staff.getId());
        String url = "https://203.0.113.10:1443/rest/xunlgl/client/" + patrolId;
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(url)
                .setParams(params)
                .build();
        finalOkGo.request(okBase, new Callback<PatrolDetailsBean>() {
            @Override
            public void onSuccess(final PatrolDetailsBean response) {
                if (mode == 2) {
                    PatrolBean patrolBean = response.getPatrolBean();
                    String startTime = patrolBean.getStartTime();
                    String endTime = patrolBean.getEndTime();

                    String mileage = patrolBean.getMileage();
                    String targetFormatPattern;
                    // The same formatter first parses the fourteen-digit server times and is then
                    // switched to HH:mm:ss for display. A parse failure leaves the time and
                    // duration views as they were.
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                    try {
                        Date fromDate = format.parse(startTime);
                        Date toDate = format.parse(endTime);

                        targetFormatPattern = "HH:mm:ss";
                        format.applyPattern(targetFormatPattern);
                        String code = format.format(fromDate);

                        String toStr = format.format(toDate);

                        startTimeView.setText(code);
                        endTimeView.setText(toStr);

                        // Duration is the difference in milliseconds divided into whole seconds.
                        // For example, 5 400 000 ms passes 5400 to DateUtils.parseTimeDuration.
                        long larr = toDate.getTime() - fromDate.getTime();
                        String arrTime = DateUtils.parseTimeDuration(larr / 1000);
                        patrolEndDurationView.setText(arrTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    patrolEndMileageView.setText(mileage);

                    // The stored track string is parsed on a background thread, and the line is
                    // drawn back on the UI thread.
                    parseLocationThread = new ParseLocationThread(patrolBean.getLocationsStr());
                    parseLocationThread.start();

                    List<PatrolDetailsBean.Position> positions = response.getReportPositions();
                    for (PatrolDetailsBean.Position position : positions) {
                        if (mapController != null) {
                            mapController.addMark(new LatLng(position.getLatitude(), position.getLongitude()), reportBitmap);
                        }
                    }

                    List<PatrolDetailsBean.Position> troubles = response.getTroublePositions();
                    for (PatrolDetailsBean.Position position : troubles) {
                        if (mapController != null) {
                            mapController.addMark(new LatLng(position.getLatitude(), position.getLongitude()), troubleBitmap);
                        }
                    }
                }

                String mileageTotal = response.getMileageTotal();
                mileageTotalView.setText(mileageTotal);

                String reportNum = response.getReportNum();
                reportNumView.setText(reportNum);

                String troubleNum = response.getRecordNum();
                troubleNumView.setText(troubleNum);

                String durationTotal = response.getDurationTotal();
                // The total duration is expected in whole seconds. A value that is not a number
                // leaves the total duration view unchanged.
                try {
                    long totalSeconds = Long.parseLong(durationTotal);
                    String timeString = DateUtils.parseTimeDuration(totalSeconds);
                    durationTotalView.setText(timeString);
                } catch (Exception e) {
                }
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(final String msg) {
                super.onNoSuccess(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast("数据解析错误");
            }

            @Override
            public void onFailed(final ErrorInfo error) {
                super.onFailed(error);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showLongToast(error.getMsg());
            }
        });
    }

    /**
     * Daemon thread that turns a stored "longitude,latitude;..." string into map points. Segments
     * with fewer than two parts, or with unparsable numbers, are skipped.
     */
    private class ParseLocationThread extends Thread {
        private final String locationStr;

        public ParseLocationThread(String locationStr) {
            super("ParseLocationThread");
            this.locationStr = locationStr;
            setDaemon(true);
        }

        @Override
        public void run() {
            String[] locations;
            final List<LatLng> list = new ArrayList<>();
            if (!TextUtils.isEmpty(locationStr)) {
                locations = locationStr.split(";");
                if (locations.length > 0) {
                    for (String location : locations) {
                        String[] points = location.split(",");
                        if (points.length > 1) {
                            try {
                                double latitude = Double.parseDouble(points[1]);
                                double longitude = Double.parseDouble(points[0]);
                                list.add(new LatLng(latitude, longitude));
                            } catch (Exception ignore) {
                            }
                        }
                    }
                }
            }

            // Draws the parsed line even when the list is empty; it centres the map on the last
            // point only when one exists.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mapMoveLine.drawLine(list);
                    if (!list.isEmpty()) {
                        LatLng lastLatLng = list.get(list.size() - 1);
                        mapController.setCenter(lastLatLng);
                    }
                }
            });
        }
    }

    /**
     * Opens the report screen only in mode 0, passing the current patrol id. The returned
     * coordinates are handled in onActivityResult.
     */
    public void onReportClick() {
        if (mode == 0) {
            Intent intent = new Intent(PatrolActivity.this, SJSBActivity.class);
            intent.putExtra(PARAMS_PATROL_ID, patrolIdUUID);
            startActivityForResult(intent, CODE);
        }
    }

    /**
     * Same as onReportClick, but for the hazard record screen, with an extra Mode value of 0.
     */
    public void onRecordClick() {
        if (mode == 0) {
            Intent intent = new Intent(PatrolActivity.this, YHXCActivity.class);
            intent.putExtra(PARAMS_PATROL_ID, patrolIdUUID);
            intent.putExtra("Mode", 0);
            startActivityForResult(intent, CODE);
        }
    }

    /**
     * Adds a marker where a child screen reported something. A YHXCActivity result gets the
     * trouble icon and an SJSBActivity result the report icon. Missing or non-numeric coordinate
     * extras throw inside the try and add no marker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == CODE && (resultCode == YHXCActivity.CODE || resultCode == SJSBActivity.CODE)) {
            String longitude = data.getStringExtra("longitude");
            String latitude = data.getStringExtra("latitude");

            try {
                double doubleLongitude = Double.parseDouble(longitude);
                double doubleLatitude = Double.parseDouble(latitude);
                if (resultCode == YHXCActivity.CODE) {
                    if (mapController != null) {
                        mapController.addMark(new LatLng(doubleLatitude, doubleLongitude), troubleBitmap);
                    }
                } else {
                    if (mapController != null) {
                        mapController.addMark(new LatLng(doubleLatitude, doubleLongitude), reportBitmap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts location updates each time the screen becomes visible in mode 0, provided
        // initLocation managed to create the helper.
        if (mode == 0 && locationHelper != null) {
            locationHelper.startLocation();
        }
    }

    @Override
    protected void onResume() {
        // The map view is told about resume and pause before the base class handles them.
        mapController.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapController.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer only if one was created, releases the icons and the route, and stops
        // location when a helper exists. It also interrupts the parsing thread if that thread is
        // still running.
        super.onDestroy();
        if (patrolTimer != null) {
            stopTimer();
        }
        startBitmap.recycle();
        endBitmap.recycle();
        reportBitmap.recycle();
        troubleBitmap.recycle();
        mapMoveLine.clear();
        if (locationHelper != null) {
            locationHelper.clear();
        }
        mapController.onDestory();
        if (parseLocationThread != null && parseLocationThread.isAlive() && !parseLocationThread.isInterrupted()) {
            parseLocationThread.interrupt();
        }
    }

}
