/*
 * Holds one address record as five mutable fields with plain getters and setters; nothing is
 * validated, so each setter stores its argument as given, including null.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

public class AddressBean {
    private String climename;
    private String parentcode;
    private String climecode;
    private String shengshxxc;
    /**
     * Unlike the String fields, id is a primitive int, so an instance whose id is never set
     * returns 0 rather than null.
     */
    private int id;

    public String getClimename() {
        return climename;
    }

    public void setClimename(String climename) {
        this.climename = climename;
    }

    public String getParentcode() {
        return parentcode;
    }

    public void setParentcode(String parentcode) {
        this.parentcode = parentcode;
    }

    public String getClimecode() {
        return climecode;
    }

    public void setClimecode(String climecode) {
        this.climecode = climecode;
    }

    public String getShengshxxc() {
        return shengshxxc;
    }

    public void setShengshxxc(String shengshxxc) {
        this.shengshxxc = shengshxxc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
