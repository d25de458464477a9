/*
 * String tags naming the kinds of request the HTTP layer can issue, such as form posts, gets, JSON
 * posts, file transfers and string-returning variants.
 */
package com.zalvavan.zongzhi.common.commonModule.httpModule.request;

public class RequestType {

    public final static String POST = "post";

    public final static String GET = "get";

    public final static String GETForString = "getForString";

    public final static String POSTJSON = "postJson";

    public final static String UPLOADFILE = "uploadFile";

    public final static String DOWNLOADFILE = "downloadFile";

    public final static String POSTFORSTRING = "postForString";
}
