package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * Answer to saving a daily-conduct record (/rest/tsrq/rygl/rcbx): the new record's id, empty when
 * nothing was saved.
 */
public class RiChangBean {
    private String id;

    public String getId() {
        return id;
    }
}
