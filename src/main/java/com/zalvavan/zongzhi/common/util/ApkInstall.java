/*
 * Launches the system installer for an APK file from an Activity, Fragment or Service. On Android
 * 8.0 and later it first checks the permission to install unknown-source apps. If an activity is
 * present, it shows a dialog that opens that settings page for a result. Otherwise it opens the
 * page directly. The host must forward onActivityResult, which reruns installAPK with the saved
 * path. Results go to an optional callback: true means only that the installer screen started. The
 * host should call finish when it is torn down so a showing dialog is dismissed.
 */
package com.zalvavan.zongzhi.common.util;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;

import java.io.File;

/**
 * Apk 安装工具
 *
 */

public class ApkInstall {
    /**
     * Request code for the settings page; onActivityResult only reacts to this value.
     */
    public final static int CODE_INSTALL_PERMISSION = 6001;
    private final static String TAG = "ApkInstall";
    /**
     * Each constructor fills the fields for its host type and leaves the rest null. A Fragment
     * host fills both mFragment and mActivity.
     */
    private final Context mContext;
    private final Activity mActivity;
    private final Fragment mFragment;
    private final Service mService;
    private MaterialDialog unknownPermissionDialog;
    /**
     * Kept so the retry after the settings page can reinstall the same file.
     */
    private String mApkPath;
    private InstallCallback callback;

    public ApkInstall(Activity activity) {
        mContext = activity;
        mActivity = activity;
        mFragment = null;
        mService = null;
    }

    public ApkInstall(Fragment fragment) {
        // Context and activity are captured once, so the fragment should be attached at this
        // point; Fragment.getContext() returns null when it is not.
        mContext = fragment.getContext();
        mFragment = fragment;
        mActivity = fragment.getActivity();
        mService = null;
    }

    public ApkInstall(Service service) {
        mContext = service;
        mFragment = null;
        mActivity = null;
        mService = service;
    }

    /**
     * 安装apk
     *
     * @param apkPath apk文件路径
     */
    public void installAPK(String apkPath) {
        // Stored before the permission check so onActivityResult can retry even when this call
        // stops early.
        mApkPath = apkPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0要处理允许安装未知来源应用的权限
            if (!checkAndExecInstallPermission(mContext.getPackageManager())) {
                Logger.t(TAG).e("没有安装未知来源应用权限, 正在请求");
                Uri packageURi = Uri.parse("package:" + mContext.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURi);
                // A Service has no task of its own, so an activity started from it needs a new
                // task.
                if (mService != null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With an activity, the dialog shown by the check leads to settings instead.
                // Without one, the settings page opens directly. Either way this call ends without
                // invoking the callback.
                if (mActivity == null) startActivity(intent);
                return;
            }
        }

        File apkFile = new File(apkPath);
        // A missing file reports false to the callback and launches nothing.
        if (!apkFile.exists()) {
            Logger.t(TAG).e("apk文件不存在");
            if (callback != null) callback.installed(false);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Set unconditionally because the starting context may be a Service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//适配Android 7.0的FileProvider
            Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }

        try {
            startActivity(intent);
            if (callback != null) callback.installed(true);
        } catch (Exception e) {
            Logger.e(e, "打开Apk安装界面失败");
            if (callback != null) callback.installed(false);
        }
    }

    /**
     * 检测是否拥有安装权限, 是否开启允许安装位置应用权限
     */
    private boolean checkAndExecInstallPermission(PackageManager packageManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!packageManager.canRequestPackageInstalls()) {
                // Besides returning the result, this check shows the permission dialog when an
                // activity is available.
                if (mActivity != null) showUnknownPermissionDialog();
                return false;
            }
        }
        return true;
    }

    /*打开安装权限设置页*/
    private void openInstallPermissionSettingPage() {
        Uri packageURi = Uri.parse("package:" + mContext.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURi);
        // The result returns through the host's onActivityResult with CODE_INSTALL_PERMISSION,
        // which triggers the retry.
        startActivityForResult(intent, CODE_INSTALL_PERMISSION);
    }

    /*显示没有安装权限对话框*/
    private void showUnknownPermissionDialog() {
        if (mActivity == null) return;
        // Built once and reused, and the isShowing check below prevents stacking a second copy.
        if (unknownPermissionDialog == null) {
            unknownPermissionDialog = new MaterialDialog.Builder(mActivity)
                    .title("安装权限")
                    .cancelable(false).canceledOnTouchOutside(false)
                    .content("安装应用需要打开安装未知来源应用权限，请去设置中开启权限")
                    .positiveText(R.string.ok_str)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                openInstallPermissionSettingPage();
                            }
                        }
                    })
                    .cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (callback != null) callback.installed(false);
                        }
                    })
                    .build();
        }
        if (!unknownPermissionDialog.isShowing()) {
            unknownPermissionDialog.show();
        }
    }

    private void startActivity(Intent intent) {
        // A Fragment host is tried first so the fragment itself receives any result. With none of
        // the three hosts set, nothing starts.
        if (mFragment != null) mFragment.startActivity(intent);
        else if (mActivity != null) mActivity.startActivity(intent);
        else if (mService != null) mService.startActivity(intent);
    }

    private void startActivityForResult(Intent intent, int requestCode) {
        if (mFragment != null) mFragment.startActivityForResult(intent, requestCode);
        else if (mActivity != null) mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns true only for CODE_INSTALL_PERMISSION so the host knows the result was consumed. The
     * retry repeats the full check, so if the permission is still off the dialog appears again.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean needResult = false;
        switch (requestCode) {
            case CODE_INSTALL_PERMISSION://打开系统安装权限设置返回
                //重新执行安装
                installAPK(mApkPath);
                needResult = true;
                break;
        }
        return needResult;
    }

    public void finish() {
        // Dismissing here keeps a showing dialog from outliving its activity's window.
        if (unknownPermissionDialog != null && unknownPermissionDialog.isShowing()) {
            unknownPermissionDialog.dismiss();
        }
    }

    /**
     * Optional; every notification is skipped when it is null.
     */
    public void setInstallCallback(InstallCallback callback) {
        this.callback = callback;
    }

    public interface InstallCallback {
        /*安装完成回调(false:安装失败　true: 安装完成), 这只是安装结束, 但不知道是否安装成功*/
        void installed(boolean installSuccess);
    }
}
