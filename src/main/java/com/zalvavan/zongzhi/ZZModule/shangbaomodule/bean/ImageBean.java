package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * What /rest/upload/ answers for an uploaded file: the id the forms then send to refer to it, and
 * the file's path on the server (fileName), under which it can be shown.
 */
public class ImageBean {
    private String id;
    private String fileName;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
