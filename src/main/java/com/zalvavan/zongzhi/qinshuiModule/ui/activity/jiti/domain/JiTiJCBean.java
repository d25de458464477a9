/*
 * Carries one record of string fields that Gson reads from or writes to JSON, with a getter and
 * setter for most fields. Unannotated fields map to JSON keys with the same exact spelling.
 * reviewStatus and invalidReason are bound to "shenHZhT" and "wuXYY" and have getters only, so
 * only deserialization fills them. Unlike GroupDinnerListBean.DataBean, this class returns the
 * review status raw, with no default.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jiti.domain;

import com.google.gson.annotations.SerializedName;

public class JiTiJCBean {

    /**
     * Key matching is case-sensitive, so a JSON key "beiadjh" would leave this field null.
     */
    private String beiADJH;
    private String caiYQD;
    private String chengBChSh;

    /**
     * These accessors appear before weiShTJ is declared, which Java permits because a field's
     * position in the class does not limit its use in methods.
     */
    public String getWeiShTJ() {
        return weiShTJ;
    }

    public void setWeiShTJ(String weiShTJ) {
        this.weiShTJ = weiShTJ;
    }

    private String chengBYY;
    private String climecode;
    private String cunWHHXXGLYYJ;
    private String id;
    private String juBR;
    private String juCDD;
    private String juCRSh;
    private String juCShJ;
    private String lianXDH;
    /**
     * lianXDH2 maps to a separate key from lianXDH, and neither getter falls back to the other.
     */
    private String lianXDH2;
    private String qiT;
    private String renKid;
    private String weiShTJ;
    private String shenBShJ;
    private String suoZD;
    private String wangGYid;
    private String yuanCLCGYPJBC;


    /**
     * Gson matches "shenHZhT" exactly, so this field does not pick up the lowercase "shenhzht" key
     * that DataBean reads.
     */
    @SerializedName("shenHZhT")
    private String reviewStatus;


    /**
     * Stays null unless the JSON carries "wuXYY", since no setter exists.
     */
    @SerializedName("wuXYY")
    private String invalidReason;



    public String getBeiADJH() {
        return beiADJH;
    }

    public void setBeiADJH(String beiADJH) {
        this.beiADJH = beiADJH;
    }

    public String getCaiYQD() {
        return caiYQD;
    }

    public void setCaiYQD(String caiYQD) {
        this.caiYQD = caiYQD;
    }

    public String getChengBChSh() {
        return chengBChSh;
    }

    public void setChengBChSh(String chengBChSh) {
        this.chengBChSh = chengBChSh;
    }

    public String getChengBYY() {
        return chengBYY;
    }

    public void setChengBYY(String chengBYY) {
        this.chengBYY = chengBYY;
    }

    public String getClimecode() {
        return climecode;
    }

    public void setClimecode(String climecode) {
        this.climecode = climecode;
    }

    public String getCunWHHXXGLYYJ() {
        return cunWHHXXGLYYJ;
    }

    public void setCunWHHXXGLYYJ(String cunWHHXXGLYYJ) {
        this.cunWHHXXGLYYJ = cunWHHXXGLYYJ;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJuBR() {
        return juBR;
    }

    public void setJuBR(String juBR) {
        this.juBR = juBR;
    }

    public String getJuCDD() {
        return juCDD;
    }

    public void setJuCDD(String juCDD) {
        this.juCDD = juCDD;
    }

    public String getJuCRSh() {
        return juCRSh;
    }

    public void setJuCRSh(String juCRSh) {
        this.juCRSh = juCRSh;
    }

    public String getJuCShJ() {
        return juCShJ;
    }

    public void setJuCShJ(String juCShJ) {
        this.juCShJ = juCShJ;
    }

    public String getLianXDH() {
        return lianXDH;
    }

    public void setLianXDH(String lianXDH) {
        this.lianXDH = lianXDH;
    }

    public String getLianXDH2() {
        return lianXDH2;
    }

    public void setLianXDH2(String lianXDH2) {
        this.lianXDH2 = lianXDH2;
    }

    public String getQiT() {
        return qiT;
    }

    public void setQiT(String qiT) {
        this.qiT = qiT;
    }

    public String getRenKid() {
        return renKid;
    }

    public void setRenKid(String renKid) {
        this.renKid = renKid;
    }

    public String getShenBShJ() {
        return shenBShJ;
    }

    public void setShenBShJ(String shenBShJ) {
        this.shenBShJ = shenBShJ;
    }

    public String getSuoZD() {
        return suoZD;
    }

    public void setSuoZD(String suoZD) {
        this.suoZD = suoZD;
    }

    public String getWangGYid() {
        return wangGYid;
    }

    public void setWangGYid(String wangGYid) {
        this.wangGYid = wangGYid;
    }

    public String getYuanCLCGYPJBC() {
        return yuanCLCGYPJBC;
    }

    public void setYuanCLCGYPJBC(String yuanCLCGYPJBC) {
        this.yuanCLCGYPJBC = yuanCLCGYPJBC;
    }

    /**
     * Returns the stored value as is: null when the key was absent, where DataBean.getReviewStatus
     * would return "0".
     */
    public String getReviewStatus() {
        return reviewStatus;
    }

    /**
     * Null when the record came without a "wuXYY" key, so callers must check it before display.
     */
    public String getInvalidReason() {
        return invalidReason;
    }
}
