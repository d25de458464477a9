/*
 * Holds one page of a list response for Gson to fill: the paging counters total, pageSize and
 * page, plus a list of DataBean records. Each record's string fields are read and written through
 * plain accessors. Each record also carries a review status read from the JSON key "shenhzht".
 * isEditable and getReviewStatus both treat a missing or empty status as "0", so a record without
 * a status reads as "0" and counts as editable.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jiti;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupDinnerListBean {

    /**
     * These counters stay at 0 when the JSON lacks their keys, because Gson leaves absent fields
     * at their Java defaults.
     */
    private int total;
    private int pageSize;
    private int page;
    /**
     * Stays null when the response has no "data" key, so callers that loop over getData() need a
     * null check.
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

    /**
     * Static, so Gson can build each record without an enclosing GroupDinnerListBean instance.
     */
    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Unannotated fields map to JSON keys spelled exactly as the field name, case included.
         */
        private String climecode;
        private String suozd;
        private String shenbshj;
        private String jubr;
        private String lianxdh;
        private String chengbyy;
        private String jucdd;
        private String jucshj;
        private String jucrsh;
        private String chengbchsh;
        private String chuangjshj;
        private String id;
        /**
         * The annotation binds this field to the key "shenhzht" instead of its Java name. With no
         * setter, only deserialization fills it.
         */
        @SerializedName("shenhzht")
        private String reviewStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClimecode() {
            return climecode;
        }

        public void setClimecode(String climecode) {
            this.climecode = climecode;
        }

        public String getSuozd() {
            return suozd;
        }

        public void setSuozd(String suozd) {
            this.suozd = suozd;
        }

        public String getShenbshj() {
            return shenbshj;
        }

        public void setShenbshj(String shenbshj) {
            this.shenbshj = shenbshj;
        }

        public String getJubr() {
            return jubr;
        }

        public void setJubr(String jubr) {
            this.jubr = jubr;
        }

        public String getLianxdh() {
            return lianxdh;
        }

        public void setLianxdh(String lianxdh) {
            this.lianxdh = lianxdh;
        }

        public String getChengbyy() {
            return chengbyy;
        }

        public void setChengbyy(String chengbyy) {
            this.chengbyy = chengbyy;
        }

        public String getJucdd() {
            return jucdd;
        }

        public void setJucdd(String jucdd) {
            this.jucdd = jucdd;
        }

        public String getJucshj() {
            return jucshj;
        }

        public void setJucshj(String jucshj) {
            this.jucshj = jucshj;
        }

        public String getJucrsh() {
            return jucrsh;
        }

        public void setJucrsh(String jucrsh) {
            this.jucrsh = jucrsh;
        }

        public String getChengbchsh() {
            return chengbchsh;
        }

        public void setChengbchsh(String chengbchsh) {
            this.chengbchsh = chengbchsh;
        }

        public String getChuangjshj() {
            return chuangjshj;
        }

        public void setChuangjshj(String chuangjshj) {
            this.chuangjshj = chuangjshj;
        }

        /**
         * A null or empty status counts as editable; otherwise only an exact "0" does. For
         * example, "1" gives false, and " 0" with a leading space also gives false, because
         * TextUtils.equals does no trimming.
         */
        public boolean isEditable() {
            if (TextUtils.isEmpty(reviewStatus)) {
                return true;
            }
            return TextUtils.equals("0", reviewStatus);
        }

        /**
         * Substitutes "0" for null or empty so callers always get a non-null string. isEditable()
         * is true exactly when this returns "0".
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
