/*
 * Holds one detail record as plain strings for Gson, with a getter and setter per field and no
 * validation or conversion. Two JSON keys are mapped to readable field names through
 * @SerializedName. The review status decides whether the record may be edited: a null or empty
 * status counts as "0", and only "0" allows editing.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.xiejiao;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class CultDetailsBean {

    private String id;
    private String xingm;
    private String xingb;
    private String shenfzhh;
    private String hujdmch;
    /**
     * Coded values and their name fields, such as hujd and hujdmch, are stored separately; setting
     * one never updates the other.
     */
    private String hujd;
    private String xianzhzh;
    private String zhiy;
    private String zhengzhmmmch;
    private String zhengzhmm;
    private String wenhchdmch;
    private String wenhchd;
    private String jiarshj;
    private String dajlx;
    private String chuljg;

    /**
     * Filled from the JSON key wuxyy; stays null when that key is absent.
     */
    @SerializedName("wuxyy")
    private String invalidReason;
    /**
     * Filled from the JSON key shenhzht; read through getReviewStatus and isEditable rather than
     * used raw.
     */
    @SerializedName("shenhzht")
    private String reviewStatus;
    private String xiejzhl;
    private String qyrenkid;
    private String dajlxmch; //档案类型名称
    private String xiejzhlmch; //邪教组织名称

    public String getId() {
        return id;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXingm() {
        return xingm;
    }

    public void setXingm(String xingm) {
        this.xingm = xingm;
    }

    public String getXingb() {
        return xingb;
    }

    public void setXingb(String xingb) {
        this.xingb = xingb;
    }

    public String getShenfzhh() {
        return shenfzhh;
    }

    public void setShenfzhh(String shenfzhh) {
        this.shenfzhh = shenfzhh;
    }

    public String getHujdmch() {
        return hujdmch;
    }

    public void setHujdmch(String hujdmch) {
        this.hujdmch = hujdmch;
    }

    public String getHujd() {
        return hujd;
    }

    public void setHujd(String hujd) {
        this.hujd = hujd;
    }

    public String getXianzhzh() {
        return xianzhzh;
    }

    public void setXianzhzh(String xianzhzh) {
        this.xianzhzh = xianzhzh;
    }

    public String getZhiy() {
        return zhiy;
    }

    public void setZhiy(String zhiy) {
        this.zhiy = zhiy;
    }

    public String getZhengzhmmmch() {
        return zhengzhmmmch;
    }

    public void setZhengzhmmmch(String zhengzhmmmch) {
        this.zhengzhmmmch = zhengzhmmmch;
    }

    public String getZhengzhmm() {
        return zhengzhmm;
    }

    public void setZhengzhmm(String zhengzhmm) {
        this.zhengzhmm = zhengzhmm;
    }

    public String getWenhchdmch() {
        return wenhchdmch;
    }

    public void setWenhchdmch(String wenhchdmch) {
        this.wenhchdmch = wenhchdmch;
    }

    public String getWenhchd() {
        return wenhchd;
    }

    public void setWenhchd(String wenhchd) {
        this.wenhchd = wenhchd;
    }

    public String getJiarshj() {
        return jiarshj;
    }

    public void setJiarshj(String jiarshj) {
        this.jiarshj = jiarshj;
    }

    public String getDajlx() {
        return dajlx;
    }

    public void setDajlx(String dajlx) {
        this.dajlx = dajlx;
    }

    public String getChuljg() {
        return chuljg;
    }

    public void setChuljg(String chuljg) {
        this.chuljg = chuljg;
    }

    /**
     * Null or empty status returns true, "0" returns true, and any other value returns false; for
     * example "1" gives false and "" gives true.
     */
    public boolean isEditable() {
        if (TextUtils.isEmpty(reviewStatus)) {
            return true;
        }
        return TextUtils.equals("0", reviewStatus);
    }

    /**
     * Normalizes null or empty to "0" so callers see the same default that isEditable assumes; for
     * example setReviewStatus("") followed by this call returns "0".
     */
    public String getReviewStatus() {
        if (TextUtils.isEmpty(reviewStatus)) {
            return "0";
        }
        return reviewStatus;
    }

    /**
     * Stores the value as given; the empty-to-"0" default is applied only when reading.
     */
    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    /**
     * Holds the code; the matching name lives in xiejzhlmch and is set independently.
     */
    public String getXiejzhl() {
        return xiejzhl;
    }

    public void setXiejzhl(String xiejzhl) {
        this.xiejzhl = xiejzhl;
    }

    public String getQyrenkid() {
        return qyrenkid;
    }

    public void setQyrenkid(String qyrenkid) {
        this.qyrenkid = qyrenkid;
    }

    public String getDajlxmch() {
        return dajlxmch;
    }

    public void setDajlxmch(String dajlxmch) {
        this.dajlxmch = dajlxmch;
    }

    public String getXiejzhlmch() {
        return xiejzhlmch;
    }

    public void setXiejzhlmch(String xiejzhlmch) {
        this.xiejzhlmch = xiejzhlmch;
    }
}
