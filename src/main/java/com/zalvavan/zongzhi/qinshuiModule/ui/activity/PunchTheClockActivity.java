/*
 * Drives the cultural-centre clock-in screen: it tracks the device location, decides from the
 * current time and the configured open and close times whether an opening or a closing punch is
 * due, and posts the punch to the server. onCreate binds the views, sets up location, draws a
 * provisional not-yet-punched state, then fetches the punch record, whose success callback redraws
 * with the server's punched flags and the service duration. A tap on the punch layout goes to
 * onViewClicked, which checks the fix and the distance before beginPunch posts; punchStatus, set
 * by judgeAndSetPunchRange, is the shared state that picks the message and decides whether a punch
 * needs confirming.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.LocationHelper;
import com.zalvavan.zongzhi.packageModule.domain.PunchClockRecordBean;
import com.zalvavan.zongzhi.packageModule.domain.PunchClockResponseBean;
import com.zalvavan.zongzhi.packageModule.util.PreviewInjector;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 文化中心打卡
 */
public class PunchTheClockActivity extends CommonWithToolbarActivity implements LocationHelper.LocationListener {

    /**
     * Bit flags OR-ed into punchStatus: OPEN or CLOSE gives the punch kind and UNUSUAL marks a
     * punch outside its expected window, so a late opening punch is 1 | 4 = 5.
     */
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_OPEN = 1;
    private static final int STATUS_CLOSE = 2;
    private static final int STATUS_UNUSUAL = 4;

    /**
     * Config open and close times are four-digit strings such as 0900; they are compared as text
     * with the current HHmm, which orders correctly only while both sides are zero-padded to four
     * digits.
     */
    private static final String PATTERN_CULTURAL_CENTER_TIME = "HHmm";
    /**
     * Format of the timestamps in the punch record, used to work out the service duration.
     */
    private static final String PATTERN_SERVER_TIME = "yyyyMMddHHmmss";
    private static final String PATTERN_DISPLAY = "HH:mm:ss";


    TextView nameView;

    TextView durationView;

    TextView districtView;

    TextView addressView;

    View punchLayout;

    TextClock clockView;

    TextView statusView;

    TextView punchedTimeView;

    TextView openCloseTimeView;


    private LocationHelper locationHelper;
    /**
     * Set by onLocation from the latest fix; onViewClicked refuses to punch while it is false.
     */
    private boolean isLocationSuccess;
    private Staff.CulturalCenter mCulturalCenter;
    /**
     * Zero means no coordinates stored yet; onViewClicked treats either value at 0.0 as missing.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private String locationAddress;


    /**
     * Recomputed from scratch on every judgeAndSetPunchRange call; beginPunch and onViewClicked
     * read it, so it reflects the most recent redraw.
     */
    private int punchStatus = STATUS_DEFAULT;

    private MaterialDialog unusualDialog;
    private MaterialDialog unusualNotice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_the_clock);
        // Binding must come before init and getPunchedRecord, because both write to the bound
        // views.
        ButterKnife.bind(this);
        setCenterText("打卡");

        Staff staff = ProjectNameApp.getInstance().getStaff();
        // The history text appears only for staff with a wenhzhxId; the click listener is attached
        // regardless, but onClickBody checks the same condition.
        if (!TextUtils.isEmpty(staff.getWenhzhxId())) {
            setRightText("历史");
        }

        initLocation();
        init();
        // Runs after init has drawn a not-punched state; the request's success handler replaces
        // that with the server's flags.
        getPunchedRecord();

        setRightTextClick(new PunchHistoryClickListener(this, staff));
    }

    private void init() {

        initCulturalCenter();

        String name = mCulturalCenter.getName();
        nameView.setText(name);

        setPunchDisplay();
    }

    /**
     * Loads the centre config on first use and keeps it, so later calls reuse that result; every
     * reader calls this before touching mCulturalCenter.
     */
    public void initCulturalCenter() {
        if (mCulturalCenter == null) {
            mCulturalCenter = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.CulturalCenter.class);
        }
    }


    private void setPunchDisplay() {
        setPunchDisplay(false, false);
    }

    /**
     *  设置打卡界面显示
     */
    private void setPunchDisplay(boolean isOpenPunched, boolean isClosePunched) {

        // When the current phase is already punched, the layout is disabled and given the second
        // background; otherwise it is enabled with the first.
        if (!judgeAndSetPunchRange(isOpenPunched, isClosePunched)) {
            PreviewInjector.disableView(punchLayout);
            punchLayout.setBackground(getResources().getDrawable(R.mipmap.punsh_bg2));
        } else {
            PreviewInjector.enableView(punchLayout);
            punchLayout.setBackground(getResources().getDrawable(R.mipmap.punsh_bg1));
        }

        // Back to the live clock, undoing the frozen punched time that a successful punch shows.
        clockView.setVisibility(View.VISIBLE);
        punchedTimeView.setVisibility(View.GONE);

    }

    private boolean judgeAndSetPunchRange(){
        return judgeAndSetPunchRange(false, false);
    }
    /**
     * Picks the phase from the current time and fills the status and open/close labels. With open
     * 0900 and close 1700: at 0830 it is the opening phase and returns true unless opening is
     * punched; at 1000 with no opening punch it is still opening but unusual and returns true; at
     * 1000 after opening it is closing and unusual; at 1800 it is closing, normal, and returns
     * true unless closing is punched.
     */
    private boolean judgeAndSetPunchRange(boolean isOpenPunched, boolean isClosePunched) {

        // Cleared first so flags from an earlier phase don't carry over.
        punchStatus = STATUS_DEFAULT;

        Calendar calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String curTime = String.format(Locale.CHINA, "%02d%02d", hour, minute);

        initCulturalCenter();
        // openTime closeTime 只有小时、分钟字段
        String openTime = mCulturalCenter.getOpenTime();
        String closeTime = mCulturalCenter.getCloseTime();

        // An equal time still counts as the opening phase, so a punch at exactly the open time is
        // on time.
        if (curTime.compareTo(openTime) <= 0) { // 开门打卡阶段
            statusView.setText("开门打卡");
            punchStatus |= STATUS_OPEN;
            String openClose = parseOpenCloseTime("开门时间", openTime);
            openCloseTimeView.setText(openClose);

            return !isOpenPunched;

        } else {

            int closeResult = curTime.compareTo(closeTime);

            // Before closing time with no opening punch yet, the opening punch is still offered
            // but marked late.
            if (closeResult < 0 && !isOpenPunched) {
                statusView.setText("开门打卡");
                punchStatus |= STATUS_OPEN;
                punchStatus |= STATUS_UNUSUAL;
                String openClose = parseOpenCloseTime("开门时间", openTime);
                openCloseTimeView.setText(openClose);
                return true;
            }

            statusView.setText("关门打卡");
            punchStatus |= STATUS_CLOSE;

            // A closing punch before close time is early, so it is marked unusual; at or after
            // close time it is not.
            if (closeResult < 0) {
                punchStatus |= STATUS_UNUSUAL;
            }

            String openClose = parseOpenCloseTime("关门时间", closeTime);
            openCloseTimeView.setText(openClose);

            return !isClosePunched;
        }
    }

    /**
     * Turns an HHmm config time into label text, e.g. status 开门时间 with 0900 gives 开门时间  09:00:00;
     * if parsing fails the label becomes empty instead of showing the raw value.
     */
    private String parseOpenCloseTime(String status, String openCloseTime) {

        SimpleDateFormat sdf = new SimpleDateFormat(PATTERN_CULTURAL_CENTER_TIME, Locale.CHINA);
        String format = "";
        try {
            Date parse = sdf.parse(openCloseTime);
            // The same formatter is switched to the display pattern so the parsed time is written
            // back with seconds.
            sdf.applyPattern(PATTERN_DISPLAY);
            openCloseTime = sdf.format(parse);
            format = String.format(Locale.CHINA, "%s  %s", status, openCloseTime);
        } catch (Exception ignore) {
        }
        return format;
    }


    private void initLocation() {
        // Registers this activity as listener so each fix reaches onLocation.
        locationHelper = new LocationHelper(this, LocationHelper.moreTimeOption(1000));
        locationHelper.addListener(this);
    }

    @Override
    public void onLocation(BDLocation location) {
        int locType = location.getLocType();
        // Only location types 61 and 161 count as a usable fix; any other type clears
        // isLocationSuccess but leaves the last coordinates and address in place.
        if (locType == 61 || locType == 161) {
            isLocationSuccess = true;

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            String district = location.getDistrict();
            String address = location.getAddrStr();

            districtView.setText(district);
            addressView.setText(address);

            this.latitude = latitude;
            this.longitude = longitude;
            this.locationAddress = address;

        } else {
            isLocationSuccess = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location runs from onStart to onStop, so it only updates while the screen is visible.
        if (locationHelper != null) {
            locationHelper.startLocation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.clear();
        }
        // Open dialogs are dismissed here so neither window outlives the activity.
        if (unusualDialog != null && unusualDialog.isShowing()) {
            unusualDialog.dismiss();
        }
        if (unusualNotice != null && unusualNotice.isShowing()) {
            unusualNotice.dismiss();
        }
    }


    /**
     * Fetches the punch record for this staff and centre and redraws from it; called on create and
     * again after every punch response that reaches onSuccess.
     */
    private void getPunchedRecord() {

        if (pd != null && !pd.isShowing()) {
            pd.show();
        }

        Map<String, Object> params = new HashMap<>();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        params.put("wanggyid", staff.getId());
        params.put("wenhzhxid", staff.getWenhzhxId());

        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl("https://203.0.113.10:1443/rest/wenhfwzhxdk/getdkjl")
                .setParams(params)
                .build();


        finalOkGo.request(okBase, new Callback<PunchClockRecordBean>() {
            @Override
            public void onSuccess(final PunchClockRecordBean record) {

                // The server's flags replace the provisional not-punched display drawn in init.
                setPunchDisplay(record.isOpenPunched(), record.isClosePunched());

                DateFormat format = new SimpleDateFormat(PATTERN_SERVER_TIME, Locale.CHINA);


                StringBuilder durationString = new StringBuilder();

                String openTime = record.getOpenTime();
                // Stays 0 when the open time is missing or unparsable, which suppresses the
                // duration below.
                long openTimeStamp = 0;
                if (!TextUtils.isEmpty(openTime)) {
                    try {
                        openTimeStamp = format.parse(openTime).getTime();
                    } catch (Exception ignore) {
                    }
                }

                String closeTime = record.getEndTime();
                if (!TextUtils.isEmpty(closeTime)) {
                    try {
                        Date closeRecordTime = format.parse(closeTime);
                        if (openTimeStamp > 0) {
                            // Milliseconds between the two records become whole seconds; e.g.
                            // opened at 09:00:00 and closed at 17:30:00 the same day gives 30600
                            // s, so 8 hours and (30600 % 3600) / 60 = 30 minutes, shown as
                            // 08小时30分钟.
                            int duration = (int) (closeRecordTime.getTime() - openTimeStamp) / 1000;
                            int hours = duration / 3600;
                            int minutes = (duration % 3600) / 60;

                            durationString.append(String.format(Locale.CHINA, "服务时长：%02d小时%02d分钟", hours, minutes));
                        }
                    } catch (Exception ignore) {
                    }
                }

                // Without both times the duration view keeps whatever text it already had.
                if (durationString.length() > 0) {
                    durationView.setText(durationString.toString());
                }

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public void onNoSuccess(String errorMsg) {
                super.onNoSuccess(errorMsg);
                // Both failure paths only dismiss pd and show a toast; the punch display keeps the
                // provisional state drawn in init.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                ToastUtils.showShortToast("数据解析错误");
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
     * Posts a punch with the staff ids and the last stored coordinates and address; the punch kind
     * isn't sent, and only the local punchStatus decides the message shown afterwards.
     */
    private void beginPunch() {

        if (pd != null && !pd.isShowing()) {
            pd.show();
        }

        Map<String, Object> params = new HashMap<>();
        Staff staff = ProjectNameApp.getInstance().getStaff();
        params.put("clientStaffId", staff.getId());
        params.put("whfwzhxId", staff.getWenhzhxId());
        params.put("lng", longitude);
        params.put("lat", latitude);
        params.put("zuobdzh", locationAddress);

        OkBase okBase = new OkBase.Builder()
                .setRequestType("post")
                .setRequestUrl("https://203.0.113.10:1443/rest/wenhfwzhxdk/action")
                .setParams(params)
                .build();

        finalOkGo.request(okBase, new Callback<PunchClockResponseBean>() {
            @Override
            public void onSuccess(final PunchClockResponseBean response) {

                if (response.isSuccess()) {

                    // Locks the button and freezes the TextClock's current text as the punched
                    // time until the next redraw.
                    PreviewInjector.disableView(punchLayout);
                    punchLayout.setBackground(getResources().getDrawable(R.mipmap.punsh_bg2));

                    punchedTimeView.setText(clockView.getText());
                    clockView.setVisibility(View.GONE);
                    punchedTimeView.setVisibility(View.VISIBLE);

                    String msg;
                    // Open is tested before close, so the message follows the phase
                    // judgeAndSetPunchRange last chose.
                    if ((punchStatus & STATUS_OPEN) == STATUS_OPEN) {
                        msg = "开门已打卡";
                    } else if ((punchStatus & STATUS_CLOSE) == STATUS_CLOSE) {
                        msg = "关门已打卡";
                    } else {
                        msg = "已打卡";
                    }

                    statusView.setText(msg);

                    // A punch flagged unusual gets a dialog titled with the message instead of a
                    // short toast.
                    if ((punchStatus & STATUS_UNUSUAL) == STATUS_UNUSUAL) {
                        showUnusualDialog(msg);
                    } else {
                        ToastUtils.showShortToast(msg);
                    }

                } else {
                    String msg = response.getMsg();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShortToast(msg);
                    } else {
                        ToastUtils.showShortToast("打卡失败");
                    }
                    // A rejected punch redraws as if nothing were punched; the record refresh
                    // below then restores the real flags.
                    setPunchDisplay();
                }

                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                // Refreshes from the server after either outcome so the display and duration match
                // the stored record.
                getPunchedRecord();
            }

            @Override
            public void onNoSuccess(String errorMsg) {
                super.onNoSuccess(errorMsg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }

                ToastUtils.showShortToast("数据解析错误");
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
     * Builds a fresh dialog on each call and keeps only the latest in unusualDialog, which
     * onDestroy dismisses if it is still open.
     */
    private void showUnusualDialog(String msg) {
        unusualDialog = new MaterialDialog.Builder(this)
                .title(msg)
                .positiveText("确定")
                .content("打卡时间异常")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();

        unusualDialog.getTitleView().setTextSize(14);
        TextView contentView = unusualDialog.getContentView();
        if (contentView != null) {
            contentView.setTextSize(18);
        }
        unusualDialog.show();
    }

    /**
     * Handles taps on the punch layout: it needs a successful fix, nonzero coordinates and an
     * address, then checks the distance to the centre before punching, asking for confirmation
     * first when the phase is unusual.
     */
    public void onViewClicked() {

        // Without a fix it restarts or recreates location, tells the user whether GPS is off or
        // the position is still loading, and stops there.
        if (!isLocationSuccess) {
            if (locationHelper != null) {
                if (!locationHelper.isStarted()) {
                    locationHelper.startLocation();
                }
            } else {
                initLocation();
            }

            if (!LocationHelper.isOpenGPS(this)){
                ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            } else {
                ToastUtils.showLongToast("正在获取位置信息请稍后");
            }
            return;
        }

        // A fix can be marked successful yet still lack coordinates or an address, so those are
        // checked separately.
        if (latitude != 0.0 && longitude != 0.0 && !TextUtils.isEmpty(locationAddress)) {


            initCulturalCenter();

            int culturalCenterRange = mCulturalCenter.getRange();

            double cultureLongitude;
            double cultureLatitude;
            String longitude = mCulturalCenter.getLongitude();
            String latitude = mCulturalCenter.getLatitude();

            // The centre's coordinates come from config as strings; one that fails to parse aborts
            // with 打卡信息错误 instead of punching.
            try {
                cultureLongitude = Double.parseDouble(longitude);
                cultureLatitude = Double.parseDouble(latitude);

                LatLng cultureLatLng = new LatLng(cultureLatitude, cultureLongitude);
                LatLng curLatLng = new LatLng(this.latitude, this.longitude);

                // The distance is compared with the configured range: with range 200, a distance
                // of 250.3 is rejected with 请在文化中心打卡, while exactly 200 is allowed.
                double distance = DistanceUtil.getDistance(cultureLatLng, curLatLng);

                if (distance > culturalCenterRange) {
                    ToastUtils.showShortToast("请在文化中心打卡");
                    return;
                }

            } catch (Exception e) {
                ToastUtils.showLongToast("打卡信息错误");
                return;
            }

            // Late or early punches need the user to confirm before beginPunch runs; normal ones
            // post at once.
            if ((punchStatus & STATUS_UNUSUAL) == STATUS_UNUSUAL) {
                showUnusualNotice();
            } else {
                beginPunch();
            }

        } else {

            if (!LocationHelper.isOpenGPS(this)){
                ToastUtils.showLongToast("无法定位事件发生位置，请打开手机GPS定位功能！");
            } else {
                ToastUtils.showLongToast("正在获取位置信息请稍后");
            }
        }
    }

    /**
     * Builds the confirmation once and reuses it; the positive button dismisses it and starts
     * beginPunch, and the isShowing check keeps a second tap from showing it again.
     */
    private void showUnusualNotice() {
        if (unusualNotice == null) {
            unusualNotice = new MaterialDialog.Builder(this)
                    .positiveText("确定")
                    .negativeText("取消")
                    .content("打卡时间异常，是否继续？")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            beginPunch();
                        }
                    }).build();

            TextView contentView = unusualNotice.getContentView();
            if (contentView != null) {
                contentView.setTextSize(18);
            }
        }
        if (!unusualNotice.isShowing()) {
            unusualNotice.show();
        }
    }
}
