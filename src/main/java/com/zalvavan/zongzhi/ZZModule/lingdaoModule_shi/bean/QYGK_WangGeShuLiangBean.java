/*
 * Holds one page of grids plus the count over all pages. Every row field is text and is null when
 * absent.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * One page of grids (/rest/zhihzhl/lingdt/quygk/ditu) with the total count.
 */
public class QYGK_WangGeShuLiangBean {
    /**
     * Count over all pages, used to tell whether more pages remain.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String mobile;
        /**
         * Same field name as the area path in QYGK_ZhuFangBean's nested location.
         */
        private String shixxqklp;
        /**
         * Text. Parse these before any arithmetic.
         */
        private String mianj;
        private String hush;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getShixxqklp() {
            return shixxqklp;
        }

        public String getMianj() {
            return mianj;
        }

        public String getHush() {
            return hush;
        }
    }
}
