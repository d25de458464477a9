/*
 * Carries one record as the server sends it: twelve plain strings and one nested object that wraps
 * a string. The class has only getters, so values come from reflective filling and unset fields
 * read as null.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * A released person under management (/rest/tsrq/xsry/guanl/{id}).
 */
public class JiBenXSBean {
    private String xingM;
    /**
     * This is an object rather than text; reach the string with getXb().getXingb(), after checking
     * getXb() for null.
     */
    private XbMyMessageBean xb;
    private String shenFZhH;
    private String huJDZh;
    private String lianXFSh;
    private String zuiM;
    private String jieChBJRQ;
    private String jieChJZhRQ;
    private String shiFRQ;
    private String siFSMCh;
    private String siFSChXM;
    private String siFSChLXFSh;
    private String juZhDZh;

    public String getXingM() {
        return xingM;
    }

    public XbMyMessageBean getXb() {
        return xb;
    }

    public String getShenFZhH() {
        return shenFZhH;
    }

    public String getHuJDZh() {
        return huJDZh;
    }

    public String getLianXFSh() {
        return lianXFSh;
    }

    public String getZuiM() {
        return zuiM;
    }

    public String getJieChBJRQ() {
        return jieChBJRQ;
    }

    public String getJieChJZhRQ() {
        return jieChJZhRQ;
    }

    public String getShiFRQ() {
        return shiFRQ;
    }

    public String getSiFSMCh() {
        return siFSMCh;
    }

    public String getSiFSChXM() {
        return siFSChXM;
    }

    public String getSiFSChLXFSh() {
        return siFSChLXFSh;
    }

    public String getJuZhDZh() {
        return juZhDZh;
    }

    /**
     * Its field is named xingb like the wrapper in JiBenJZBean, but the two classes are separate
     * types and cannot be assigned to each other.
     */
    public static class XbMyMessageBean {
        private String xingb;

        public String getXingb() {
            return xingb;
        }
    }
}
