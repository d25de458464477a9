/*
 * Models one page of a list response: total, pageSize and page describe the paging, and data holds
 * that page's rows as DataBean items. Gson fills the fields by name, so absent numbers stay 0 and
 * an absent list stays null, which callers must handle before iterating. Each DataBean exposes its
 * review status two ways: getReviewStatus substitutes "0" for a missing value, and isEditable
 * treats that same "0" as editable, so the two agree on every input.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yanglao.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YLListBean {

    private int total;
    private int pageSize;
    private int page;
    /**
     * There is no empty-list default, so this is null when the key is missing and empty only when
     * the JSON sends [].
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String chuangjshj;
        private String id;
        private String jiaofe;
        private String lx;
        private String name;
        private String shenfzhh;
        private String xianxc;
        private String xingb;
        private String xingm;
        private String yuany;
        private String zhumshj;

        /**
         * Read from the lowercase key "shenhzht". It has no setter, so only deserialization fills
         * it.
         */
        @SerializedName("shenhzht")
        private String reviewStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getXianxc() {
            return xianxc;
        }

        public void setXianxc(String xianxc) {
            this.xianxc = xianxc;
        }

        public String getLx() {
            return lx;
        }

        public void setLx(String lx) {
            this.lx = lx;
        }

        public String getXingm() {
            return xingm;
        }

        public void setXingm(String xingm) {
            this.xingm = xingm;
        }

        public String getXingb() {
            return xingb;
        }

        public void setXingb(String xingb) {
            this.xingb = xingb;
        }

        public String getShenfzhh() {
            return shenfzhh;
        }

        public void setShenfzhh(String shenfzhh) {
            this.shenfzhh = shenfzhh;
        }

        public String getJiaofe() {
            return jiaofe;
        }

        public void setJiaofe(String jiaofe) {
            this.jiaofe = jiaofe;
        }

        public String getYuany() {
            return yuany;
        }

        public void setYuany(String yuany) {
            this.yuany = yuany;
        }

        public String getZhumshj() {
            return zhumshj;
        }

        public void setZhumshj(String zhumshj) {
            this.zhumshj = zhumshj;
        }

        public String getChuangjshj() {
            return chuangjshj;
        }

        public void setChuangjshj(String chuangjshj) {
            this.chuangjshj = chuangjshj;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        // Editable when no review status is set or the status is "0"
        public boolean isEditable() {
            // TextUtils.isEmpty is true for both null and "", so a row whose key was missing or
            // blank counts as editable.
            if (TextUtils.isEmpty(reviewStatus)) {
                return true;
            }
            // TextUtils.equals accepts null, and the value is not trimmed: "0" gives true, while
            // "1" and " 0" both give false.
            return TextUtils.equals("0", reviewStatus);
        }

        /**
         * Null or "" becomes "0", and any other value is returned unchanged, so "2" stays "2". As
         * a result, isEditable() equals "0".equals(getReviewStatus()) for every stored value.
         */
        public String getReviewStatus() {
            if (TextUtils.isEmpty(reviewStatus)) {
                return "0";
            } else {
                return reviewStatus;
            }
        }
    }
}
