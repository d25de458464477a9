/*
 * Holds three int counters with getters and setters. Without annotations, a JSON mapper binds each
 * by its field name, and unset counters read as 0.
 */
package com.zalvavan.zongzhi.packageModule.domain;

public class MainCountBean {

    private int tzggCount;//通知公告
    private int shangBCount;//今日已上报
    private int daibCount;//已代办

    public int getTzggCount() {
        return tzggCount;
    }

    public void setTzggCount(int tzggCount) {
        this.tzggCount = tzggCount;
    }

    public int getShangBCount() {
        return shangBCount;
    }

    public void setShangBCount(int shangBCount) {
        this.shangBCount = shangBCount;
    }

    public int getDaibCount() {
        return daibCount;
    }

    public void setDaibCount(int daibCount) {
        this.daibCount = daibCount;
    }
}
