/*
 * Serializable holder of seven int counters, qd through xxcj, each exposed by a plain getter and
 * setter with no checks between them. Being Serializable, it can be passed whole in an Intent
 * extra or Bundle. Fields default to 0 until set, so a reader cannot tell an unset value from a
 * real zero.
 */
package com.zalvavan.zongzhi.leadership.domain;

import java.io.Serializable;

public class JobSupervisionHomeBean implements Serializable{
    private int qd;
    private int sjsb;
    private int shhs;
    private int dddk;
    private int gzzb;
    private int zcxc;
    private int xxcj;

    public int getQd() {
        return qd;
    }

    public void setQd(int qd) {
        this.qd = qd;
    }

    public int getSjsb() {
        return sjsb;
    }

    public void setSjsb(int sjsb) {
        this.sjsb = sjsb;
    }

    public int getShhs() {
        return shhs;
    }

    public void setShhs(int shhs) {
        this.shhs = shhs;
    }

    public int getDddk() {
        return dddk;
    }

    public void setDddk(int dddk) {
        this.dddk = dddk;
    }

    public int getGzzb() {
        return gzzb;
    }

    public void setGzzb(int gzzb) {
        this.gzzb = gzzb;
    }

    public int getZcxc() {
        return zcxc;
    }

    public void setZcxc(int zcxc) {
        this.zcxc = zcxc;
    }

    public int getXxcj() {
        return xxcj;
    }

    public void setXxcj(int xxcj) {
        this.xxcj = xxcj;
    }
}
