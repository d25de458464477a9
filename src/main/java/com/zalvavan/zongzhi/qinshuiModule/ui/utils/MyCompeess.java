/*
 * Builds the TakePhoto compression settings, either a plain size-limited config or a Luban-based
 * one.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.utils;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;

public class MyCompeess {



    /**
     * 获得压缩
     */
    public static CompressConfig getComperss() {
//压缩也可以不设置，就会导致你的图片过大
                CompressConfig config=new CompressConfig.Builder().setMaxSize(200 * 1024).create();
                return config;
    }

    /**
     * 获得压缩压缩工具 Luban
     */
    public static CompressConfig getComperssLuBan() {
        // Both configs cap the size at 200 * 1024, that is 204,800; here the limit goes into
        // LubanOptions, which is then wrapped by ofLuban.
        LubanOptions option=new LubanOptions.Builder().setMaxSize(200 * 1024).create();
        CompressConfig config=CompressConfig.ofLuban(option);
        return config;
    }
}
