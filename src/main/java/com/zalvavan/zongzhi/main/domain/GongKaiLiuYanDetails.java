package com.zalvavan.zongzhi.main.domain;

/**
 * Reply of /rest/mess/liuygl/addliuy (a feedback message saved): the usual code and msg, and the
 * saved message's id.
 */
public class GongKaiLiuYanDetails {

    private String code;
    private String msg;
    private String id;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
