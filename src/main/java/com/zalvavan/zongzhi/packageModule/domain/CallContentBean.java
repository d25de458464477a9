/*
 * Holds a staff name and a channel id with getters only; both are null unless filled by
 * deserialization.
 */
package com.zalvavan.zongzhi.packageModule.domain;

public class CallContentBean {
    private String staffName;
    private String channelId;

    public String getStaffName() {
        return staffName;
    }

    public String getChannelId() {
        return channelId;
    }
}
