package com.zalvavan.zongzhi.ZZModule.shijianxuanze.interfaces;

/**
 * Told the year and month picked with ShowTimePickerUtils.showTimehPickerYearMonth, the month with
 * two digits ("2019", "07").
 */
public interface MyTimePickerYearMonthListener {
    void doYearMouth(String Year, String Month);
}
