package com.zalvavan.zongzhi.packageModule.domain;

/**
 * Plain bean for three string fields. Each stays null until it is set or filled by
 * deserialization.
 */
public class YzmEntity {
    private String yanzhm;
    private String code;
    private String yanzhid;

    public String getYanzhm() {
        return yanzhm;
    }

    public void setYanzhm(String yanzhm) {
        this.yanzhm = yanzhm;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getYanzhid() {
        return yanzhid;
    }

    public void setYanzhid(String yanzhid) {
        this.yanzhid = yanzhid;
    }
}
