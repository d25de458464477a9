package com.zalvavan.zongzhi.ZZModule.ShuShaiXuan;

import java.util.List;

/**
 * The event-type tree as the server sends it and the config keeps it (AllLeiXing…): the top-level
 * types, each with its sub-types as children.
 */
public class ShaiXuanData {
    private List<DATA> data;

    public List<DATA> getData() {
        return data;
    }

    public void setData(List<DATA> data) {
        this.data = data;
    }
}
