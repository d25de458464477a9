/*
 * Holds a score list response: per-date totals under the key tj and the individual score entries
 * under data. Each entry keeps its score as a double and formats it with a sign for display. Each
 * entry also carries a month value that is left out of deserialization and must be set by the
 * caller.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PerformanceIntegralListResponse {

    @SerializedName("tj")
    private List<SummationBean> summation;
    private List<PerformanceIntegralBean> data;

    public List<PerformanceIntegralBean> getData() {
        return data;
    }

    public List<SummationBean> getSummation() {
        return summation;
    }

    /**
     * total is read from fensh, the same key as each entry's numeric score, but is kept as a
     * String here; date comes from jifrq.
     */
    public static class SummationBean {

        @SerializedName("jifrq")
        private String date;
        @SerializedName("fensh")
        private String total;

        public String getDate() {
            return date;
        }

        public String getTotal() {
            return total;
        }

    }

    public static class PerformanceIntegralBean {

        @SerializedName("dfnr")
        private String name;
        @SerializedName("fensh")
        private double integral; //分数
        @SerializedName("chaungjshj")
        private String time;    //积分时间

        @SerializedName("jfrqstr")
        private String inspectTime;

        /**
         * Marked transient, so Gson skips it by default; it stays null until setMonth is called.
         */
        private transient String month;

        public String getName() {
            return name;
        }

        /**
         * A negative score keeps its own minus sign, a positive one gets a leading "+", and zero
         * gives "". For example, 3.0 gives "+3.0" and -2.5 gives "-2.5", since converting a double
         * to text keeps the ".0" on whole numbers.
         */
        public String getIntegral() {
            if (integral < 0) {
                return integral + "";
            } else if (integral > 0) {
                return "+" + integral;
            }
            return "";
        }

        public String getTime() {
            return time;
        }

        public String getInspectTime() {
            return inspectTime;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }

}
