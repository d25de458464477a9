/*
 * Wraps a total and a list of per-item statistics read through Gson; every number is kept as a
 * string.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IntegralStatisticsResponseBean {

    @SerializedName("zf")
    private String total;

    private List<IntegralStatisticsBean> list;

    public String getTotal() {
        return total;
    }

    public List<IntegralStatisticsBean> getList() {
        return list;
    }

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing
     * IntegralStatisticsResponseBean, and code outside must supply one to construct it.
     */
    public class IntegralStatisticsBean {
        private String code;
        /**
         * The annotation repeats the field name, so it maps the same key Gson would use by
         * default.
         */
        @SerializedName("name")
        private String name;
        @SerializedName("cnt")
        private String times;
        @SerializedName("fensh")
        private String integral;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getTimes() {
            return times;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
