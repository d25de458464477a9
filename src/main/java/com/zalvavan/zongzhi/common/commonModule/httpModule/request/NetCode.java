/*
 * Response codes and user-facing Chinese messages for the HTTP layer; STATE_OK is an int for
 * comparison with an HTTP status, while the error codes are strings because ErrorInfo codes are
 * set as strings.
 */
package com.zalvavan.zongzhi.common.commonModule.httpModule.request;

public class NetCode {

    //请求成功响应码
    public static final int STATE_OK = 200;

    /**
     * Generic failure code, used when a request fails with neither a timeout nor a response.
     */
    public static final String STATE_ERROR = "500";

    //无网络接口响应码
    public static final String STATE_NO_NETWORK = "1005";

    //接口超时响应码
    public static final String STATE_TIMEOUT = "1007";

    //json数据解析错误，自定义的响应码
    public static final String STATE_DATA_ERROR = "1006";

    //无网络
    public static final String REQUEST_NO_NETWORK = "wifi或流量不可用，请链接有效wifi";

    //数据解析错误
    public static final String REQUEST_DATA_ERROR = "数据解析错误";

    //请求失败
    public static final String RESUQST_FAILED = "请求失败";

    //请求访问token失败
    public static final String REQUEST_ACCESS_TOKEN_FAILURE = "请求访问token失败";

    //上传图片失败
    public static final String REQUEST_UPLOAD_PICTURE_ERROR = "图片上传失败";

    //请求超时
    public static final String REQUEST_TIMEOUT = "暂无网络，或者网络信息号不好，请连接可用网络！";

    //提示图片拍照
    public static final String PICTURE_SCENE = "请在现场拍照上传";
}
