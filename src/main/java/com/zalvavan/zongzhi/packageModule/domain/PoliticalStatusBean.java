package com.zalvavan.zongzhi.packageModule.domain;

/**
 * Dictionary entry (政治面貌) nested in a person record: code, display name, id and sort order.
 */
public class PoliticalStatusBean extends OptionBean {
}
