/*
 * Wraps a response code; isSuccess is true only when code equals SUCCESS, so a null code counts as
 * failure.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import android.text.TextUtils;

public class CaseHandleResponseBean {
    public static final String SUCCESS = "0";

    /**
     * code : 1
     */

    private String code;

    public boolean isSuccess() {
        return TextUtils.equals(SUCCESS, code);
    }
}
