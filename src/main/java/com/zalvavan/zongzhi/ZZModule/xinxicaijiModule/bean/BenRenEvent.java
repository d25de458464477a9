package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * Posted after a new person is saved: the ID number, name and phone that were sent.
 */
public class BenRenEvent {
    private String sfz;
    private String name;
    private String phone;

    public BenRenEvent(String sfz, String name, String phone) {
        this.sfz = sfz;
        this.name = name;
        this.phone = phone;
    }

    public String getSfz() {
        return sfz;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
