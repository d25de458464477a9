package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * Reply of a party-member or health record save: the id of the stored record.
 */
public class DangYuanRtnId {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
