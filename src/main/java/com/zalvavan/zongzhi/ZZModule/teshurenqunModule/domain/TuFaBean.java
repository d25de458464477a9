package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * Answer to saving an incident record (/rest/tsrq/rygl/tfsjqk): the new record's id, empty when
 * nothing was saved.
 */
public class TuFaBean {
    private String id;

    public String getId() {
        return id;
    }
}
