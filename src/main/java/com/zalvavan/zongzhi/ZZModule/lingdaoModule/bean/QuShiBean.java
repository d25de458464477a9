package com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean;

/**
 * Totals of the trend screen (/rest/lingd/shij/qusht): reported (shangb) and closed (banj).
 */
public class QuShiBean {
    private int shangb;
    private int banj;

    public int getShangb() {
        return shangb;
    }

    public int getBanj() {
        return banj;
    }
}
