/*
 * Reply whose isSuccess is true only for the code "1000"; null or any other code gives false.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import android.text.TextUtils;

public class PunchClockResponseBean {
    private String code;
    private String msg;

    public boolean isSuccess() {
        return TextUtils.equals("1000", code);
    }

    public String getMsg() {
        return msg;
    }
}
