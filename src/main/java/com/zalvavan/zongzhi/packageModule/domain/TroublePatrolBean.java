package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * A page of hazard patrol records (/rest/yinhxch).
 */
public class TroublePatrolBean {
//FIELDS TroublePatrolBean

    public static class DataBean {
//FIELDS DataBean
    }
}
