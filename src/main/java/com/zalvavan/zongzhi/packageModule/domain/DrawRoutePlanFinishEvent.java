package com.zalvavan.zongzhi.packageModule.domain;

/**
 * 网格路径规划完成
 ***/
public class DrawRoutePlanFinishEvent {
}
