// Stand-in for the com.dvp.base library (not served): the list of live activities, kept by APP.
package com.dvp.base.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

    private final List<Activity> activities = new ArrayList<>();

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
            activities.clear();
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) activity.finish();
        }
    }
}
