package com.zalvavan.zongzhi.packageModule.domain;

/**
 * Dictionary entry (学历) nested in a person record: code, display name, id and sort order.
 */
public class EducationBean extends OptionBean {
}
