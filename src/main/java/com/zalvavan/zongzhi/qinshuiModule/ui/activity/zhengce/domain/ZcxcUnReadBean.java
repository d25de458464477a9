package com.zalvavan.zongzhi.qinshuiModule.ui.activity.zhengce.domain;

/**
 * One row of /rest/cms/append/getUnReadCls: an article class id and how many of its articles the
 * staff has not read yet.
 */
public class ZcxcUnReadBean {

    private String id;
    private String cnt;

    public String getId() {
        return id;
    }

    public String getCnt() {
        return cnt;
    }
}
