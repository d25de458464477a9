package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * Reply of an overseas-person save. The callers only need it to arrive; id is the stored record.
 */
public class JIngwaiBean {
    private String id;
    private String code;
    private String msg;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
