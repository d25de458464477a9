package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * Answer to saving a change of residence (/rest/tsrq/xsry/jzdbg/jzdbg): the new record's id,
 * empty when nothing was saved.
 */
public class JuZhuBean {
    private String id;

    public String getId() {
        return id;
    }
}
