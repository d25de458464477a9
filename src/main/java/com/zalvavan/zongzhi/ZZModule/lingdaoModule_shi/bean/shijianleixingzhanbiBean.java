/*
 * Holds each event type's count and share, in the order received.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * Share of each event type (/rest/zhihzhl/lingdt/yanpfx/gelshjzhb); zhanb is text such as "12.5%".
 */
public class shijianleixingzhanbiBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String name;
        private int cnt;
        /**
         * Text including the "%" sign, such as "12.5%". Strip the sign before parsing it as a
         * number. cnt is the raw count.
         */
        private String zhanb;

        public String getName() {
            return name;
        }

        public int getCnt() {
            return cnt;
        }

        public String getZhanb() {
            return zhanb;
        }
    }
}
