package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * Asks the person screens to refresh; it carries no data.
 */
public class RefshEvent {
}
