/*
 * Wraps a response code and message; isSuccess is true only for code 1000 and false for null.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import android.text.TextUtils;

public class CodeBean {

    /**
     * code : 1000
     * msg : 查询失败。
     */

    private String code;
    private String msg;

    public CodeBean() {
    }

    public CodeBean(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the stored msg unless it is null or empty, in which case the given fallback is
     * returned.
     */
    public String getMsg(String msg){
        if(TextUtils.isEmpty(this.msg))
            return msg;
        return this.msg;
    }

    public String getMsg() {
        return getMsg("请求失败");
    }

    public boolean isSuccess(){
        return "1000".equals(code);
    }
}
