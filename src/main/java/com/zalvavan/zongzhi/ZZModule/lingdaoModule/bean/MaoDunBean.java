/*
 * Holds the dispute counts of one area and their per-category rows, read straight from the
 * response body. The class has only a default constructor and no setters, so values arrive through
 * field-level deserialization. Any int the response leaves out stays 0 and a missing list stays
 * null. TongJiBean extends this class without adding anything, so both endpoints share these
 * fields and getters.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean;

import java.util.List;

/**
 * Dispute counts of an area for a date range (/rest/lingd/shij/mdjf): the area's own totals and
 * one row per dispute category in data (a row's code is the category code to drill into).
 */
public class MaoDunBean {
    /**
     * Display name of the area the totals belong to.
     */
    private String name;
    private int total;
    private int shangbaonum;
    private int wuxiaonum;
    private int shoulinum;
    private int chuzhinum;
    private int daichuzhinum;
    /**
     * One row per category. It is null, not empty, when the response has no data key, so check for
     * null before iterating.
     */
    private List<DataMyMessageBean> data;

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getShangbaonum() {
        return shangbaonum;
    }

    public int getWuxiaonum() {
        return wuxiaonum;
    }

    public int getShoulinum() {
        return shoulinum;
    }

    public int getChuzhinum() {
        return chuzhinum;
    }

    public int getDaichuzhinum() {
        return daichuzhinum;
    }

    public List<DataMyMessageBean> getData() {
        return data;
    }

    /**
     * A category row carries the same six figures as the parent, plus its code. Passing that code
     * back in a request drills one level down.
     */
    public static class DataMyMessageBean {
        private String code;
        private String name;
        private int total;
        private int shangbaonum;
        private int wuxiaonum;
        private int shoulinum;
        private int chuzhinum;
        private int daichuzhinum;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }

        public int getShangbaonum() {
            return shangbaonum;
        }

        public int getWuxiaonum() {
            return wuxiaonum;
        }

        public int getShoulinum() {
            return shoulinum;
        }

        public int getChuzhinum() {
            return chuzhinum;
        }

        public int getDaichuzhinum() {
            return daichuzhinum;
        }
    }
}
