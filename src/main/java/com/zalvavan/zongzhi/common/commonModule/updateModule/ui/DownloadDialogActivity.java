/*
 * Shows a dialog-like screen that reads the version extra, sets up the cancel button and
 * installer, and starts the download at once. Progress callbacks update the bar and texts, and
 * success hands the saved file to ApkInstall, whose callback closes the screen. The mandatory flag
 * hides the cancel button and swallows the back key. Each download callback returns early once the
 * screen is finishing, so late results leave a closing screen's views alone.
 */
package com.zalvavan.zongzhi.common.commonModule.updateModule.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.zalvavan.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.zalvavan.zongzhi.common.commonModule.updateModule.domain.ClientVersion;
import com.zalvavan.zongzhi.common.commonModule.updateModule.view.NumberProgressBar;
import com.zalvavan.zongzhi.common.ui.activity.CommonActivity;
import com.zalvavan.zongzhi.common.util.ApkInstall;
import com.zalvavan.zongzhi.common.util.ToastUtils;
import com.zalvavan.zongzhi.packageModule.ui.activity.CommonHomeActivity;

import java.io.File;
import java.util.Locale;

/**
 * Downloads the APK of the version in the extra "cv" into the app's download folder, showing the
 * progress and speed, and then installs it. A mandatory update cannot be cancelled.
 */
public class DownloadDialogActivity extends CommonActivity {

    LinearLayout downloadLl;
    TextView downloadCancelBtn;
    ImageView downloadWifiIndicatorIv;
    TextView downloadCompletionTv;
    TextView downloadSpeedTv;
    NumberProgressBar downloadProgressPb;

    private ClientVersion cv;
    private boolean isForce;
    private ApkInstall mApkInstall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_module_activity_download_dialog);
        ButterKnife.bind(this);
        // Touching outside the window does not close it; the screen ends through the cancel
        // button, the back key, a failure or the installer's result.
        setFinishOnTouchOutside(false);

        cv = (ClientVersion) getIntent().getSerializableExtra("cv");
        // Without a version there is nothing to download, so the screen closes before any view is
        // set up.
        if (cv == null) {
            finish();
            return;
        }
        // Anything but exactly "0" counts as mandatory, so "1", "" and null all make isForce true.
        isForce = !"0".equals(cv.getIsMandatory());

        // The type is the config string kept by NetworkStateService; the indicator shows for any
        // value but "wifi", including "mobile", "none" and the empty default.
        if ("wifi".equals(ProjectNameApp.getInstance().getAppConfig().getString("netType", ""))) {
            downloadWifiIndicatorIv.setVisibility(View.GONE);
        } else {
            downloadWifiIndicatorIv.setVisibility(View.VISIBLE);
        }
        downloadCancelBtn.setVisibility(isForce ? View.GONE : View.VISIBLE);
        downloadCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mApkInstall = new ApkInstall(this);
        mApkInstall.setInstallCallback(new ApkInstall.InstallCallback() {
            @Override
            public void installed(boolean result) {
                finish();
            }
        });

        downloadProgressPb.setMax(100);
        downloadProgressPb.setProgress(0);
        startDownload();
    }

    private void startDownload() {
        // The APK goes into a "zz" folder under CommonHomeActivity.filename; mkdirs returning
        // false because the folder already exists is ignored.
        File dir = new File(CommonHomeActivity.filename, "zz");
        dir.mkdirs();
        OkBase okBase = new OkBase.Builder()
                .setRequestType("downloadFile")
                .setRequestUrl(cv.getUrl())
                .build();
        finalOkGo.download(okBase, dir.getAbsolutePath(), cv.getApkName(), new Callback<File>() {
            @Override
            public void onSuccess(File file) {
                if (isFinishing()) {
                    return;
                }
                downloadProgressPb.setProgress(100);
                downloadCompletionTv.setText("下载完成");
                mApkInstall.installAPK(file.getAbsolutePath());
            }

            @Override
            public void onDownloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                if (isFinishing()) {
                    return;
                }
                // The fraction 0..1 becomes a percentage, e.g. 0.375 gives 37, and setProgress
                // clamps it to 0..100.
                downloadProgressPb.setProgress((int) (progress * 100));
                downloadCompletionTv.setText(String.format(Locale.CHINA, "%dKB/%dKB", currentSize, Math.max(totalSize, 0)));
                // Integer division by 1024 drops the remainder, e.g. 51200 becomes "50KB/s".
                downloadSpeedTv.setText(String.format(Locale.CHINA, "%dKB/s", networkSpeed / 1024));
            }

            @Override
            public void onFailed(ErrorInfo e) {
                if (isFinishing()) {
                    return;
                }
                // A null error still gives a toast, with nothing after the prefix.
                ToastUtils.showShortToast("下载失败：" + (e == null ? "" : e.getMsg()));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // ApkInstall sees the result first; only results it does not claim go on to the base
        // class.
        if (!mApkInstall.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A mandatory update cannot be left with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK && isForce) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
