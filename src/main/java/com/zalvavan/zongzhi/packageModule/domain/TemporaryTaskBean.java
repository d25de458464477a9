package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * Special tasks of the area for reviewers (/rest/lsrw/list).
 */
public class TemporaryTaskBean {
//FIELDS TemporaryTaskBean

    public static class DataBean {
//FIELDS DataBean
    }
}
