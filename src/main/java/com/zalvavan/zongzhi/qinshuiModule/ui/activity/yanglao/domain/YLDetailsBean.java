/*
 * Carries one record deserialized from JSON by Gson. Each plain field is read from the key of the
 * same name under Gson's default naming, and renYLX is filled as a nested RenYLXBean object. Two
 * fields are read-only and come from renamed keys; the rest have matching getter and setter pairs.
 * No method checks or converts a value, so any key missing from the JSON leaves its field null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yanglao.domain;

import com.google.gson.annotations.SerializedName;

public class YLDetailsBean {

    private String climecode;
    private String id;
    private String jiaoFE;
    private String renKid;
    /**
     * A nested object rather than a string; it stays null when the key is absent or the JSON value
     * is null, so callers must check it before calling its getters.
     */
    private RenYLXBean renYLX;
    private String shenFZhH;
    private String wangGYid;
    private String xianXC;
    private String xingB;
    private String xingM;
    private String yuany;
    private String zhuMShJ;

    /**
     * The Java name differs from the JSON key "wuXYY". Renaming the field keeps parsing intact,
     * but changing the annotation changes which key is read. With no setter, only deserialization
     * fills it.
     */
    @SerializedName("wuXYY")
    private String invalidReason;
    /**
     * Read from "shenHZhT". Its casing differs from the lowercase "shenhzht" that
     * YLListBean.DataBean maps, and Gson matches keys exactly, so the two beans never read each
     * other's spelling.
     */
    @SerializedName("shenHZhT")
    private String reviewStatus;

    public String getClimecode() {
        return climecode;
    }

    public void setClimecode(String climecode) {
        this.climecode = climecode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJiaoFE() {
        return jiaoFE;
    }

    public void setJiaoFE(String jiaoFE) {
        this.jiaoFE = jiaoFE;
    }

    public String getRenKid() {
        return renKid;
    }

    public void setRenKid(String renKid) {
        this.renKid = renKid;
    }

    public RenYLXBean getRenYLX() {
        return renYLX;
    }

    public void setRenYLX(RenYLXBean renYLX) {
        this.renYLX = renYLX;
    }

    public String getShenFZhH() {
        return shenFZhH;
    }

    public void setShenFZhH(String shenFZhH) {
        this.shenFZhH = shenFZhH;
    }

    public String getWangGYid() {
        return wangGYid;
    }

    public void setWangGYid(String wangGYid) {
        this.wangGYid = wangGYid;
    }

    public String getXianXC() {
        return xianXC;
    }

    public void setXianXC(String xianXC) {
        this.xianXC = xianXC;
    }

    public String getXingB() {
        return xingB;
    }

    public void setXingB(String xingB) {
        this.xingB = xingB;
    }

    public String getXingM() {
        return xingM;
    }

    public void setXingM(String xingM) {
        this.xingM = xingM;
    }

    public String getYuany() {
        return yuany;
    }

    public void setYuany(String yuany) {
        this.yuany = yuany;
    }

    public String getZhuMShJ() {
        return zhuMShJ;
    }

    public void setZhuMShJ(String zhuMShJ) {
        this.zhuMShJ = zhuMShJ;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    /**
     * Three string fields filled from keys of the same names inside the renYLX object, with no
     * validation.
     */
    public static class RenYLXBean {

        private String name;
        private String id;
        private String bianM;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBianM() {
            return bianM;
        }

        public void setBianM(String bianM) {
            this.bianM = bianM;
        }
    }
}
