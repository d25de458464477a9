/*
 * Holds one patrol record with an id, start and end times, mileage and a coordinate text, all kept
 * as unparsed strings under the keys given by @SerializedName. It has no setters.
 * PatrolDetailsBean nests it under xlentity and may hand out an empty instance whose getters all
 * return null.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

public class PatrolBean {

    private String id;
    @SerializedName("kaiShShJ")
    private String startTime;
    @SerializedName("jieShShJ")
    private String endTime;
    @SerializedName("liChSh")
    private String mileage;
    @SerializedName("zuoBD")
    private String locationsStr;

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMileage() {
        return mileage;
    }

    public String getLocationsStr() {
        return locationsStr;
    }
}
