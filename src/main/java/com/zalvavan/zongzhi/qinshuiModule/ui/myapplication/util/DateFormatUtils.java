/*
 * Turns millisecond values into text with fixed patterns in the Locale.CHINA style, and turns a
 * count of minutes into days, hours and minutes. The two date patterns are shared static
 * formatters, while formatTime builds its own formatter on each call.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Description: 时间格式转换工类
 */
public class DateFormatUtils {
    private static final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.CHINA);
    private static final SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static String formatTime(long timeMills) {
        // Zero or negative durations skip formatting and return "00:00:00".
        if (timeMills <= 0) {
            return "00:00:00";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            Calendar cal = Calendar.getInstance();
            // Subtracting the zone's raw offset makes the local clock show the duration itself;
            // 3,723,000 ms prints 01:02:03, and hours wrap after 24.
            cal.setTimeInMillis(timeMills - TimeZone.getDefault().getRawOffset());
            return simpleDateFormat.format(cal.getTime());
        }
    }

    public static String formatDate(Date date) {
        return mSimpleDateFormat.format(date);
    }

    public static String formatDate(long date) {
        return formatDate(new Date(date));
    }

    public static String formatDate2(long date) {
        return mSimpleDateFormat2.format(new Date(date));
    }

    /**
     * 将分钟转换成x天x时x分
     *
     * @param min 分钟数
     */
    public static String minutes2Days(long min) {
        // Zero or negative input returns "0天0时0分" without any division.
        if (min <= 0) {
            return "0天0时0分";
        } else {
            // For 1500 minutes, 1500 / 1440 gives 1 day and the remainder 60 gives 1 hour and 0
            // minutes, so the result is "1天1时0分".
            int day = (int) (min / (24 * 60));
            int hour = (int) (min % (24 * 60) / 60);
            int minute = (int) (min % (24 * 60)%60);
            return String.format("%s天%s时%s分",day,hour,minute);
        }
    }
}
