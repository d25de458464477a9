/*
 * Holds event counts per category as name and count pairs, in the order received.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * Event counts per category (/rest/zhihzhl/lingdt/yanpfx/gelshjshl), five categories in order.
 */
public class GeLeiNumBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String name;
        /**
         * 0 when the response leaves it out.
         */
        private int cnt;

        public String getName() {
            return name;
        }

        public int getCnt() {
            return cnt;
        }
    }
}
