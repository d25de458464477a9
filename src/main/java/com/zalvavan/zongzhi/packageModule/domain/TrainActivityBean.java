package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * A page of training activities (/rest/wanggypxjl).
 */
public class TrainActivityBean {
//FIELDS TrainActivityBean

    public static class DataBean {
//FIELDS DataBean
    }
}
