/*
 * Serializable pair of a reply code and its message, both plain strings; the empty constructor
 * leaves both null, and the other sets both at once.
 */
package com.zalvavan.zongzhi.common.domain;

import java.io.Serializable;

/**
 * A reply code and message.
 */
public class Rtn implements Serializable {

    private String rtnCode;
    private String rtnMsg;

    public Rtn() {
    }

    public Rtn(String rtnCode, String rtnMsg) {
        this.rtnCode = rtnCode;
        this.rtnMsg = rtnMsg;
    }

    public String getRtnCode() {
        return rtnCode;
    }

    public void setRtnCode(String rtnCode) {
        this.rtnCode = rtnCode;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }

    public void setRtnMsg(String rtnMsg) {
        this.rtnMsg = rtnMsg;
    }
}
