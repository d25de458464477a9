package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * Reply of /rest/cms/append/getArticleClass: the article classes (columns) of the home page.
 */
public class LanMuListBean {
//FIELDS LanMuListBean

    public static class DataBean {
//FIELDS DataBean
    }
}
