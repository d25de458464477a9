/*
 * Minimal post result: a boolean outcome plus a message, with no Serializable support.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain;

public class RtnPostBean {
    private boolean result ;
    String msg;


    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
