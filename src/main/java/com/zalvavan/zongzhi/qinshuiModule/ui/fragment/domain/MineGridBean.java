/*
 * Bundles three int counts and one string, each exposed through a getter and setter that store and
 * return the value unchanged with no validation.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain;

import java.io.Serializable;

public class MineGridBean implements Serializable {

    private int rensh;
    private int fangwsh;
    private int louysh;
    public int getLouysh() {
        return louysh;
    }

    public void setLouysh(int louysh) {
        this.louysh = louysh;
    }
    /**
     * The only reference field, so it stays null until set, while the counts default to 0.
     */
    private String shixxqklp;

    public String getShixxqklp() {
        return shixxqklp;
    }

    public void setShixxqklp(String shixxqklp) {
        this.shixxqklp = shixxqklp;
    }

    public int getRensh() {
        return rensh;
    }

    public void setRensh(int rensh) {
        this.rensh = rensh;
    }

    public int getFangwsh() {
        return fangwsh;
    }

    public void setFangwsh(int fangwsh) {
        this.fangwsh = fangwsh;
    }
}
