/*
 * Wraps a single fangWXXId String in a mutable holder with one getter and one setter.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

public class IDBean {
    String fangWXXId;

    public String getFangWXXId() {
        return fangWXXId;
    }

    public void setFangWXXId(String fangWXXId) {
        this.fangWXXId = fangWXXId;
    }
}
