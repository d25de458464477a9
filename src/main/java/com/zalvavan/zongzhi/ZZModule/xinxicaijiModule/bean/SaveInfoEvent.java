package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * Tells other screens that something was saved. code is the result ("1" saved, "0" deleted in the
 * collection tabs); tag names the tab or screen it concerns ("huji", "liuru", "up" ...).
 */
public class SaveInfoEvent {
    private String code;
    private String tag;

    public SaveInfoEvent(String code, String tag) {
        this.code = code;
        this.tag = tag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
