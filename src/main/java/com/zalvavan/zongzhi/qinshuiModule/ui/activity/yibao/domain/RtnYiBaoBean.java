/*
 * Holds one record deserialized from JSON by Gson. Sixteen string fields are read from keys of the
 * same names and exposed through getter and setter pairs. Two more fields, invalidReason and
 * reviewStatus, come from the keys "wuXYY" and "shenHZhT", the same keys YLDetailsBean maps, and
 * have getters only. Nothing is validated or converted, so absent keys leave fields null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yibao.domain;

import com.google.gson.annotations.SerializedName;

public class RtnYiBaoBean {

    /**
     * Every field is a String kept exactly as received, with no parsing, so any formatting is left
     * to the caller.
     */
    private String chuShRQ;
    private String qianChD;
    private String siWRQ;
    private String beiZh;
    private String xiuGR;
    private String shenFZhH;
    private String rylx;
    private String climecode;
    private String chuangJShJ;
    private String xingM;
    private String bianDRQ;
    private String xiuGShJ;
    private String wangGYid;
    private String id;
    private String qianRD;
    private String chuangJR;
    /**
     * Read from "wuXYY". With no setter, only deserialization fills this field.
     */
    @SerializedName("wuXYY")
    private String invalidReason;
    /**
     * Read from "shenHZhT", matching YLDetailsBean's casing rather than the lowercase key in
     * YLListBean.
     */
    @SerializedName("shenHZhT")
    private String reviewStatus;

    public String getChuShRQ() {
        return chuShRQ;
    }

    public void setChuShRQ(String chuShRQ) {
        this.chuShRQ = chuShRQ;
    }

    public String getQianChD() {
        return qianChD;
    }

    public void setQianChD(String qianChD) {
        this.qianChD = qianChD;
    }

    public String getSiWRQ() {
        return siWRQ;
    }

    public void setSiWRQ(String siWRQ) {
        this.siWRQ = siWRQ;
    }

    public String getBeiZh() {
        return beiZh;
    }

    public void setBeiZh(String beiZh) {
        this.beiZh = beiZh;
    }

    public String getXiuGR() {
        return xiuGR;
    }

    public void setXiuGR(String xiuGR) {
        this.xiuGR = xiuGR;
    }

    public String getShenFZhH() {
        return shenFZhH;
    }

    public void setShenFZhH(String shenFZhH) {
        this.shenFZhH = shenFZhH;
    }

    public String getRylx() {
        return rylx;
    }

    public void setRylx(String rylx) {
        this.rylx = rylx;
    }

    public String getClimecode() {
        return climecode;
    }

    public void setClimecode(String climecode) {
        this.climecode = climecode;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public void setChuangJShJ(String chuangJShJ) {
        this.chuangJShJ = chuangJShJ;
    }

    public String getXingM() {
        return xingM;
    }

    public void setXingM(String xingM) {
        this.xingM = xingM;
    }

    public String getBianDRQ() {
        return bianDRQ;
    }

    public void setBianDRQ(String bianDRQ) {
        this.bianDRQ = bianDRQ;
    }

    public String getXiuGShJ() {
        return xiuGShJ;
    }

    public void setXiuGShJ(String xiuGShJ) {
        this.xiuGShJ = xiuGShJ;
    }

    public String getWangGYid() {
        return wangGYid;
    }

    public void setWangGYid(String wangGYid) {
        this.wangGYid = wangGYid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQianRD() {
        return qianRD;
    }

    public void setQianRD(String qianRD) {
        this.qianRD = qianRD;
    }

    public String getChuangJR() {
        return chuangJR;
    }

    public void setChuangJR(String chuangJR) {
        this.chuangJR = chuangJR;
    }

    /**
     * Returns null when the key is absent, unlike YLListBean.DataBean.getReviewStatus, which
     * substitutes "0".
     */
    public String getReviewStatus() {
        return reviewStatus;
    }

    /**
     * Returns null when the key is absent, so callers must check before displaying it.
     */
    public String getInvalidReason() {
        return invalidReason;
    }
}
