package com.zalvavan.zongzhi.ZZModule.shipinModule.constant;

/**
 * Handler信息类型的常量
 */
public class HandlerConstant {
    /**
     * 回放-更新进度条
     */
    public static final int MSG_KEY_PLAYBACK_UPDATE_PROGRESS = 0xA1;
    /**
     * 实时预览-更新UI
     */
    public static final int MSG_KEY_REALPLAY_UPDATE_UI = 0x96;
    /**
     * 实时预览-截屏成功
     */
    public static final int MSG_KEY_REALPLAY_SCREENSHOT_SUCCESS = 0x97;
    /**
     * 实时预览-截屏失败
     */
    public static final int MSG_KEY_REALPLAY_SCREENSHOT_FAIL = 0x98;

}
