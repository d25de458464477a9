package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * Units that can co-handle an event (/rest/case/info/getXieBDept).
 */
public class SjxbSldwBean {
//FIELDS SjxbSldwBean

    public static class ZzzxBean {
//FIELDS ZzzxBean
    }
}
