/*
 * Gson model of one punch-clock record whose boolean helpers work out its state from which strings
 * are present.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PunchClockRecordBean {
    private String id;
    @SerializedName("kaishshj")
    private String openTime;
    @SerializedName("jieshshj")
    private String endTime;
    private String code;

    /**
     * True when code is exactly "0" or id is null or empty. So a record with no id counts as a
     * first punch whatever its code is.
     */
    public boolean isFirstPunch() {
        return TextUtils.equals("0", code) || TextUtils.isEmpty(id);
    }

    public String getId() {
        return id;
    }

    public String getOpenTime() {
        return openTime;
    }

    /**
     * Open and close count as punched when their time strings are non-empty; null counts as not
     * punched.
     */
    public boolean isOpenPunched() {
        return !TextUtils.isEmpty(openTime);
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isClosePunched() {
        return !TextUtils.isEmpty(endTime);
    }
}
