/*
 * Wraps a list of daily check-in tallies read through Gson, each with a date string and two int
 * counts.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationPunchHistoryResponseBean {

    private List<LocationPunchHistoryBean> data;

    public List<LocationPunchHistoryBean> getData() {
        return data;
    }

    public static class LocationPunchHistoryBean {
        @SerializedName("rq")
        private String date;// 日期
        /**
         * These are ints, so a missing key reads as 0 rather than null.
         */
        @SerializedName("ydk")
        private int punchedCount;// 已打卡次数
        @SerializedName("wdk")
        private int unPunchedCount;// 未打卡次数

        public int getPunchedCount() {
            return punchedCount;
        }

        public int getUnPunchedCount() {
            return unPunchedCount;
        }

        public String getDate() {
            return date;
        }
    }
}
