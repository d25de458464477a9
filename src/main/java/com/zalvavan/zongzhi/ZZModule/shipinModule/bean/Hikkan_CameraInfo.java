package com.zalvavan.zongzhi.ZZModule.shipinModule.bean;

import java.io.Serializable;

/**
 * 基类的CameraInfo数据模型，目前只代表一个设备的数据模型
 */
public class Hikkan_CameraInfo implements Serializable {

    // 用于判断设备是否在线的标识
    private static final int CAMERA_ONLINE_YES = 1;

    /**
     * startTime and expireTime are boxed Long values and may be null, unlike the int fields.
     */
    public int id;
    // 摄像头名字
    public String cameraName;
    // 设备序列号
    public String deviceSerial;
    // 是否加密 1-加密，0-不加密
    public int isEncrypt;
    // 0-不可用，1-可用
    public int status;
    // 通道号
    public int chanNum;
    // 设备型号
    public String model;
    // 摄像头在线状态 0-不在线，1-在线
    public int onlineStatus;
    // 视频有效开始时间
    public Long startTime;
    // 视频有效结束时间
    public Long expireTime;
    // 设备录像状态 0 - 关闭，1 - 开启
    public int userCameraState;

    /**
     * 是否在线
     */
    public boolean isOnline() {
        // Only the exact value 1 counts as online. Any other code reads as offline.
        return CAMERA_ONLINE_YES == onlineStatus;
    }
}
