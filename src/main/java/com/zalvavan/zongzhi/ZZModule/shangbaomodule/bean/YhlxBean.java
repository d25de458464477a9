package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * One hidden-danger type (隐患类型): id and name.
 */
public class YhlxBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
