package com.zalvavan.zongzhi.packageModule.domain;

/**
 * Dictionary entry (户口性质) nested in a person record: code, display name, id and sort order.
 */
public class HouseholdRegisterTypeBean {

    private String code;
    private String name;
    private int id;
    private String paiX;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getPaiX() {
        return paiX;
    }
}
