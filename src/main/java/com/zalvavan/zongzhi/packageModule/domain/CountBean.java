package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a uniqueness check (e.g. check_shoujh_only): how many records already use the value; 0 means it is free.
 */
public class CountBean implements Serializable {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
