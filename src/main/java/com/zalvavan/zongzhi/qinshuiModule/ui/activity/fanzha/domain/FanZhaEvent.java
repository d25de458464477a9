package com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.domain;

/**
 * Sticky event with the number of anti-fraud cases waiting, shown on the home grid.
 */
public class FanZhaEvent {
    private int count;

    public FanZhaEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
