package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * One step of a case's flow: when it happened (yyyyMMddHHmmss) and what was done.
 */
public class LiuChengBean {
    private String time;
    private String text;

    public String getTime() {
        return time;
    }

    public String getText() {
        return text;
    }
}
