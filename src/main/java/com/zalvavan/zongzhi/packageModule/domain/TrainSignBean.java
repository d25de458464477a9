package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * Reply of signing in to a training activity.
 */
public class TrainSignBean {
//FIELDS TrainSignBean
}
