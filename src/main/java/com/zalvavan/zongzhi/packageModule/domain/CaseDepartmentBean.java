package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * Departments a case can be dispatched to.
 */
public class CaseDepartmentBean {
//FIELDS CaseDepartmentBean
}
