package com.zalvavan.zongzhi.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvavan.zongzhi.R;

import java.util.List;
import java.util.Locale;

/**
 * Small helpers shared by the screens: review-status icons, the invalid-reason dialog, the soft
 * keyboard, special-task texts and the running-service check.
 */
public class Utils {

    private Utils() {
    }

    /**
     * Review status of a collected record: "0" waiting for review, "1" passed (valid), "2" not
     * passed (invalid). Any other value shows no icon.
     */
    public static void setInspectStatusIcon(ImageView imageView, String status) {
        setInspectStatusIcon2(imageView, status, R.mipmap.inspect_pending, R.mipmap.inspect_passed, R.mipmap.inspect_unpassed);
    }

    /**
     * As setInspectStatusIcon, with the three icons given by the caller.
     */
    public static void setInspectStatusIcon2(ImageView imageView, String status, int pendingRes, int passedRes, int unpassedRes) {
        if (imageView == null) {
            return;
        }
        int res = 0;
        if ("0".equals(status)) {
            res = pendingRes;
        } else if ("1".equals(status)) {
            res = passedRes;
        } else if ("2".equals(status)) {
            res = unpassedRes;
        }
        imageView.setImageResource(res);
    }

    /**
     * Review status of a citizen request, with the same codes as the records.
     */
    public static void setMssqStatusIcon(ImageView imageView, String status) {
        setInspectStatusIcon(imageView, status);
    }

    /**
     * State of an anti-fraud case: "1" not accepted, "2" accepted, "3" handled, "4" to "6"
     * closed.
     */
    public static void setFanZhaStatusIcon(ImageView imageView, String status) {
        if (imageView == null) {
            return;
        }
        int res = 0;
        if ("1".equals(status)) {
            res = R.mipmap.inspect_unprocessed;
        } else if ("2".equals(status)) {
            res = R.mipmap.inspect_processing2;
        } else if ("3".equals(status)) {
            res = R.mipmap.inspect_processed;
        } else if ("4".equals(status) || "5".equals(status) || "6".equals(status)) {
            res = R.mipmap.inspect_settled;
        }
        imageView.setImageResource(res);
    }

    /**
     * The dialog that shows why a reviewer marked a record invalid. The caller shows it.
     */
    public static MaterialDialog createInvalidReasonDialog(Context context, String reason) {
        return new MaterialDialog.Builder(context)
                .title("无效原因")
                .content(TextUtils.isEmpty(reason) ? "" : reason)
                .positiveText("确定")
                .build();
    }

    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Points of a special task: per completion, and for a repeatable task also the upper limit.
     */
    public static String getTemporaryMissionIntegralString(boolean repeat, String integral, String integralLimit) {
        if (repeat) {
            return String.format(Locale.CHINA, "任务积分: %s分/次 (上限%s分)", nullToZero(integral), nullToZero(integralLimit));
        }
        return String.format(Locale.CHINA, "任务积分: %s分", nullToZero(integral));
    }

    /**
     * Kind of a special task from its period type (1 day, 2 week, 3 month, 4 quarter, 5 year) and
     * the number of completions per period; without a period it is a one-off task.
     */
    public static String getTemporaryMissionTypeString(String frequency, String period) {
        String unit;
        if ("1".equals(period)) {
            unit = "天";
        } else if ("2".equals(period)) {
            unit = "周";
        } else if ("3".equals(period)) {
            unit = "月";
        } else if ("4".equals(period)) {
            unit = "季度";
        } else if ("5".equals(period)) {
            unit = "年";
        } else {
            return "一次性任务";
        }
        return String.format(Locale.CHINA, "周期任务(每%s%s次)", unit, nullToZero(frequency));
    }

    /**
     * True when a service with the given class name is running in this app.
     */
    public static boolean isServiceWork(Context context, String serviceName) {
        if (context == null || TextUtils.isEmpty(serviceName)) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(100);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && serviceName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static String nullToZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }
}
