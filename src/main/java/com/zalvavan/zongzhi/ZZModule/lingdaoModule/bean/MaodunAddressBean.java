/*
 * Carries one chosen area from an address chooser to its subscriber. The code and name give the
 * final pick, and addressname gives the readable path to it. The paired level fields record the
 * code and name picked at each level. Unlike the response beans, this class has setters, because
 * the chooser builds it field by field before posting it.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean;

/**
 * The area an address chooser hands back over EventBus: the chosen code and name, the names along
 * the path (addressname) and the code and name of each level picked on the way.
 */
public class MaodunAddressBean {
    /**
     * Code of the deepest level picked. It is the one to send in area-scoped requests.
     */
    private String code;
    private String name;
    /**
     * Names along the path, joined into one text for display.
     */
    private String addressname;
    /**
     * Each level has its own code and name pair. A level that was never picked keeps null in both
     * fields.
     */
    private String shengcode;
    private String shengname;
    private String shicode;
    private String shiname;
    private String xiancode;
    private String xianname;
    private String xiangcode;
    private String xiangname;
    private String cuncode;
    private String cunname;

    public String getCode() {
        return code;
    }

    /**
     * No setter checks its input or keeps code and name in step with the level fields. The caller
     * must set them consistently, for example code equal to xiancode when the pick ended at that
     * level.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddressname() {
        return addressname;
    }

    public void setAddressname(String addressname) {
        this.addressname = addressname;
    }

    public String getShengcode() {
        return shengcode;
    }

    public void setShengcode(String shengcode) {
        this.shengcode = shengcode;
    }

    public String getShengname() {
        return shengname;
    }

    public void setShengname(String shengname) {
        this.shengname = shengname;
    }

    public String getShicode() {
        return shicode;
    }

    public void setShicode(String shicode) {
        this.shicode = shicode;
    }

    public String getShiname() {
        return shiname;
    }

    public void setShiname(String shiname) {
        this.shiname = shiname;
    }

    public String getXiancode() {
        return xiancode;
    }

    public void setXiancode(String xiancode) {
        this.xiancode = xiancode;
    }

    public String getXianname() {
        return xianname;
    }

    public void setXianname(String xianname) {
        this.xianname = xianname;
    }

    public String getXiangcode() {
        return xiangcode;
    }

    public void setXiangcode(String xiangcode) {
        this.xiangcode = xiangcode;
    }

    public String getXiangname() {
        return xiangname;
    }

    public void setXiangname(String xiangname) {
        this.xiangname = xiangname;
    }

    public String getCuncode() {
        return cuncode;
    }

    public void setCuncode(String cuncode) {
        this.cuncode = cuncode;
    }

    public String getCunname() {
        return cunname;
    }

    public void setCunname(String cunname) {
        this.cunname = cunname;
    }
}
