/*
 * Wraps a single String id, shiJLXId, with a getter and setter; it reads null until set.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

public class ShangBaoLeiXingId {
    private String shiJLXId;

    public String getShiJLXId() {
        return shiJLXId;
    }

    public void setShiJLXId(String shiJLXId) {
        this.shiJLXId = shiJLXId;
    }
}
