/*
 * Holds one evaluation record made entirely of strings: wangYPX, pingJNR, daFen and staffId, plus
 * pingJNRJS and daFenJS. The two JS fields are filled only by the six-argument constructor or
 * their setters. Every field has a getter and a setter, and the no-argument constructor leaves all
 * of them null, so the object can be built empty and filled field by field.
 */
package com.zalvavan.zongzhi.qinshuiModule.domian;

public class Evaluate {
    private String wangYPX;
    private String pingJNR;
    private String daFen;
    private String staffId;
    private String pingJNRJS;
    private String daFenJS;

    public Evaluate() {
    }

    /**
     * pingJNRJS and daFenJS stay null with this constructor.
     */
    public Evaluate(String wangYPX, String pingJNR, String daFen, String staffId) {
        this.wangYPX = wangYPX;
        this.pingJNR = pingJNR;
        this.daFen = daFen;
        this.staffId = staffId;
    }

    public Evaluate(String wangYPX, String pingJNR, String daFen, String staffId, String pingJNRJS, String daFenJS) {
        this.wangYPX = wangYPX;
        this.pingJNR = pingJNR;
        this.daFen = daFen;
        this.staffId = staffId;
        this.pingJNRJS = pingJNRJS;
        this.daFenJS = daFenJS;
    }

    public String getPingJNRJS() {
        return pingJNRJS;
    }

    public void setPingJNRJS(String pingJNRJS) {
        this.pingJNRJS = pingJNRJS;
    }

    public String getDaFenJS() {
        return daFenJS;
    }

    public void setDaFenJS(String daFenJS) {
        this.daFenJS = daFenJS;
    }

    public String getWangYPX() {
        return wangYPX;
    }

    public void setWangYPX(String wangYPX) {
        this.wangYPX = wangYPX;
    }

    public String getPingJNR() {
        return pingJNR;
    }

    public void setPingJNR(String pingJNR) {
        this.pingJNR = pingJNR;
    }

    public String getDaFen() {
        return daFen;
    }

    public void setDaFen(String daFen) {
        this.daFen = daFen;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
