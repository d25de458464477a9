/*
 * Holds a count and a msg string, both exposed only through getters.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin;

public class CountBean {

    String count;
    String msg;

    public String getMsg() { return msg; }
    public String getCount() { return count; }
}
