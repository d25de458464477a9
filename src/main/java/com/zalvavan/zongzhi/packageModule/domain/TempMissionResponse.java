/*
 * Maps one page of the staff's special-task list: data holds the tasks of the page and total the
 * count reported for the whole list. Each TempMissionBean renames the server's keys to readable
 * fields through @SerializedName and exposes them only through getters. It derives two values from
 * them: whether the task repeats, and a type label built by Utils from the frequency and period
 * keys.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;
import com.zalvavan.zongzhi.common.util.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the staff's special tasks (/rest/lsrw/applist). The keys are those of
 * TempMissionDetailsResponse.
 */
public class TempMissionResponse implements Serializable {

    private List<TempMissionBean> data;
    /**
     * An int, so a reply without total leaves it at 0.
     */
    private int total;

    public List<TempMissionBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One task of the list.
     */
    public static class TempMissionBean implements Serializable {

        private String id;
        @SerializedName("renWZhT")
        private String subject;
        @SerializedName("renWNR")
        private String content;
        @SerializedName("faBR")
        private String publisher;
        @SerializedName("renWFW")
        private String address;
        @SerializedName("renWKShRQ")
        private String startTime;
        @SerializedName("renWJShRQ")
        private String endTime;
        @SerializedName("jiangLJF")
        private String integral;
        @SerializedName("jiFShX")
        private String integralLimit;
        @SerializedName("shiFChF")
        private String repeat;
        @SerializedName("zhouQLX")
        private String period;
        @SerializedName("zhouQCSh")
        private String frequency;
        /**
         * 0 not done yet; otherwise the review state of the own record.
         */
        @SerializedName("zhuangT")
        private int inspectStatus;

        public String getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getContent() {
            return content;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getAddress() {
            return address;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIntegral() {
            return integral;
        }

        public String getIntegralLimit() {
            return integralLimit;
        }

        /**
         * Every value but "0" means the task can be done more than once.
         */
        public boolean isRepeat() {
            // A null value counts as repeatable too: null and "1" give true, and only "0" gives
            // false.
            return !"0".equals(repeat);
        }

        public String getTypeStr() {
            // Frequency goes first and period second; TemporaryTaskBean passes its matching keys
            // in the same order, so both lists show the same label for the same task.
            return Utils.getTemporaryMissionTypeString(frequency, period);
        }

        public int getInspectStatus() {
            return inspectStatus;
        }
    }
}
