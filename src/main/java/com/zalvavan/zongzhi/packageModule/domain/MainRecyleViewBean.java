package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * One article class with its newest articles (/rest/cms/append/article/newarticlelist).
 */
public class MainRecyleViewBean {
//FIELDS MainRecyleViewBean

    public static class DataBean {
//FIELDS DataBean
    }
}
