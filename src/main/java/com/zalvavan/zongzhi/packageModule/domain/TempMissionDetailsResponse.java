/*
 * Serializable Gson model of a temporary mission's details: publisher, scope, dates, reward and
 * cycle settings, four per-user counters, a status, attachments and content. Values stay as the
 * strings from the payload. Only a few results are derived: getTypeStr hands frequency and period
 * to Utils.getTemporaryMissionTypeString, isRepeat checks one flag, and the counter getters turn
 * null or empty into "0".
 */
package com.zalvavan.zongzhi.packageModule.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zalvavan.zongzhi.common.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class TempMissionDetailsResponse implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("faBR")
    private String publisher;
    @SerializedName("renWFW")
    private String scope;
    @SerializedName("renWKShRQ")
    private String startTime;
    @SerializedName("renWJShRQ")
    private String endTime;
    @SerializedName("jiFShX")
    private String integralLimit;
    @SerializedName("shiFChF")
    private String repeat;

    @SerializedName("jiangLJF")
    private String integral;
    @SerializedName("zhouQLX")
    private String period;
    @SerializedName("zhouQCSh")
    private String frequency;
    @SerializedName("grwtg")
    private String invalidCount;
    @SerializedName("grwccs")
    private String completionCount;
    @SerializedName("grwsh")
    private String unreviewedCount;
    @SerializedName("grytg")
    private String validCount;

    /**
     * Status is an int here, 0 when zhuangT is absent. TempMissionRecordResponse reads the same
     * key as a String.
     */
    @SerializedName("zhuangT")
    private int inspectStatus;

    /**
     * Declared as ArrayList rather than List, and Gson fills it as that type. It is null when the
     * key is missing.
     */
    @SerializedName("attachment")
    private ArrayList<AttachmentBean> attachments;

    @SerializedName("renWNR")
    private String content; //任务描述

    @SerializedName("renWZhT")
    private String subject;

    /**
     * Passes frequency first and then period, both as raw strings. Either may be null when its key
     * is absent.
     */
    public String getTypeStr() {
        return Utils.getTemporaryMissionTypeString(frequency, period);
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntegralLimit() {
        return integralLimit;
    }

    /**
     * True for anything except the exact string "0", so a missing key also counts as repeating:
     * null gives true, "0" gives false and "1" gives true.
     */
    public boolean isRepeat() {
        return !"0".equals(repeat);
    }

    public String getPeriod() {
        return period;
    }

    public String getFrequency() {
        return frequency;
    }

    /**
     * The counter getters return "0" for null or empty input. For example, a missing grwccs gives
     * "0" and "3" gives "3"; text that is not a number is passed through unchanged.
     */
    public String getCompletionCount() {
        if (TextUtils.isEmpty(completionCount)) {
            return "0";
        } else {
            return completionCount;
        }

    }

    public String getUnreviewedCount() {
        if (TextUtils.isEmpty(unreviewedCount)) {
            return "0";
        } else {
            return unreviewedCount;
        }

    }

    public String getValidCount() {
        if (TextUtils.isEmpty(validCount)) {
            return "0";
        } else {
            return validCount;
        }

    }

    public String getInvalidCount() {
        if (TextUtils.isEmpty(invalidCount)) {
            return "0";
        } else {
            return invalidCount;
        }

    }

    public int getInspectStatus() {
        return inspectStatus;
    }

    public ArrayList<AttachmentBean> getAttachments() {
        return attachments;
    }

    public String getScope() {
        return scope;
    }
}
