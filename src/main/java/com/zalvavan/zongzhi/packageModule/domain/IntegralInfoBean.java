/*
 * Holds two point totals read through Gson as raw strings, so callers must parse them before any
 * arithmetic.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

public class IntegralInfoBean {
    @SerializedName("fs")
    private String integral;
    @SerializedName("jrfs")
    private String todayIntegral;

    public String getIntegral() {
        return integral;
    }

    public String getTodayIntegral() {
        return todayIntegral;
    }
}
