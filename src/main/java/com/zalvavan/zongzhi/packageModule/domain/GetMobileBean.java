package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * Reply of /rest/system/app/getMobile: the mobile number of a login name.
 */
public class GetMobileBean {
//FIELDS GetMobileBean
}
