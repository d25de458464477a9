/*
 * Holds two name and id pairs: leixingName with leixingId, and firstleixingName with fristId.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

public class LeixingBean {
    /**
     * These fields have package access, so classes in this package can read or write them
     * directly, bypassing the setters.
     */
    String  leixingName;
    String leixingId;
    String firstleixingName;
    String fristId;

    public String getFristId() {
        return fristId;
    }

    public void setFristId(String fristId) {
        this.fristId = fristId;
    }

    public String getLeixingName() {
        return leixingName;
    }

    public void setLeixingName(String leixingName) {
        this.leixingName = leixingName;
    }

    public String getLeixingId() {
        return leixingId;
    }

    public void setLeixingId(String leixingId) {
        this.leixingId = leixingId;
    }

    public String getFirstleixingName() {
        return firstleixingName;
    }

    public void setFirstleixingName(String firstleixingName) {
        this.firstleixingName = firstleixingName;
    }

    /**
     * This is the only constructor, so there is no no-argument form and every instance receives
     * all four values at once, any of which may be null.
     */
    public LeixingBean(String leixingName, String leixingId, String firstleixingName,String fristId) {
        this.leixingName = leixingName;
        this.leixingId = leixingId;
        this.firstleixingName = firstleixingName;
        this.fristId = fristId;
    }
}
