package com.zalvavan.zongzhi.packageModule.domain;

/**
 * EventBus event of the side-bar picker (SideMainActivity): which list was picked from (code,
 * e.g. "guoji" for nationality, otherwise ethnic group) and the picked name (mc).
 */
public class InfoEvent {

    private final String code;
    private final String mc;

    public InfoEvent(String code, String mc) {
        this.code = code;
        this.mc = mc;
    }

    public String getCode() {
        return code;
    }

    public String getMc() {
        return mc;
    }
}
