package com.zalvavan.zongzhi.ZZModule.collegeModule.domain;

/**
 * Whether something is among this staff member's favourites (/rest/shouc/check/{type}/{id}).
 */
public class ResultVean {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
