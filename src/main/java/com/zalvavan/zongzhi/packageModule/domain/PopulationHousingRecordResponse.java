package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * A page of people-and-housing records.
 */
public class PopulationHousingRecordResponse {
//FIELDS PopulationHousingRecordResponse

    public static class DataBean {
//FIELDS DataBean
    }
}
