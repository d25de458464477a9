package com.zalvavan.zongzhi.main.util;

import com.baidu.location.BDLocation;

/**
 * Receives the fixes of MapUtil: whether the fix is usable, and the fix itself.
 */
public interface LoctionResponse {
    void OnLoctionResponse(Boolean isSuccess, BDLocation location);
}
