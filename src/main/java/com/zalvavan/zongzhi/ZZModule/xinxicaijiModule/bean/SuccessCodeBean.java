package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * Reply of a check or save: code 0 means it passed, msg says why when it did not.
 */
public class SuccessCodeBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
