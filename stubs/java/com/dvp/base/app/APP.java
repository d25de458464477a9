// Stand-in for the com.dvp.base library (the maker's base library, not served): the Application base.
package com.dvp.base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dvp.base.config.AppConfig;

/** Keeps the running instance, the app's config store and the list of live activities. */
public class APP extends Application {

    private static APP instance;

    private AppConfig appConfig;
    private final AppManager appManager = new AppManager();

    public static APP getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                appManager.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                appManager.removeActivity(activity);
            }
        });
    }

    public synchronized AppConfig getAppConfig() {
        if (appConfig == null) {
            appConfig = new AppConfig(getApplicationContext() != null ? getApplicationContext() : this);
        }
        return appConfig;
    }

    public AppManager getAppManager() {
        return appManager;
    }

    /** Finishes every live activity; with killProcess the process ends too. */
    public void exitApp(boolean killProcess) {
        appManager.finishAllActivity();
        if (killProcess) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
