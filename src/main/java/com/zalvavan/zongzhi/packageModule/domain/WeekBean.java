package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A week a weekly record can be written for (/rest/qsx/gongzzhb/getCurrentWeeks): its code, text, whether it is already past and the status text shown in the picker.
 */
public class WeekBean implements Serializable {

    private String code;
    private String text;
    private boolean passed;
    private String weekStatusText;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public String getWeekStatusText() {
        return weekStatusText;
    }

    public void setWeekStatusText(String weekStatusText) {
        this.weekStatusText = weekStatusText;
    }
}
