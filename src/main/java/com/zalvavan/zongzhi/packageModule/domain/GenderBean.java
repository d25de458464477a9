package com.zalvavan.zongzhi.packageModule.domain;

/**
 * Dictionary entry (性别) nested in a person record: code, display name, id and sort order.
 */
public class GenderBean extends OptionBean {
}
