/*
 * Carries either an int position or a tab name, chosen by the constructor used, while the other
 * field keeps its default.
 */
package com.zalvavan.zongzhi.main.domain;

public class PositionBean {
    private int position;

    private String tabName;

    public PositionBean(int position) {
        this.position = position;
    }

    public PositionBean(String tabName) {
        this.tabName = tabName;
    }

    public int getPosition() {
        return position;
    }


    public String getTabName() {
        return tabName;
    }


}
