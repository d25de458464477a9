// Stand-in for the JPush SDK (cn.jpush, not served): the wake-up receiver base. Nothing wakes the app here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class WakedResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onWake(Context context, int wakeType) {
    }
}
