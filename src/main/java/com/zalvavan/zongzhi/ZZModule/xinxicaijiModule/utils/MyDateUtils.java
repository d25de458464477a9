/*
 * Converts date strings between digit-only forms such as yyyyMMdd and display forms with dashes,
 * colons or Chinese date characters, and counts or shifts days on yyyyMMdd strings. Each method
 * builds its own SimpleDateFormat objects, parsing with one pattern and formatting with another,
 * so none are shared across calls or threads. On a ParseException the string methods print the
 * stack trace and return their input, padded where that applies.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class MyDateUtils {
    /**
     * 格式化日期
     * @param time
     * @return
     */
    public static String StringToData(String time) {
        // Input must be yyyy-MM-dd; the dashes are dropped by parsing and reformatting, and any
        // text after the date is ignored by parse.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(time);
            sdf = new SimpleDateFormat("yyyyMMdd");
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * @Title: spacing
     * @Description 计算两个日期之间相差天数
     * @param @param oneDay
     * @param @param twoDay
     * @param @return
     * @return int
     */
    public static int spacing(String oneDay, String twoDay) {
        // Returns twoDay minus oneDay in whole days, both as yyyyMMdd: the millisecond gap divided
        // by 86,400,000 and truncated toward zero, so inputs one day apart give 1 and reversed
        // inputs give -1.
        SimpleDateFormat simple = new SimpleDateFormat("yyyyMMdd");
        Date one = null;// 定义起始日期
        try {
            one = simple.parse(oneDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date two = null;// 定义结束日期
        try {
            two = simple.parse(twoDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar gcone = new GregorianCalendar();
        GregorianCalendar gctwo = new GregorianCalendar();
        gcone.setTime(one);
        gctwo.setTime(two);
        long dbdays = (gctwo.getTimeInMillis() - gcone.getTimeInMillis())
                / (1000 * 60 * 60 * 24);
        return (int) (double) dbdays;
    }

    /**
     * 转换时间
     *
     * @param day
     * @param Num
     * @return
     */
    public static String getDateStr(String day, int Num) {
        // Shifts a yyyyMMdd date by Num days, negative for earlier; the long factors keep Num
        // times 86,400,000 from overflowing int, which a Num of 30 (2,592,000,000 ms) would
        // already do.
        SimpleDateFormat simple = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = simple.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
            return day;
        }
        Date mDate = new Date(date.getTime() + Num * 24L * 60L * 60L * 1000L);
        simple = new SimpleDateFormat("yyyyMMdd");
        return simple.format(mDate);
    }

    /**
     * Expands yyyyMMdd to yyyy-MM-dd; a four-character year is padded to the first of January and
     * a six-character year-month to the first of that month, and if parsing fails the padded
     * string is returned.
     */
    public static String strToDateString(String strDate) {
        if (strDate == null) {
            return "";
        }

        if (strDate.length() == 4) {
            strDate += "0101";
        }
        if (strDate.length() == 6) {
            strDate += "01";
        }
        String ret = strDate;
        SimpleDateFormat sdfParse = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdfAssemb = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdfParse.parse(strDate);
            ret = sdfAssemb.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same padding and fallback as strToDateString, but parses yyyyMMddHHmmss into yyyy-MM-dd
     * HH:mm:ss; a padded year or year-month has only eight digits, too few for the time fields, so
     * it comes back unformatted.
     */
    public static String strToDateString2(String strDate) {
        if (strDate == null) {
            return "";
        }

        if (strDate.length() == 4) {
            strDate += "0101";
        }
        if (strDate.length() == 6) {
            strDate += "01";
        }
        String ret = strDate;
        SimpleDateFormat sdfParse = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat sdfAssemb = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdfParse.parse(strDate);
            ret = sdfAssemb.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Reverses strToDateString4: text in the Chinese yyyy年MM月dd HH:mm form becomes the twelve
     * digits yyyyMMddHHmm.
     */
    public static String strToDateString3(String strDate) {
        if (strDate == null) {
            return "";
        }

        if (strDate.length() == 4) {
            strDate += "0101";
        }
        if (strDate.length() == 6) {
            strDate += "01";
        }
        String ret = strDate;
        SimpleDateFormat sdfParse = new SimpleDateFormat("yyyy年MM月dd HH:mm");
        SimpleDateFormat sdfAssemb = new SimpleDateFormat("yyyyMMddHHmm");
        try {
            Date date = sdfParse.parse(strDate);
            ret = sdfAssemb.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Formats the twelve digits yyyyMMddHHmm as yyyy年MM月dd HH:mm, with no character after the day.
     */
    public static String strToDateString4(String strDate) {
        if (strDate == null) {
            return "";
        }

        if (strDate.length() == 4) {
            strDate += "0101";
        }
        if (strDate.length() == 6) {
            strDate += "01";
        }
        String ret = strDate;
        SimpleDateFormat sdfParse = new SimpleDateFormat("yyyyMMddHHmm");
        SimpleDateFormat sdfAssemb = new SimpleDateFormat("yyyy年MM月dd HH:mm");
        try {
            Date date = sdfParse.parse(strDate);
            ret = sdfAssemb.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Formats the fourteen digits yyyyMMddHHmmss with Chinese year, month and day characters and
     * seconds.
     */
    public static String strToDateString5(String strDate) {
        if (strDate == null) {
            return "";
        }

        if (strDate.length() == 4) {
            strDate += "0101";
        }
        if (strDate.length() == 6) {
            strDate += "01";
        }
        String ret = strDate;
        SimpleDateFormat sdfParse = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat sdfAssemb = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        try {
            Date date = sdfParse.parse(strDate);
            ret = sdfAssemb.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
