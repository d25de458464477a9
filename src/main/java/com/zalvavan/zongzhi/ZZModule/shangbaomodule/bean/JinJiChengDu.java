package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * An urgency level (紧急程度) as id and name, e.g. "2" and "紧急". The server also answers with
 * one when a case is handed over.
 */
public class JinJiChengDu {
    private String id;
    private String name;

    public JinJiChengDu(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
