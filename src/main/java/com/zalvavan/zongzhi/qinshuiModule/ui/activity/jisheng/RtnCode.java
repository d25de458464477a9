package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

/**
 * Reply of a family-planning record save or load step: code 1000 means success.
 */
public class RtnCode {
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
