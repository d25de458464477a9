package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * Records of a special task (/rest/lsrw/jl).
 */
public class TemporaryTaskHistroyBean {
//FIELDS TemporaryTaskHistroyBean

    public static class DataBean {
//FIELDS DataBean
    }
}
