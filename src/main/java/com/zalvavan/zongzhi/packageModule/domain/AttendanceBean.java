/*
 * Holds one entry read through Gson, with cnt and qiandshj mapped by annotation and qiandrq read
 * by its own name; displayTime is a separate value that code sets with setDisplayTime.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AttendanceBean {

    /**
     * cnt : 1
     * qiandlx : 1
     * qiandrq : 2019-07-10
     * qiandshj : 2019-07-10 09:34:12
     * beiz :
     * ACNT : 2960
     * status_logfile : 0
     */

    private String qiandrq;
    @SerializedName("cnt")
    private int cnt;
    @SerializedName("qiandshj")
    private String time;

    public String getTime() {
        return time;
    }

    /**
     * True only if cnt is nonzero and time is non-empty: cnt 1 with a null time gives false, as
     * does cnt 0 with a time.
     */
    public boolean isAttend() {
        return cnt != 0 && !TextUtils.isEmpty(time);
    }

    public String getDate() {
        return qiandrq;
    }

    private String displayTime;

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public String getDisplayTime() {
        return displayTime;
    }
}
