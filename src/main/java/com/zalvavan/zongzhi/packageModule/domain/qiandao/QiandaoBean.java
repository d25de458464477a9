package com.zalvavan.zongzhi.packageModule.domain.qiandao;

/**
 * Reply of a sign-in (签到).
 */
public class QiandaoBean {
//FIELDS QiandaoBean
}
