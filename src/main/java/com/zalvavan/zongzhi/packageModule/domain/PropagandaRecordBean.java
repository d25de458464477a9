package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * Reply with propaganda records (政宣记录).
 */
public class PropagandaRecordBean {
//FIELDS PropagandaRecordBean

    public static class DataBean {
//FIELDS DataBean
    }
}
