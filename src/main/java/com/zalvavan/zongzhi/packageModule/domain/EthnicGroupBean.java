package com.zalvavan.zongzhi.packageModule.domain;

/**
 * Dictionary entry (民族) nested in a person record: code, display name, id and sort order.
 */
public class EthnicGroupBean extends OptionBean {
}
