package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;

/**
 * A dictionary option nested in a record (流入原因, 住所类型, 出租用途, 职业类别 ...): code, display
 * name, id and sort order.
 */
public class OptionBean implements Serializable {

    private String code;
    private String name;
    private int id;
    private String paiX;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getPaiX() {
        return paiX;
    }
}
