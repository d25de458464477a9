/*
 * Wraps one boolean, hjxx, which reads false until setHjxx sets it.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

public class HJRetBean {

    private boolean hjxx;

    public boolean isHjxx() {
        return hjxx;
    }

    public void setHjxx(boolean hjxx) {
        this.hjxx = hjxx;
    }
}
