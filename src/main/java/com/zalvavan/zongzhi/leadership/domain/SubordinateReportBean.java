/*
 * Name and int count parsed from JSON, comparable by count.
 */
package com.zalvavan.zongzhi.leadership.domain;

import com.google.gson.annotations.SerializedName;

public class SubordinateReportBean implements Comparable<SubordinateReportBean> {
    @SerializedName("climename")
    private String name;

    @SerializedName("cnt")
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int compareTo(SubordinateReportBean anotherReport) {
        return this.count - anotherReport.count;
    }
}
