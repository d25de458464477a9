package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * A week a weekly record can be written for (/rest/qsx/gongzzhb/getCurrentWeeks).
 */
public class WeekBean {
//FIELDS WeekBean
}
