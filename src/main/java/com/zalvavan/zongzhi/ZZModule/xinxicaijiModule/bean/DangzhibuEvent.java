package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * Party branch picked in ChooseDYActivity: its name, its id (code) and the picker's tag.
 */
public class DangzhibuEvent {
    private String name;
    private String code;
    private String tag;

    public DangzhibuEvent(String name, String code, String tag) {
        this.name = name;
        this.code = code;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }
}
