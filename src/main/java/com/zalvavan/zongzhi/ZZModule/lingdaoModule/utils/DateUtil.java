package com.zalvavan.zongzhi.ZZModule.lingdaoModule.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates in the compact "yyyyMMdd" form the statistics requests take.
 */
public class DateUtil {

    /**
     * Yesterday, e.g. "20180101" on 2 January 2018.
     */
    public static String getDayBefore() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(calendar.getTime());
    }
}
