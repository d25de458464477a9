/*
 * Long-running service that keeps the current staff member logged in to Agora RTM as mobile plus
 * "1". onCreate goes foreground on 8.0 and later, logs in, and runs Task every 30 s. It also
 * registers one receiver for connectivity changes and ACTION_CHECK, holds a 30 s wake lock, and
 * starts a keep-alive: AgoraJobService on API 21+, or a 15-minute repeating alarm below that.
 * Every check path ends in checkOnlineAndReLogin. onDestroy shuts the executor, logs out,
 * unregisters the receiver, removes the callback, and cancels the keep-alive.
 */
package com.zalvavan.zongzhi.packageModule.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.main.domain.Staff;
import com.zalvavan.zongzhi.packageModule.util.AgoraManager;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AgoraService extends Service implements AgoraManager.AgoraStatusCallback {

    private static final String TAG = "AgoraService";

    /**
     * 30 000 ms between Task runs. This is a fixed delay, so it counts from the end of one run to
     * the start of the next.
     */
    private static final int DELAY = 30000;
    /**
     * 900 000 ms, or 15 minutes, between ACTION_CHECK alarms; used only below API 21.
     */
    private static final int DELAY_ALARM = 900000;

    /**
     * Six core threads, though onCreate schedules only the one periodic Task.
     */
    private ScheduledThreadPoolExecutor mPoolExecutor;

    private Service mService;
    private Staff mStaff;

    /**
     * One action serves both as the local check broadcast and as the pre-21 alarm broadcast; the
     * receiver treats both the same way.
     */
    public static final String ACTION_CHECK = "com.qingshui.zongzhi.check";

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and runs only while started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mService = this;
        //8.0后通过startForegroundService启动的服务须在5s内调用startForeground显示通知，否则会崩溃
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id 123 becomes the channel id "123" and is also the foreground notification id.
            // IMPORTANCE_MIN keeps the notification as unobtrusive as possible.
            String CHANNEL_ONE_ID = "" + getChannelId();
            String CHANNEL_ONE_NAME = getChannelName();
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(this, "" + getChannelId())
                    .setContentTitle(getString(R.string.my_app_name))
                    .setContentText("启动服务")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.icon11)//状态栏中的小图标
                    .setLargeIcon(BitmapFactory.decodeResource(mService.getResources(), R.mipmap.icon11))//状态栏的大图标
                    .build();
            startForeground(getChannelId(), notification);
        }

        // Captured once and used only by initAgora. The periodic checks and onReLogin read the
        // staff from the app again on each call.
        mStaff = ProjectNameApp.getInstance().getStaff();

        initAgora();

        mPoolExecutor = new ScheduledThreadPoolExecutor(6);
        // First check after 1 s, then every DELAY.
        mPoolExecutor.scheduleWithFixedDelay(new Task(), 1000, DELAY, TimeUnit.MILLISECONDS);

        IntentFilter filter = new IntentFilter();
        //监听网络
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        //本地监听
        filter.addAction(ACTION_CHECK);
        mReceiver = new ConnectivityBroadcastReceiver();
        // The same receiver is registered both globally and with LocalBroadcastManager. The global
        // registration gets connectivity changes and the alarm broadcast; the local one gets
        // sendCheckBroadcastReceiver.
        registerReceiver(mReceiver, filter);
        LocalBroadcastManager.getInstance(mService).registerReceiver(mReceiver, filter);
        //WakeLock
        holdWakeLock(mService);
        //启动alarm
        addAliveAlarm();
    }

    private void initAgora() {
        AgoraManager.getInstance().initAgora();
        String userName = mStaff.getMobile();
        // The account name is the mobile with "1" appended; for example, mobile "123" logs in as
        // "1231". The same form is used for every query and re-login here.
        AgoraManager.getInstance().login(userName + "1", null);
        AgoraManager.getInstance().setStatusCallback(this);
    }

    private PowerManager.WakeLock mWakeLock;

    private void holdWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) return;
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG + ":" );
        // The timeout releases the lock after 30 s, so it covers only startup unless checkWakeLock
        // takes it again.
        mWakeLock.acquire(30 * 1000L);
    }

    private void checkWakeLock(Context context) {
        // Takes a fresh 30 s lock once the old one has expired. releaseWakeLock is a no-op when
        // nothing is held, so calling it first is harmless.
        if (mWakeLock == null || !mWakeLock.isHeld()) {
            releaseWakeLock();
            holdWakeLock(context);
        }
    }

    private void releaseWakeLock() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    private void addAliveAlarm() {
        // 21 is Lollipop; from there the job service takes the alarm's place.
        if (Build.VERSION.SDK_INT >= 21) {
            //如果是Lollipop，开启新的JobSchedulerService来提高应用存活率
            AgoraJobService.startJobService(mService);
        } else {
            Intent intentAlarm = new Intent();
            intentAlarm.setAction(ACTION_CHECK);
            // Request code 0 with this action lets onDestroy build an equal PendingIntent and
            // cancel the alarm.
            PendingIntent pendingIntentAlarm = PendingIntent.getBroadcast(mService, 0,
                    intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (alarmManager == null) return;
            // RTC_WAKEUP fires even while the device sleeps; the first alarm is 15 minutes from
            // now.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + DELAY_ALARM,
                    DELAY_ALARM, pendingIntentAlarm);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPoolExecutor != null) {
            // shutdownNow interrupts a running Task and drops future runs.
            mPoolExecutor.shutdownNow();
        }
        AgoraManager.getInstance().logout(null);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            LocalBroadcastManager.getInstance(mService).unregisterReceiver(mReceiver);
        }
        AgoraManager.getInstance().removeStatusCallback();
        if (Build.VERSION.SDK_INT >= 21) {
            AgoraJobService.stopJobService(mService);
        } else {
            // Rebuilt with the same action and request code, so it matches the PendingIntent the
            // alarm was set with.
            Intent intentAlarm = new Intent();
            intentAlarm.setAction(ACTION_CHECK);
            PendingIntent pendingIntentAlarm = PendingIntent.getBroadcast(mService, 0,
                    intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntentAlarm);
            }
        }
        releaseWakeLock();
    }

    private class Task implements Runnable {

        @Override
        public void run() {
            // Catching every exception keeps the fixed-delay schedule alive, because an exception
            // escaping run() would end all later executions.
            try {
                checkOnlineAndReLogin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static, and it reads the staff on each call. The query is asynchronous; a failure is
     * ignored, and the next tick or broadcast simply tries again.
     */
    private static void checkOnlineAndReLogin() {
        if (ProjectNameApp.getInstance().isLogin() && ProjectNameApp.getInstance().getStaff().isNormalStaff()) { //登录时和正常人员时检查在线状态，离线则重新登录
            final String mMyAccount = ProjectNameApp.getInstance().getStaff().getMobile();
            AgoraManager.getInstance().queryOnlineStatus(mMyAccount + "1", new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean status) {
                    // Logs in again only when the query reports the account as offline.
                    if (!status) {
                        AgoraManager.getInstance().login(mMyAccount + "1", null);
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {

                }
            });
        }
    }

    private ConnectivityBroadcastReceiver mReceiver;

    @Override
    public void onConnectionStateChanged(int state, int reason) {
    }

    @Override
    public void onReLogin() {
        String userName = ProjectNameApp.getInstance().getStaff().getMobile();
        AgoraManager.getInstance().login(userName + "1", null);
    }

    private class ConnectivityBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.t("ConnectivityBroadcastReceiver").d(">>>>> action: " + action);
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                boolean available = false;
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = null;
                if (cm != null) {
                    info = cm.getActiveNetworkInfo();
                }
                // Acts only when an active network exists and reports itself available; a lost
                // connection triggers nothing.
                if (info != null) {
                    if (info.isAvailable()) {
                        available = true;
                    }
                }
                if (available) {
                    checkOnlineAndReLogin();
                }
            }else if (ACTION_CHECK.equals(action)) {
                // Each ACTION_CHECK renews the wake lock before checking, which is what keeps the
                // lock alive beyond startup.
                checkWakeLock(context);
                checkOnlineAndReLogin();
            }
        }
    }

    //发送广播检查服务
    public static void sendCheckBroadcastReceiver(Context context) {
        // Local broadcasts reach only receivers registered with LocalBroadcastManager in this
        // process, which here is the running service's receiver.
        Intent in = new Intent();
        in.setAction(AgoraService.ACTION_CHECK);
        LocalBroadcastManager.getInstance(context).sendBroadcast(in);
    }

    public static void startService(Context context) {
        Intent serviceIntent = new Intent(context, AgoraService.class);
        // 注意在 8.0 以后，使用 startService() 方法在应用处于后台时会出现崩溃的情况
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(serviceIntent);
        }else {
            context.startService(serviceIntent);
        }
    }

    public static void stopService(Context context) {
        Intent serviceIntent = new Intent(context, AgoraService.class);
        context.stopService(serviceIntent);
    }

    private int getChannelId() {
        // Fixed value shared by the notification channel id and the foreground notification id.
        return 123;
    }

    private String getChannelName() {
        return "channel";
    }
}
