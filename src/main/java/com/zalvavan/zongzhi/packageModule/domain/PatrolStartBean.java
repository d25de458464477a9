/*
 * Holds an id and a start time, the latter read from kaiShShJ, the same key PatrolBean uses.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

public class PatrolStartBean {

    private String id;
    @SerializedName("kaiShShJ")
    private String startTime;

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }
}
