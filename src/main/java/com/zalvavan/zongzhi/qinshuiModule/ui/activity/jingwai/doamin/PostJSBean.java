/*
 * Holds the keys of AddJSBean except tongZhRYId, seven in all, as plain strings with getters and
 * setters. yuBRGX and wenHChD are strings here rather than nested objects. Unlike AddJSBean, it
 * does not implement Serializable.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin;

public class PostJSBean {

    private String id;
    private String xingM;
    /**
     * A plain string, so a value copied from AddJSBean has to come from a single field of its
     * nested YuBRGXBean. Which field to use is left to the caller.
     */
    private String yuBRGX;
    private String nianL;
    private String gongZDWZhW;
    private String wenHChD;
    private String lianXFSh;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXingM() {
        return xingM;
    }

    public void setXingM(String xingM) {
        this.xingM = xingM;
    }

    public String getYuBRGX() {
        return yuBRGX;
    }

    public void setYuBRGX(String yuBRGX) {
        this.yuBRGX = yuBRGX;
    }

    public String getNianL() {
        return nianL;
    }

    public void setNianL(String nianL) {
        this.nianL = nianL;
    }

    public String getGongZDWZhW() {
        return gongZDWZhW;
    }

    public void setGongZDWZhW(String gongZDWZhW) {
        this.gongZDWZhW = gongZDWZhW;
    }

    public String getWenHChD() {
        return wenHChD;
    }

    public void setWenHChD(String wenHChD) {
        this.wenHChD = wenHChD;
    }

    public String getLianXFSh() {
        return lianXFSh;
    }

    public void setLianXFSh(String lianXFSh) {
        this.lianXFSh = lianXFSh;
    }
}
