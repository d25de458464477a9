package com.zalvavan.zongzhi.ZZModule.shipinModule.constant;

/**
 * Intent传递的Bundle中对应的Key
 */
public class IntentConstant {
    /**
     * 摄像头信息
     */
    public static final String INTENT_KEY_CAMERA_INFO = "intent_camera_info";
}
