package com.zalvavan.zongzhi.packageModule.domain;

/**
 * Dictionary entry (学历) nested in a person record: code, display name, id and sort order.
 */
public class EducationBean {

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
