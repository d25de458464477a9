/*
 * Holds one record as twelve String fields plus a nested ZhuYJKWTMyMessageBean, each with a getter
 * and setter that only read or write that field. Nothing is validated or converted, so every value
 * is returned as the same String or reference it was given. Fields never set remain null.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

public class JianKangBean {

    private String beiZh;
    private String changYYW;
    private String xiuGR;
    private String yinBNZhChQKK;
    /**
     * chuangJShJ, xiuGShJ and the other text fields accept any String, including an empty one or
     * null.
     */
    private String chuangJShJ;
    private String shenG;
    private String meiNtjCSh;
    private String tiZh;
    /**
     * Nested object rather than a String; it stays null until setZhuYJKWT is called, so callers of
     * getZhuYJKWT must handle null.
     */
    private ZhuYJKWTMyMessageBean zhuYJKWT;
    private String xiuGShJ;
    /**
     * id is a String here, whereas the nested ZhuYJKWTMyMessageBean uses an int id.
     */
    private String id;
    private String xieX;
    private String chuangJR;

    public String getBeiZh() {
        return beiZh;
    }

    public void setBeiZh(String beiZh) {
        this.beiZh = beiZh;
    }

    public String getChangYYW() {
        return changYYW;
    }

    public void setChangYYW(String changYYW) {
        this.changYYW = changYYW;
    }

    public String getXiuGR() {
        return xiuGR;
    }

    public void setXiuGR(String xiuGR) {
        this.xiuGR = xiuGR;
    }

    public String getYinBNZhChQKK() {
        return yinBNZhChQKK;
    }

    public void setYinBNZhChQKK(String yinBNZhChQKK) {
        this.yinBNZhChQKK = yinBNZhChQKK;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public void setChuangJShJ(String chuangJShJ) {
        this.chuangJShJ = chuangJShJ;
    }

    public String getShenG() {
        return shenG;
    }

    public void setShenG(String shenG) {
        this.shenG = shenG;
    }

    public String getMeiNtjCSh() {
        return meiNtjCSh;
    }

    public void setMeiNtjCSh(String meiNtjCSh) {
        this.meiNtjCSh = meiNtjCSh;
    }

    public String getTiZh() {
        return tiZh;
    }

    public void setTiZh(String tiZh) {
        this.tiZh = tiZh;
    }

    public ZhuYJKWTMyMessageBean getZhuYJKWT() {
        return zhuYJKWT;
    }

    /**
     * Keeps the given reference, so the record and the caller share one nested object.
     */
    public void setZhuYJKWT(ZhuYJKWTMyMessageBean zhuYJKWT) {
        this.zhuYJKWT = zhuYJKWT;
    }

    public String getXiuGShJ() {
        return xiuGShJ;
    }

    public void setXiuGShJ(String xiuGShJ) {
        this.xiuGShJ = xiuGShJ;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXieX() {
        return xieX;
    }

    public void setXieX(String xieX) {
        this.xieX = xieX;
    }

    public String getChuangJR() {
        return chuangJR;
    }

    public void setChuangJR(String chuangJR) {
        this.chuangJR = chuangJR;
    }

    /**
     * Static nested type holding an int id that defaults to 0 and two Strings, paiX and zhuYJKWT,
     * that default to null.
     */
    public static class ZhuYJKWTMyMessageBean {

        private int id;
        private String paiX;
        private String zhuYJKWT;

        public String getPaiX() {
            return paiX;
        }

        public void setPaiX(String paiX) {
            this.paiX = paiX;
        }

        public String getZhuYJKWT() {
            return zhuYJKWT;
        }

        public void setZhuYJKWT(String zhuYJKWT) {
            this.zhuYJKWT = zhuYJKWT;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
