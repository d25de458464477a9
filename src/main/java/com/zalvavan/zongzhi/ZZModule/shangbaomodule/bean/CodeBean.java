package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * Answer of the handling-result confirmation: code 0 is success, otherwise msg says why.
 */
public class CodeBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
