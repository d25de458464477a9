package com.zalvavan.zongzhi.ZZModule.shipinModule.util;

/**
 * 数据网络缓存类
 */
public class HttpCacheUtil {
    /**
     * 用户令牌
     */
    public static String token = "";
}
