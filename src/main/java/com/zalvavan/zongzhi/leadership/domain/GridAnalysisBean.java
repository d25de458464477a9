/*
 * One named count from JSON, with Gson filling name from climename and count from cnt; count stays
 * a string.
 */
package com.zalvavan.zongzhi.leadership.domain;

import com.google.gson.annotations.SerializedName;

public class GridAnalysisBean {

    /**
     * climename : 网格分布
     * cnt : 0
     */

    @SerializedName("climename")
    private String name;

    @SerializedName("cnt")
    private String count;

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
