package com.zalvavan.zongzhi.ZZModule.EmailModule.bean;

/**
 * EventBus notice that something was done (a mail sent or deleted, a case supervised); the lists
 * that show it reload when msg is "1".
 */
public class SuccessBean {
    private String code;
    private String msg;

    public SuccessBean(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
