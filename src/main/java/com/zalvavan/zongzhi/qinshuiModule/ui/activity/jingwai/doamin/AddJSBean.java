/*
 * Holds one entry of the sheHGXList in AbroadDetails. It has six string fields and two nested
 * objects, each with a getter and a setter. It and both nested beans implement Serializable, so
 * AbroadDetails, which holds a list of them, stays serializable as a whole. The nested beans type
 * id as an int, unlike the String ids of the similar beans in AbroadDetails.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin;

import java.io.Serializable;

public class AddJSBean implements Serializable {

    /**
     * Nested objects stay null when the JSON omits them. PostJSBean holds these two keys as plain
     * strings instead.
     */
    private YuBRGXBean yuBRGX;
    private String gongZDWZhW;
    private String id;
    private String nianL;
    private String tongZhRYId;
    private WenHChDBean wenHChD;
    private String lianXFSh;
    private String xingM;

    public YuBRGXBean getYuBRGX() {
        return yuBRGX;
    }

    public void setYuBRGX(YuBRGXBean yuBRGX) {
        this.yuBRGX = yuBRGX;
    }

    public String getLianXFSh() {
        return lianXFSh;
    }

    public void setLianXFSh(String lianXFSh) {
        this.lianXFSh = lianXFSh;
    }

    public WenHChDBean getWenHChD() {
        return wenHChD;
    }

    public void setWenHChD(WenHChDBean wenHChD) {
        this.wenHChD = wenHChD;
    }

    public String getGongZDWZhW() {
        return gongZDWZhW;
    }

    public void setGongZDWZhW(String gongZDWZhW) {
        this.gongZDWZhW = gongZDWZhW;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNianL() {
        return nianL;
    }

    public void setNianL(String nianL) {
        this.nianL = nianL;
    }

    public String getTongZhRYId() {
        return tongZhRYId;
    }

    public void setTongZhRYId(String tongZhRYId) {
        this.tongZhRYId = tongZhRYId;
    }

    public String getXingM() {
        return xingM;
    }

    public void setXingM(String xingM) {
        this.xingM = xingM;
    }

    /**
     * Same field names as AbroadDetails.YuGXRHZhGXBean, but a separate type that also has setters.
     */
    public static class YuBRGXBean implements Serializable {

        private String code;
        /**
         * An int, so a missing key reads as 0, and a non-numeric JSON value fails to parse instead
         * of being kept as text.
         */
        private int id;
        private String biaosh;
        private String yubrgx;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getYubrgx() {
            return yubrgx;
        }

        public void setYubrgx(String yubrgx) {
            this.yubrgx = yubrgx;
        }

        public String getBiaosh() {
            return biaosh;
        }

        public void setBiaosh(String biaosh) {
            this.biaosh = biaosh;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class WenHChDBean implements Serializable {

        private String code;
        private int id;
        private String wenhchd;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getWenhchd() {
            return wenhchd;
        }

        public void setWenhchd(String wenhchd) {
            this.wenhchd = wenhchd;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
