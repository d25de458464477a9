/*
 * Folder names that FileUtil nests as HikkanMobile/Album and HikkanMobile/Log/Crash under the
 * chosen storage root.
 */
package com.zalvavan.zongzhi.ZZModule.shipinModule.constant;

/**
 * 对文件(夹)进行操作的相关常量
 */
public class FileConstant {

    public static final String APP_BASE_DIR_NAME = "HikkanMobile";
    public static final String APP_DIR_NAME_DEFAULT = "Default";
    public static final String APP_ALBUM_DIR_NAME_DEFAULT = "Album";

    public static final String APP_LOG_DIR_NAME = "Log";
    public static final String APP_LOG_CRASH_DIR_NAME = "Crash";
}
