/*
 * Carries one person's record in the shape the server sends: ten plain strings and three nested
 * objects that each wrap one string. Nothing in the class assigns a field, so values arrive only
 * by reflective filling, and any unset field reads as null.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * A person under community correction (/rest/tsrq/shqfxry/{id}).
 */
public class JiBenJZBean {
    private String xingM;
    /**
     * This is an object, not text. Reading the string takes getXingB().getXingb(), which throws if
     * the outer object is null.
     */
    private XingBMyMessageBean xingB;
    private String shenFZhH;
    private ClimeVMyMessageBean climeV;
    private String lianXFSh;
    private String zuiM;
    private JiaoZhLXMyMessageBean jiaoZhLX;
    private String jiaoZhQX;
    /**
     * Kept as the raw String; the class does no parsing or formatting of this or any other value.
     */
    private String jiaoZhQZhRQ;
    private String jiaoZhJZhRQ;
    private String siFSMCh;
    private String juZhDZh;
    private String beiZh;

    public String getXingM() {
        return xingM;
    }

    public XingBMyMessageBean getXingB() {
        return xingB;
    }

    public String getShenFZhH() {
        return shenFZhH;
    }

    public ClimeVMyMessageBean getClimeV() {
        return climeV;
    }

    public String getLianXFSh() {
        return lianXFSh;
    }

    public String getZuiM() {
        return zuiM;
    }

    public JiaoZhLXMyMessageBean getJiaoZhLX() {
        return jiaoZhLX;
    }

    public String getJiaoZhQX() {
        return jiaoZhQX;
    }

    public String getJiaoZhQZhRQ() {
        return jiaoZhQZhRQ;
    }

    public String getJiaoZhJZhRQ() {
        return jiaoZhJZhRQ;
    }

    public String getSiFSMCh() {
        return siFSMCh;
    }

    public String getJuZhDZh() {
        return juZhDZh;
    }

    public String getBeiZh() {
        return beiZh;
    }

    /**
     * Each of the three nested classes has a different single field (xingb, climename, name), and
     * the incoming data must use that exact key.
     */
    public static class XingBMyMessageBean {
        private String xingb;

        public String getXingb() {
            return xingb;
        }
    }

    public static class ClimeVMyMessageBean {
        private String climename;

        public String getClimename() {
            return climename;
        }
    }

    public static class JiaoZhLXMyMessageBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
