package com.zalvavan.zongzhi.qinshuiModule.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.common.ProjectNameApp;
import com.zalvavan.zongzhi.main.util.LocationHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Foreground service of the fixed-point patrol (定点巡逻). While it runs it takes a location fix
 * every 15 s and appends it to the config string "dwzb", one JSON object per point joined by ",".
 * LocationPunchActivity stops it and sends the stored track to /rest/qsx/dddkgj/all as
 * "[" + dwzb + "]", clearing the entry once the server accepts it; a track left by a patrol that
 * ended otherwise is offered again at the next start.
 */
public class LocationService extends Service implements LocationHelper.LocationListener {

    /**
     * 定点间隔, the same 15 s LocationPunchActivity uses for its map.
     */
    private static final int TIME_INTERVAL = 15 * 1000;
    private static final int NOTIFICATION_ID = 124;
    private static final String CHANNEL_ID = "LocationService";
    private static final String CHANNEL_NAME = "定点巡逻";

    private LocationHelper locationHelper;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //8.0后通过startForegroundService启动的服务须在5s内调用startForeground显示通知，否则会崩溃
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.my_app_name))
                .setContentText("定点巡逻中")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.icon11)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon11))
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);

        LocationClientOption option = LocationHelper.moreTimeOption(TIME_INTERVAL);
        locationHelper = new LocationHelper(this, option);
        locationHelper.addListener(this);
        locationHelper.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarted by the system after being killed, so the track goes on.
        return START_STICKY;
    }

    @Override
    public void onLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        int type = location.getLocType();
        // Only GPS and network fixes are points of the track.
        if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        if (latitude == 0 || longitude == 0) {
            return;
        }
        String point = "{\"lng\":\"" + longitude + "\",\"lat\":\"" + latitude
                + "\",\"shij\":\"" + timeFormat.format(new Date()) + "\"}";
        ProjectNameApp app = ProjectNameApp.getInstance();
        String dwzb = app.getAppConfig().getString("dwzb", "");
        dwzb = dwzb.length() > 0 ? dwzb + "," + point : point;
        app.getAppConfig().setString("dwzb", dwzb);
    }

    @Override
    public void onDestroy() {
        if (locationHelper != null) {
            locationHelper.stopLocation();
            locationHelper.clear();
            locationHelper = null;
        }
        stopForeground(true);
        super.onDestroy();
    }
}
