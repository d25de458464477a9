/*
 * Mutable holder for a single String id, null until setId is called.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

public class StringIdBean {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
