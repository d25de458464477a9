/*
 * Gson model of a punch-clock history reply: a statistics block and a list of daily punch entries.
 * The statistics getters replace a null or empty count with "0", so callers always get a string.
 * The punch entries return their raw strings, null included.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PunchClockHistoryBean {
    @SerializedName("tongj")
    private StatisticsBean statistics;

    /**
     * The JSON key data fills the field named list. getList returns null when that key is absent.
     */
    @SerializedName("data")
    private List<PunchBean> list;

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public List<PunchBean> getList() {
        return list;
    }

    /**
     * Each entry holds a date, a status and two pairs of times: one pair from the kaimdkshj and
     * guanmdkshj keys and one from kaishshj and jieshshj. All are kept as unparsed strings.
     */
    public class PunchBean {

        @SerializedName("guanmdkshj")
        private String closeTimeSystem;
        @SerializedName("kaimdkshj")
        private String openTimeSystem;
        @SerializedName("jieshshj")
        private String closeTime;
        @SerializedName("kaishshj")
        private String openTime;
        @SerializedName("zhuangt")
        private String status;
        @SerializedName("riqi")
        private String date;

        public String getDate() {
            return date;
        }

        public String getOpenTimeSystem() {
            return openTimeSystem;
        }

        public String getCloseTimeSystem() {
            return closeTimeSystem;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getStatus() {
            return status;
        }
    }

    public class StatisticsBean {

        @SerializedName("yingdk")
        private String punch;
        @SerializedName("weidk")
        private String unPunch;
        @SerializedName("yidk")
        private String punched;

        /**
         * Null or empty becomes "0": a missing yingdk key gives "0", while "12" is returned as
         * "12". The value is not checked to be numeric.
         */
        public String getPunch() {
            if (TextUtils.isEmpty(punch)) {
                return "0";
            } else {
                return punch;
            }
        }

        /**
         * Uses the same fallback to "0" for the weidk key.
         */
        public String getUnPunch() {
            if (TextUtils.isEmpty(unPunch)) {
                return "0";
            } else {
                return unPunch;
            }
        }

        /**
         * Uses the same fallback to "0" for the yidk key.
         */
        public String getPunched() {
            if (TextUtils.isEmpty(punched)) {
                return "0";
            } else {
                return punched;
            }
        }
    }
}
