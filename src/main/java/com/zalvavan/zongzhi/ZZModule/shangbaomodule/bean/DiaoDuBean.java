/*
 * Pairs a climeid with a climename as two independent strings that start null and are never linked
 * or checked.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

public class DiaoDuBean {

    private String climeid;
    private String climename;

    public String getClimeid() {
        return climeid;
    }

    public void setClimeid(String climeid) {
        this.climeid = climeid;
    }

    public String getClimename() {
        return climename;
    }

    public void setClimename(String climename) {
        this.climename = climename;
    }
}
