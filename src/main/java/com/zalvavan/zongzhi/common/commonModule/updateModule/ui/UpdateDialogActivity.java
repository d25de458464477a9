/*
 * Shows an update prompt built from a ClientVersion and an optional downloaded file, both passed
 * in the launching Intent. onCreate binds the views, then init reads the extras, sets up
 * installation and listeners, and hides the dismiss controls for a mandatory update. Each click
 * goes through the AspectListener aspect by way of a ClickClosure. Once the aspect proceeds,
 * handleClick acts: after storage permission it installs the existing file or starts a download,
 * or it ignores this version, or it closes. handleClick also reads the checkbox state kept in
 * isIgnore, and pressing back on a mandatory update exits the app.
 */
package com.zalvavan.zongzhi.common.commonModule.updateModule.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.updateModule.domain.ClientVersion;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.util.ApkInstall;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UpdateDialogActivity extends CommonActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    // onClick 的切入点，点击事件交由 AspectListener 切面处理
    private static final JoinPoint.StaticPart CLICK_JOIN_POINT;

    static {
        // Built once when the class loads; describes onClick(View) so that every click's JoinPoint
        // carries this method signature.
        Factory factory = new Factory("UpdateDialogActivity.java", UpdateDialogActivity.class);
        CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvavan.zongzhi.common.commonModule.updateModule.ui.UpdateDialogActivity",
                        "android.view.View", "v", "", "void"), 85);
    }

    LinearLayout updateLl;
    TextView updateOkBtn;
    TextView updateCancelBtn;
    Button updateIgnoreBtn;
    CheckBox updateCheckCb;
    TextView updateContentTv;
    ImageView updateWifiIndicatorIv;

    /**
     * Mirrors the checkbox; handleClick reads it after its switch.
     */
    private boolean isIgnore = false;
    /**
     * Set in init; true unless the version's isMandatory value is exactly "0".
     */
    private boolean isForce;

    ClientVersion cv;
    /**
     * Stays null when the Intent has no "file" extra, which makes the OK button download instead
     * of install.
     */
    File apkFile = null;
    ApkInstall mApkInstall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_module_activity_update_dialog);
        // Binding must come before init, which uses the bound view fields straight away.
        ButterKnife.bind(this);
        init();

        //判断是否有安装未知来源应用的权限
        if (Build.VERSION.SDK_INT >= 26) {
            if(!getPackageManager().canRequestPackageInstalls()) {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isForce && ProjectNameApp.getInstance().getAppManager()!=null){//当返回键被点击，并且这是一个强制更新，那么直接退出应用程序
                ProjectNameApp.getInstance().exitApp(false);
            }
        }
        // Runs for every key, so back on a non-mandatory update still gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ApkInstall gets first claim on the result; the default handling runs only when it
        // returns false.
        if(!mApkInstall.onActivityResult(requestCode,resultCode,data)){
            super.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean isChecked){
        isIgnore = isChecked;
    }

    @Override
    public void onClick(View v) {
        try {
            // Packs activity, view and join point in the order ClickClosure.run unpacks them; the
            // aspect decides whether handleClick runs.
            JoinPoint point = Factory.makeJP(CLICK_JOIN_POINT, this, this, v);
            Object[] state = {this, v, point};
            AspectListener.aspectOf().onClickListener(new ClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Lets any throwable from the aspect leave onClick unchanged, checked ones included.
            throw rethrow(t);
        }
    }

    /**
     * Static, so the closure can call it with the activity passed in explicitly.
     */
    static final void handleClick(final UpdateDialogActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.update_ok_btn:
                String message = activity.getResources().getString(R.string.my_app_name)+"App请求文件存储权限";
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                activity.performCodeWithPermission(message, new PermissionCallback() {
                    @Override
                    public void hasPermission() {
                        // An existing file is installed directly, and the activity then closes
                        // through the install callback set in init; otherwise the download starts
                        // and the dialog closes at once.
                        if (activity.apkFile != null && activity.apkFile.exists()) {
                            activity.mApkInstall.installAPK(activity.apkFile.getAbsolutePath());
                        } else {
                            UpdateAgent.startDownload(activity, activity.cv);
                            activity.finish();
                        }
                    }

                    @Override
                    public void noPermission() {
                        // Denied storage permission just closes the dialog.
                        activity.finish();
                    }
                }, perms);
                break;
            case R.id.update_ignore_btn:
                UpdateAgent.ingoreUpdate(activity.cv);
                activity.finish();
                break;
            case R.id.update_cancel_btn:
                activity.finish();
                break;
        }
        // With the box ticked, any click other than OK also marks the version ignored, so a ticked
        // box never blocks installing; for example, ticked plus cancel calls ingoreUpdate and then
        // finish.
        if (activity.isIgnore && view.getId() != R.id.update_ok_btn) {
            UpdateAgent.ingoreUpdate(activity.cv);
            activity.finish();
        }
    }

    private void init() {
        // cv must be present, because getIsMandatory and getDescription are called on it without a
        // null check.
        cv = (ClientVersion) getIntent().getSerializableExtra("cv");
        String file = getIntent().getStringExtra("file");
        // Example: "0" gives isForce false; "1" or any other string gives true.
        isForce = !cv.getIsMandatory().equals("0");
        // Any "file" extra becomes apkFile whether or not the file exists; existence is checked
        // only when OK is clicked.
        boolean result = file == null ? false : true;
        if (result) {
            apkFile = new File(file);
        }

        mApkInstall = new ApkInstall(this);
        mApkInstall.setInstallCallback(new ApkInstall.InstallCallback() {
            @Override
            public void installed(boolean result) {
                // Closes the dialog whatever the install result was.
                finish();
            }
        });

        updateOkBtn.setOnClickListener(this);
        updateCancelBtn.setOnClickListener(this);
        updateIgnoreBtn.setOnClickListener(this);
        updateCheckCb.setOnCheckedChangeListener(this);

        updateContentTv.requestFocus();
        updateContentTv.setText(cv.getDescription());

        // The indicator shows unless the stored netType equals "wifi"; a missing key reads as
        // empty, so the indicator shows.
        if (ProjectNameApp.getInstance().getAppConfig().getString("netType", "").equals("wifi")) {
            updateWifiIndicatorIv.setVisibility(View.GONE);
        } else {
            updateWifiIndicatorIv.setVisibility(View.VISIBLE);
        }

        if(isForce){// 如果这是一个强制更新..那么取消按钮和不再通知复选框不可见。
            updateCheckCb.setVisibility(View.GONE);
            updateCancelBtn.setVisibility(View.GONE);
        }
    }

    // 原样抛出切面执行中产生的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as-is and no value is ever
        // returned.
        throw (T) thrown;
    }
}
