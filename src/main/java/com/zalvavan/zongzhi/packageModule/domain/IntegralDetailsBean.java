/*
 * Holds one points entry read through Gson and formats its score with an explicit sign for
 * display.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

public class IntegralDetailsBean {
    @SerializedName("chaungjshj")
    private String time;
    @SerializedName("jflxname")
    private String name;
    @SerializedName("fensh")
    private double integral;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    /**
     * For example, -5.0 gives "-5.0" and 3.0 gives "+3.0". Zero and NaN fail both tests and give
     * an empty string.
     */
    public String getIntegral() {
        if (integral < 0) return String.valueOf(integral);
        else if (integral > 0) return "+" + integral;
        else return "";
    }
}
