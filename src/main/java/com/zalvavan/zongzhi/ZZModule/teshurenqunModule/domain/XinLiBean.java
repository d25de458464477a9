package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * Answer to saving a counselling record (/rest/tsrq/rygl/xlzxfw): the new record's id, empty when
 * nothing was saved.
 */
public class XinLiBean {
    private String id;

    public String getId() {
        return id;
    }
}
