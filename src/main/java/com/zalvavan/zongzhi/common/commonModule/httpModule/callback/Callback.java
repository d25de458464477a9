package com.zalvavan.zongzhi.common.commonModule.httpModule.callback;

import com.zalvavan.zongzhi.common.commonModule.httpModule.response.ErrorInfo;

/**
 * Only onSuccess must be implemented. The other hooks default to doing nothing, so a subclass
 * overrides just the outcomes it handles.
 */
public abstract class Callback<T> {

    /**
     * 成功
     *
     * @param t ResponseBody解析后数据
     */
    public abstract void onSuccess(T t);

    /**
     * 请求成功，但success==false
     *
     * @param message
     */
    public void onNoSuccess(String message) {
    }

    /**
     * 失败后的回调，包括请求失败（例如404等服务器状态错误），服务器返回错误，数据解析格式错误
     *
     * @param e
     */
    public void onFailed(ErrorInfo e) {
    }

    /**
     * 下载进度回调
     *
     * @param currentSize 当前文件已下载大小(byte)
     * @param totalSize   文件总大小
     * @param progress    下载进度（0-100）
     * @param networkSpeed 网速（byte/s）
     */
    public void onDownloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /**
     * 上传进度回调
     *
     * @param currentSize 当前文件已上传大小（byte）
     * @param totalSize   文件总大小
     * @param progress    上传进度（0-100）
     * @param networkSpeed 网速（byte/s）
     */
    public void onUploadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
