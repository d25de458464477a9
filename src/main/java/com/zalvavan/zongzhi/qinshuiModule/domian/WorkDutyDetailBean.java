package com.zalvavan.zongzhi.qinshuiModule.domian;

import java.io.Serializable;

/**
 * One knowledge-base article as /rest/know/article/{id} returns it; content is HTML.
 */
public class WorkDutyDetailBean implements Serializable {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
