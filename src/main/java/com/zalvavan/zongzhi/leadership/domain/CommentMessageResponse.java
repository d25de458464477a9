/*
 * Treats a response as successful only when its code is "1000".
 */
package com.zalvavan.zongzhi.leadership.domain;

public class CommentMessageResponse {
    private String code;

    public boolean isSuccess(){
        return "1000".equals(code);
    }
}
