package com.zalvavan.zongzhi.packageModule.domain;

/**
 * Dictionary entry (婚姻状况) nested in a person record: code, display name, id and sort order.
 */
public class MaritalStatusBean extends OptionBean {
}
