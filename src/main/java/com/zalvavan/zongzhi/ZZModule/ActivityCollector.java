package com.zalvavan.zongzhi.ZZModule;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens of a multi-step flow (case handling, password recovery, binding a mobile) so
 * the last step can close them all at once with finishAll().
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
