package com.zalvavan.zongzhi.packageModule.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the server for display.
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * Server time "yyyyMMddHHmmss" as "yyyy-MM-dd HH:mm:ss". A text in another form comes back
     * as it is; null gives "".
     */
    public static String StringToData(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            SimpleDateFormat from = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            from.setLenient(false);
            Date date = from.parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * A duration in seconds as "HH:mm:ss"; hours may exceed 24.
     */
    public static String parseTimeDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
    }
}
