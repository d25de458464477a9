package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * Reply of a uniqueness check: how many records already use the value.
 */
public class CountBean {
//FIELDS CountBean
}
