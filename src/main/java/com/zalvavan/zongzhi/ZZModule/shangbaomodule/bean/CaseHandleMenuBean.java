package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * One entry of the "下一步" menu the server sends for a case: the action's name and its number,
 * which picks the screen it opens.
 */
public class CaseHandleMenuBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
