package com.zalvavan.zongzhi.packageModule.domain;

/**
 * Dictionary entry (户口性质) nested in a person record: code, display name, id and sort order.
 */
public class HouseholdRegisterTypeBean extends OptionBean {
}
