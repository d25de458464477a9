/*
 * Holds one page of patrol summaries: a total count and the list of entries. Inside this class the
 * name PatrolBean means the inner class declared below, not the top-level PatrolBean of the same
 * package. So data holds entries with record and event counts, read from lowercase keys such as
 * kaishshj rather than kaiShShJ.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PatrolListBean {

    private int total;
    private List<PatrolBean> data;

    /**
     * Returns null when the input had no data key; unlike PatrolDetailsBean, no empty default is
     * supplied.
     */
    public List<PatrolBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public class PatrolBean {

        @SerializedName("xccount")
        private String reportNum;   //巡查总数量
        @SerializedName("sjcount")
        private String troubleNum;  //问题事件数量

        private String id;
        @SerializedName("kaishshj")
        private String startTime;
        @SerializedName("jieshshj")
        private String endTime;
        @SerializedName("chuangjshj")
        private String createTime;

        public String getId() {
            return id;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReportNum() {
            return reportNum;
        }

        public String getTroubleNum() {
            return troubleNum;
        }

    }

}
