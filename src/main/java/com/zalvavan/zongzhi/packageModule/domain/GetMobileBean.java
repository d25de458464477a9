package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /rest/system/app/getMobile: code ("1000" on success), message and the mobile number of the login name.
 */
public class GetMobileBean implements Serializable {

    private String code;
    private String msg;
    private String mobile;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
