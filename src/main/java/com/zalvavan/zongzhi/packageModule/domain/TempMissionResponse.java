package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * A page of the staff's special tasks (/rest/lsrw/applist).
 */
public class TempMissionResponse {
//FIELDS TempMissionResponse

    public static class TempMissionBean {
//FIELDS TempMissionBean
    }
}
