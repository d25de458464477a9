package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * A unit or grid member offered when a case is sent to a grid member for verification.
 */
public class GridPeopleChooseBean {
//FIELDS GridPeopleChooseBean
}
