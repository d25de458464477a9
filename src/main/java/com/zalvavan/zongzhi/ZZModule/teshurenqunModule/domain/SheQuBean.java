package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * Answer to saving a community-service record (/rest/tsrq/rygl/sqgyfw): the new record's id,
 * empty when nothing was saved.
 */
public class SheQuBean {
    private String id;

    public String getId() {
        return id;
    }
}
