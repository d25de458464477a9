/*
 * Launch screen that clears push notifications, checks the network and requests runtime
 * permissions, then after a two-second delay retries login with the staff record the application
 * stored. Control goes from onCreate to init, through the permission callback to a delayed
 * WHAT_LOGIN message, and on to login. login either opens the login page or hands credentials to
 * LoginPresenter, which reports back through onLoginStart, onLoginResponse or onLoginFailure; the
 * response and failure paths both end by finishing this screen. With no network at either check, a
 * blocking dialog offers the settings page and then finishes.
 */
package com.zalvavan.zongzhi.main.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.service.NetWorkUtils;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.util.OtherUtils;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.main.util.DeleteFileUtil;
import com.zalvavan.zongzhi.main.util.LoginPresenter;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;
import com.zalvavan.zongzhi.setting.ui.activity.PasswordChangeActivity;

import java.io.File;

public class SplashActivity extends CommonActivity implements LoginPresenter.LoginCallback {

    /**
     * Milliseconds between permissions being granted and the login attempt.
     */
    private static final int DELAY = 2000;

    private static final int WHAT_LOGIN = 1001;

    /**
     * Permission set requested in init; if the callback reports no permission, the activity
     * finishes without logging in.
     */
    public static final String[] PERMISSIONS2 = new String[]{
            Manifest.permission.RECORD_AUDIO,

            Manifest.permission.CAMERA,

            Manifest.permission.VIBRATE,

            Manifest.permission.ACCESS_FINE_LOCATION,

            Manifest.permission.READ_PHONE_STATE,

            Manifest.permission.READ_EXTERNAL_STORAGE,

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    private MaterialDialog mNoNetworkDialog;

    /**
     * Bound to the UI thread's looper because the activity is constructed there, so login runs on
     * the UI thread; onDestroy clears pending messages.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_LOGIN:
                    login();
                    break;
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        setContentView(R.layout.activity_splash);
        Intent mIntent = getIntent();
        // When an existing task is resumed, this activity arrives with
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT; finishing here shows the screen already on top instead
        // of repeating the push shutdown and auto-login.
        if ((mIntent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {

            finish();
            return;
        }

        stopJPush();

        init();
    }

    private void init() {

        if (!NetWorkUtils.isNetworkConnected(this)) {
            showNoNetworkDialog();
        } else {
            performCodeWithPermission(getResources().getString(R.string.my_app_name) + "App请求访问权限",
                    new PermissionCallback() {
                        @Override
                        public void hasPermission() {
                            // Delayed so the splash stays up for DELAY ms; if the activity is
                            // destroyed first, onDestroy removes the message and login never runs.
                            mHandler.sendEmptyMessageDelayed(WHAT_LOGIN, DELAY);
                        }
                        @Override
                        public void noPermission() {
                            finish();
                        }
                    },
                    PERMISSIONS2);
        }


    }

    /**
     * 初始化数据
     */
    private void initData() {
        ProjectNameApp.getInstance().getAppConfig().setString("Tag", "null");
        ProjectNameApp.getInstance().getAppConfig().setString("shengchengTime", "0");
        /**删除sd卡上 小文件*/
        if (!ProjectNameApp.getInstance().getAppConfig().getString("isDelete", "0").equals("1")) {
            DeleteFileUtil.delete(Environment.getExternalStorageDirectory() + File.separator + "jcgv");
            //语音文件
            DeleteFileUtil.delete(Environment.getExternalStorageDirectory() + File.separator + "zz_jg.mp3");
            DeleteFileUtil.delete(Environment.getExternalStorageDirectory() + File.separator + "zz.mp3");
            DeleteFileUtil.delete(Environment.getExternalStorageDirectory() + File.separator + "zz.mp4");
            DeleteFileUtil.delete(Environment.getExternalStorageDirectory() + File.separator + "zz_jieguo.mp4");

            File file = new File("" + Environment.getExternalStorageDirectory());
            File[] files = file.listFiles();
            if (files != null && files.length >= 1) {
                String fileName;
                for (File f : files) {
                    fileName = f.getName();
                    if (fileName.contains("zz_jieguo.mp4") || fileName.contains("zz.mp4")) {
                        DeleteFileUtil.delete(f.getPath());
                    }
                }
            }

        }

    }

    /**
     * 开启登录
     */
    public void login() {
        // Checked again because the network may have dropped during the delay since init.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            showNoNetworkDialog();
        } else {
            Staff staff = ProjectNameApp.getInstance().getStaff();
            if (staff != null) {
                String id      = staff.getId();
                String pwd     = staff.getPassword();
                String auth    = staff.getAccess_token();
                // Id, password and access token must all be non-empty to attempt auto-login; any
                // empty one sends the user to the login page.
                if (TextUtils.isEmpty(id)||TextUtils.isEmpty(pwd)||TextUtils.isEmpty(auth)) {
                    startLoginPageAndFinish();
                } else {
                    // The presenter gets the application context and this activity as its
                    // callback, so its results arrive at the onLogin methods below.
                    LoginPresenter presenter = LoginPresenter.getInstance(
                            getApplicationContext(), finalOkGo, SplashActivity.this);
                    // Signs in with the login name, not the id checked above.
                    presenter.autoLogin(staff.getLoginName(), pwd);
                }
            } else {
                startLoginPageAndFinish();
            }
        }

    }


    private void showNoNetworkDialog() {
        // The dialog cannot be dismissed with back or an outside touch, so the user must choose;
        // either button finishes this activity, and the positive one launches settings first.
        mNoNetworkDialog = new MaterialDialog.Builder(SplashActivity.this)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .title(getString(R.string.tips_str))
                .content("暂无网络")
                .negativeText("不开启")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .positiveText("去设置")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        openWirelessSettingPage();
                        finish();
                    }
                })
                .show();
    }

    private void openWirelessSettingPage() {
        try {
            Intent intent;
            // Build.VERSION.SDK is the API level as a string; above level 10 the standard
            // wireless-settings action is used, otherwise the settings component is targeted by
            // class name.
            if (Integer.valueOf(Build.VERSION.SDK) > 10) {
                intent = new Intent(
                        Settings.ACTION_WIRELESS_SETTINGS);
            } else {
                intent = new Intent();
                ComponentName comp = new ComponentName(
                        "com.android.settings",
                        "com.android.settings.WirelessSettings");
                intent.setComponent(comp);
                intent.setAction("android.intent.action.VIEW");
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        // Keys other than back are reported unhandled without passing them to the superclass.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        // Dismissing a still-visible dialog before the window goes away keeps it from leaking past
        // the activity.
        if (mNoNetworkDialog != null && mNoNetworkDialog.isShowing()) {
            mNoNetworkDialog.dismiss();
        }
    }

    private void startLoginPageAndFinish() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onLoginStart() {
        // Shows the inherited progress dialog only if it exists and is hidden, so repeated start
        // calls do not show it twice.
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }
    }

    @Override
    public void onLoginResponse(Staff staff) {
        String password = staff.getPassword();
        // Opens the home screen only when the returned password is non-empty and
        // OtherUtils.isWeakPassword returns true for it; every other case shows a long toast and
        // opens the password-change screen.
        if (!TextUtils.isEmpty(password) && OtherUtils.isWeakPassword(password)) {
            Intent intent = new Intent(SplashActivity.this, CommonHomeActivity.class);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            startActivity(intent);
        } else {
            ToastUtils.showLongToast("系统检测弱口令密码，请修改密码！");
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            startActivity(PasswordChangeActivity.class);
        }

        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        finish();
    }

    @Override
    public void onLoginFailure(String errorMessage) {
        ToastUtils.showShortToast(errorMessage);
        // Overwrites the stored staff with one whose refresh token, password, id and login name
        // are empty; for example, on the next launch the empty id makes login open the login page
        // directly.
        Staff staff = new Staff();
        staff.setRefresh_token("");
        staff.setPassword("");
        staff.setId("");
        staff.setLoginName("");
        ProjectNameApp.getInstance().updateStaff(staff);
        try {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        } catch (Exception e) {
        } finally {
            // Clearing pd in finally, even if dismiss throws, makes later onLoginStart calls skip
            // the dialog.
            pd = null;
        }
        startLoginPageAndFinish();
    }

    /**
     * 关闭极光推送
     */
    private void stopJPush() {
        // Push is stopped only when it is not already stopped; notifications are cleared on every
        // launch either way.
        if (!JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.stopPush(getApplicationContext());
        }
        // 清除通知栏所有通知
        JPushInterface.clearAllNotifications(SplashActivity.this);
        JPushInterface.clearLocalNotifications(SplashActivity.this);
    }

}
