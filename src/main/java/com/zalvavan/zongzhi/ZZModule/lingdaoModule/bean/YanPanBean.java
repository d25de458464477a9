/*
 * Holds a monthly trend as one row per month. The rows keep the order the response gives them.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean;

import java.util.List;

/**
 * Monthly trend (/rest/lingd/shij/qush): one row per month (yyyyMM) with reported, accepted and
 * handled counts.
 */
public class YanPanBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        /**
         * Kept as received. TimeUtil.formatTime("201801", "yyyyMM", "yyyy-MM") turns "201801" into
         * "2018-01".
         */
        private String month;
        private int shangbnum;
        private int shoulnum;
        private int chuzhnum;

        public String getMonth() {
            return month;
        }

        public int getShangbnum() {
            return shangbnum;
        }

        public int getShoulnum() {
            return shoulnum;
        }

        public int getChuzhnum() {
            return chuzhnum;
        }
    }
}
