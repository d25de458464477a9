package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * What /rest/upload/ answers for an uploaded file: the id the forms then send to refer to it.
 */
public class ImageBean {
    private String id;

    public String getId() {
        return id;
    }
}
