package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * One unit a case can be dispatched to: its id and name.
 */
public class TestBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
