/*
 * One row of a ranking list parsed from JSON; rank and count stay strings, and name is matched by
 * its own field name.
 */
package com.zalvavan.zongzhi.leadership.domain;

import com.google.gson.annotations.SerializedName;

public class RankingBean {
    /**
     * paim : 1
     * name : 东塔
     * shuzh : 16
     */

    @SerializedName("paim")
    private String ranking;

    private String name;

    @SerializedName("shuzh")
    private String count;

    public String getRanking() {
        return ranking;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
