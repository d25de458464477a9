package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

/**
 * A file already stored with a draft: its full download address and its attachment id. The id is
 * what is sent again when the draft is submitted, so the file need not be uploaded twice.
 */
public class ZanCunFileBean {

    private String url;
    private String id;

    public ZanCunFileBean(String url, String id) {
        this.url = url;
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
