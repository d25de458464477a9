/*
 * Gson model of a punch location. It holds a range, a name, an address, coordinates kept as
 * strings and, if punched, the time of the punch. Its natural ordering puts punched locations
 * first, sorted by time string, and unpunched ones last.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PunchLocationBean implements Comparable<PunchLocationBean> {

    private String id;
    /**
     * An int from the payload, 0 if the key is absent. No unit is set here.
     */
    @SerializedName("dakfw")
    private int range;
    @SerializedName("mingch")
    private String name;
    @SerializedName("weizh")
    private String address;
    @SerializedName("lng")
    private String longitude;
    @SerializedName("lat")
    private String latitude;
    @SerializedName("dakshj")
    private String punchedTime;


    public String getId() {
        return id;
    }

    public int getRange() {
        return range;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getPunchedTime() {
        return punchedTime;
    }

    /**
     * A location counts as punched once dakshj holds a non-empty string.
     */
    public boolean isPunched() {
        return !TextUtils.isEmpty(punchedTime);
    }

    /**
     * Example: A punched at "08:10", B at "09:00" and C unpunched sort as A, B, C. Two unpunched
     * locations compare as equal. Times are compared as plain strings, so they order by time only
     * if they share one fixed-width format.
     */
    @Override
    public int compareTo(PunchLocationBean o) {
        String time = o.getPunchedTime();
        if (TextUtils.isEmpty(time) && TextUtils.isEmpty(this.punchedTime)) {
            return 0;
        }
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        if (TextUtils.isEmpty(this.punchedTime)) {
            return 1;
        }
        return this.punchedTime.compareTo(time);
    }
}
