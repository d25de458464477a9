/*
 * Maps Gson keys chuangJShJ to time and qianDRQ to date; both stay null when their key is absent.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

public class AttendBean {

    @SerializedName("chuangJShJ")
    private String time;
    @SerializedName("qianDRQ")
    private String date;

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }
}
