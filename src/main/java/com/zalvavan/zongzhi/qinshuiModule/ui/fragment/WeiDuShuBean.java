/*
 * Holds two int values, wdtg and wdgg, behind getters and setters; being Serializable, it can be
 * put into a Bundle or an Intent extra.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import java.io.Serializable;

public class WeiDuShuBean implements Serializable {
    public int getWdtg() {
        return wdtg;
    }

    private int wdtg;
    public void setWdtg(int wdtg) {
        this.wdtg = wdtg;
    }

    public int getWdgg() {
        return wdgg;
    }

    public void setWdgg(int wdgg) {
        this.wdgg = wdgg;
    }

    private int wdgg;
}
