package com.zalvavan.zongzhi.common.commonModule.updateModule.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dvp.base.util.MobileUtil;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.common.commonModule.updateModule.domain.ClientVersion;
import com.zalvavan.zongzhi.common.commonModule.updateModule.util.UpdateModel;
import com.zalvavan.zongzhi.common.util.ToastUtils;

/**
 * Update check and download. autoUpdate asks the server for the newest version; a newer one opens
 * UpdateDialogActivity (unless the user chose to ignore that version and it is not mandatory).
 * When the check was started by the user (config "isTishi" = "Yes") an up-to-date app says so.
 */
public class UpdateAgent {

    private static final String CHECK_UPDATE = "checkUpdate";
    private static final String KEY_IGNORED_VERSION = "ignoreVersion";
    private static final String KEY_MANUAL_CHECK = "isTishi";

    private UpdateAgent() {
    }

    public static void autoUpdate(final Activity activity) {
        final UpdateModel model = new UpdateModel(activity) {
            @Override
            public void OnMessageResponse(String apiCode, String value) {
                if (CHECK_UPDATE.equals(apiCode)) {
                    onVersion(activity, getClientVersion());
                }
            }
        };
        model.checkUpdate(CHECK_UPDATE);
    }

    private static void onVersion(Activity activity, ClientVersion cv) {
        boolean manual = "Yes".equals(ProjectNameApp.getInstance().getAppConfig().getString(KEY_MANUAL_CHECK, ""));
        ProjectNameApp.getInstance().getAppConfig().setString(KEY_MANUAL_CHECK, "No");
        if (activity.isFinishing()) {
            return;
        }
        String current = MobileUtil.getVersionName(activity.getApplicationContext());
        if (cv == null || compareVersion(cv.getVersion(), current) <= 0) {
            if (manual) {
                ToastUtils.showShortToast("当前已是最新版本");
            }
            return;
        }
        boolean mandatory = !"0".equals(cv.getIsMandatory());
        String ignored = ProjectNameApp.getInstance().getAppConfig().getString(KEY_IGNORED_VERSION, "");
        if (!manual && !mandatory && TextUtils.equals(ignored, cv.getVersion())) {
            return;
        }
        Intent intent = new Intent(activity, UpdateDialogActivity.class);
        intent.putExtra("cv", cv);
        activity.startActivity(intent);
    }

    /**
     * Opens the download screen, which downloads the APK and then installs it.
     */
    public static void startDownload(Activity activity, ClientVersion cv) {
        Intent intent = new Intent(activity, DownloadDialogActivity.class);
        intent.putExtra("cv", cv);
        activity.startActivity(intent);
    }

    /**
     * Offers this version no more on automatic checks.
     */
    public static void ingoreUpdate(ClientVersion cv) {
        if (cv == null) {
            return;
        }
        ProjectNameApp.getInstance().getAppConfig().setString(KEY_IGNORED_VERSION, cv.getVersion());
    }

    /**
     * Compares dotted versions by their numbers ("v2.7.4" < "2.7.10"); a missing version is lowest.
     */
    static int compareVersion(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            return TextUtils.isEmpty(b) ? 0 : -1;
        }
        if (TextUtils.isEmpty(b)) {
            return 1;
        }
        String[] pa = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] pb = b.replaceAll("[^0-9.]", "").split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            long va = i < pa.length ? parse(pa[i]) : 0;
            long vb = i < pb.length ? parse(pb[i]) : 0;
            if (va != vb) {
                return va < vb ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parse(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
