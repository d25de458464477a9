package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * Answer to saving a help-and-education record (/rest/tsrq/rygl/bfxq): the new record's id.
 */
public class BangFuBean {
    private String id;

    public String getId() {
        return id;
    }
}
