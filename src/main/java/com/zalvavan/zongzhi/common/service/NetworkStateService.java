package com.zalvavan.zongzhi.common.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.zalvavan.zongzhi.common.ProjectNameApp;

/**
 * Started by the application. Follows connectivity changes and keeps the current network type
 * ("wifi", "mobile" or "none") in the config string "netType", which the update dialog reads to
 * decide whether to offer a download without asking about mobile data.
 */
public class NetworkStateService extends Service {

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                saveNetType();
            }
        }
    };

    private boolean mRegistered;

    @Override
    public void onCreate() {
        super.onCreate();
        saveNetType();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
        mRegistered = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        saveNetType();
        return START_STICKY;
    }

    private void saveNetType() {
        ProjectNameApp app = ProjectNameApp.getInstance();
        if (app == null || app.getAppConfig() == null) {
            return;
        }
        app.getAppConfig().setString("netType", NetWorkUtils.getNetworkType(this));
    }

    @Override
    public void onDestroy() {
        if (mRegistered) {
            unregisterReceiver(mReceiver);
            mRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
