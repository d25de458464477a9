package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * One day's punches at patrol points (/rest/qsx/dddk/getDaKXQ).
 */
public class LocationPunchedDetailsBean {
//FIELDS LocationPunchedDetailsBean
}
