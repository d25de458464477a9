package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * One article class with its newest articles (an element of the array /rest/cms/append/article/newarticlelist returns).
 */
public class MainRecyleViewBean implements Serializable {

    private String id;
    private String name;
    private List<DataBean> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One article, as in a page of articles of one class.
     */
    public static class DataBean extends ArticleListBean.DataBean {
    }
}
