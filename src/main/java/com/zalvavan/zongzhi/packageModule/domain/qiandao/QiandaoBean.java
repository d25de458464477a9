package com.zalvavan.zongzhi.packageModule.domain.qiandao;

/**
 * Reply of a sign-in (签到): code ("0" on success) and message.
 */
public class QiandaoBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
