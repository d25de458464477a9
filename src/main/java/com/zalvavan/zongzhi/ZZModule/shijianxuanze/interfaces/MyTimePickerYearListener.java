package com.zalvavan.zongzhi.ZZModule.shijianxuanze.interfaces;

/**
 * Told the year and quarter picked with ShowTimePickerUtils.showTimehPickerYear: the year ("2019")
 * and the quarter's name ("第一季度" … "第四季度").
 */
public interface MyTimePickerYearListener {
    void doYear(String yearCode, String yearValue);
}
