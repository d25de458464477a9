/*
 * Response wrapping a list of points. Gson SerializedName annotations map short JSON keys onto the
 * descriptive longitude, latitude and range fields. Every other field keeps its JSON name and
 * stays a string.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RtnCaijiDianBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String dakshj;
        private String amcnt;
        private String pmcnt;
        private String id;
        private String mingch;
        /**
         * Gson fills this from the JSON key "lng". The Java field can be renamed safely, but
         * changing the annotation value breaks the mapping.
         */
        @SerializedName("lng")
        private String longitude;
        private String dakr;
        @SerializedName("lat")
        private String latitude;
        /**
         * Filled from "dakfw" as an int: a missing key leaves 0, and a non-integer value makes
         * parsing fail.
         */
        @SerializedName("dakfw")
        private int range;

        public int getRange() {
            return range;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getMingch() {
            return mingch;
        }

        public String getId() {
            return id;
        }

        public String getPmcnt() {
            return pmcnt;
        }

        public String getAmcnt() {
            return amcnt;
        }

        public String getDakshj() {
            return dakshj;
        }

        public String getDakr() {
            return dakr;
        }
    }
}
