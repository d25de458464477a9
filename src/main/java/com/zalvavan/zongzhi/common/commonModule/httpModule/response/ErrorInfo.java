package com.zalvavan.zongzhi.common.commonModule.httpModule.response;

/**
 * A failed request as the screens see it: a code (an HTTP status, a server code such as "1001",
 * or one of NetCode's own codes) and a message to show. Gson also fills it from an error body
 * {"code": ..., "msg": ...}.
 */
public class ErrorInfo {

    private String code;

    private String msg;

    public ErrorInfo() {
    }

    public ErrorInfo(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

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

    @Override
    public String toString() {
        return "ErrorInfo{code='" + code + "', msg='" + msg + "'}";
    }
}
