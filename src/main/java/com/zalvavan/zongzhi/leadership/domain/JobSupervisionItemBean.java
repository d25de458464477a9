/*
 * One name and count pair parsed by Gson from the climename and cnt keys, both kept as strings.
 */
package com.zalvavan.zongzhi.leadership.domain;

import com.google.gson.annotations.SerializedName;

public class JobSupervisionItemBean {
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
