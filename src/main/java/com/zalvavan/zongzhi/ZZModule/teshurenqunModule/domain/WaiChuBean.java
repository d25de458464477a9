package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * Answer to saving a leave-of-absence record (/rest/tsrq/rygl/wcqk): the new record's id, empty
 * when nothing was saved.
 */
public class WaiChuBean {
    private String id;

    public String getId() {
        return id;
    }
}
