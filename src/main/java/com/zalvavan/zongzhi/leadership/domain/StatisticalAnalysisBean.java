/*
 * Counts of handled, unhandled and reported items plus a handled rate, parsed by Gson from short
 * JSON keys.
 */
package com.zalvavan.zongzhi.leadership.domain;

import com.google.gson.annotations.SerializedName;

public class StatisticalAnalysisBean {

    /**
     * The rate stays a string while the counts are ints, which default to 0 when their key is
     * absent.
     */
    @SerializedName("bjl")
    private String handledRate;
    @SerializedName("bj")
    private int handledCount;
    @SerializedName("wbj")
    private int unhandledCount;
    @SerializedName("sb")
    private int reportCount;

    public String getHandledRate() {
        return handledRate;
    }

    public int getHandledCount() {
        return handledCount;
    }

    public int getUnhandledCount() {
        return unhandledCount;
    }

    public int getReportCount() {
        return reportCount;
    }
}
