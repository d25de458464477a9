package com.zalvavan.zongzhi.packageModule.domain;

/**
 * EventBus event after a password or mobile change: the new value and what happened ("1" the
 * password was changed, "2" the mobile was changed).
 */
public class PassEvent {

    private final String password;
    private final String msg;

    public PassEvent(String password, String msg) {
        this.password = password;
        this.msg = msg;
    }

    public String getPassword() {
        return password;
    }

    public String getMsg() {
        return msg;
    }
}
