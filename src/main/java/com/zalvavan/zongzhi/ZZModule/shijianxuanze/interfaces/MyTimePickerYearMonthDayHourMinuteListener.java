package com.zalvavan.zongzhi.ZZModule.shijianxuanze.interfaces;

/**
 * Told the date and time picked with ShowTimePickerUtils.showTimePickerYearMonthDayHourMinute,
 * every part but the year with two digits.
 */
public interface MyTimePickerYearMonthDayHourMinuteListener {
    void doYearMouthDayHourMinute(String year, String mouth, String day, String hour, String minute);
}
