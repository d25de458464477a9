/*
 * Callback contract that delivers a result as two string values.
 */
package com.zalvavan.zongzhi.common.model;

public interface MessageResponse {
    void OnMessageResponse(String msgValue1,String msgValue2);
}
