/*
 * Carries three int counts with getters and setters that store and return values unchanged; an
 * unset count reads as 0, and serialization works because every field is an int.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain;

import java.io.Serializable;

public class HouseDetailBean implements Serializable {

    private int zn;
    private int zycnt;

    public int getZn() {
        return zn;
    }

    public void setZn(int zn) {
        this.zn = zn;
    }

    public int getZycnt() {
        return zycnt;
    }

    public void setZycnt(int zycnt) {
        this.zycnt = zycnt;
    }

    public int getKongzh() {
        return kongzh;
    }

    public void setKongzh(int kongzh) {
        this.kongzh = kongzh;
    }

    private int kongzh;

}
