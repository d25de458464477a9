package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain;

/**
 * One share of a population breakdown: its name and head count. color is set on the client to
 * the colour of its chart slice.
 */
public class PeopleBean {
    private String name;
    private int cnt;
    private transient int color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
