package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a list as the server sends it: the rows of the page and the total count.
 */
public class PageBean<T> implements Serializable {

    private List<T> data;
    private int total;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
