/*
 * Holds this month's ranking and points at two administrative levels, read through Gson as
 * strings. Callers get them exactly as sent and must parse them before comparing numerically.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

public class MonthlyRankingBean {
    @SerializedName("xianpm")
    private String countyRanking;//县区级本月排名
    @SerializedName("xianjf")
    private String countyIntegral;//县区级本月积分
    @SerializedName("xiangpm")
    private String townshipRanking;//乡镇级本月排名
    @SerializedName("xiangjf")
    private String townshipIntegral;//乡镇级本月积分

    public String getCountyIntegral() {
        return countyIntegral;
    }

    public String getTownshipIntegral() {
        return townshipIntegral;
    }

    public String getCountyRanking() {
        return countyRanking;
    }

    public String getTownshipRanking() {
        return townshipRanking;
    }
}
