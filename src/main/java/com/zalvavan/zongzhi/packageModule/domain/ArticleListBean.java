package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * A page of articles of one class (/rest/cms/append/getArticle).
 */
public class ArticleListBean {
//FIELDS ArticleListBean

    public static class DataBean {
//FIELDS DataBean
    }
}
