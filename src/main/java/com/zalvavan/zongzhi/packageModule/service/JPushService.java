/*
 * Adds nothing to JCommonService; it is only the app's own subclass of it.
 */
package com.zalvavan.zongzhi.packageModule.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
