package com.zalvavan.zongzhi.ZZModule.lingdaoModule.ui;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text helpers for the server's compact stamps ("yyyyMMddHHmmss" and the like).
 */
public class TimeUtil {

    /**
     * Re-formats a date text from one pattern to another, e.g. "20180102" from "yyyyMMdd" to
     * "yyyy-MM-dd" gives "2018-01-02". A null or empty text gives ""; a text that does not match
     * the source pattern is returned unchanged.
     */
    public static String formatTime(String time, String fromPattern, String toPattern) {
        if (time == null || time.length() == 0) {
            return "";
        }
        try {
            SimpleDateFormat from = new SimpleDateFormat(fromPattern, Locale.CHINA);
            from.setLenient(false);
            Date date = from.parse(time);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
        } catch (ParseException | IllegalArgumentException e) {
            return time;
        }
    }

    /**
     * A duration in seconds as text: "45秒", "3分45秒", "2小时3分45秒".
     */
    public static String secondToTime(long second) {
        long hours = second / 3600;
        long minutes = second % 3600 / 60;
        long seconds = second % 60;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (hours > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(seconds).append("秒");
        return sb.toString();
    }

    /**
     * Compares two "yyyy-MM-dd" dates: 1 when the first is later, -1 when it is earlier, 0 when
     * they are the same day or either cannot be read.
     */
    public static int compare_date(String date1, String date2) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(date2);
            if (d1.getTime() > d2.getTime()) {
                return 1;
            } else if (d1.getTime() < d2.getTime()) {
                return -1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
