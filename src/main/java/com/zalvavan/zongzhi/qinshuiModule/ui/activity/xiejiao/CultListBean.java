/*
 * Holds one page of the list response as parsed from JSON: a total count, paging fields and the
 * rows in data, each a DataBean. A row's review status drives both its status icon and whether
 * CultListActivity lets it be opened in edit mode or deleted.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.xiejiao;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 邪教人员信息列表
 */

public class CultListBean {

    /**
     * Count of all matching records, shown as the "N条" label when page 1 arrives.
     */
    private int total;
    private int opreate;
    private int pageSize;
    private int page;
    private String allclimecode;
    /**
     * Rows of this page; the activity either replaces its list with them or appends them.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOpreate() {
        return opreate;
    }

    public void setOpreate(int opreate) {
        this.opreate = opreate;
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

    public String getAllclimecode() {
        return allclimecode;
    }

    public void setAllclimecode(String allclimecode) {
        this.allclimecode = allclimecode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record row as shown in the list.
     */
    public static class DataBean {

        private String xingb;
        private String shenfzhh;
        private String zhengzhmm;
        private String juzhd;
        private String xingm;
        private String jiarshj;
        /**
         * The JSON key shenhzht is bound to reviewStatus.
         */
        @SerializedName("shenhzht")
        private String reviewStatus;//审核状态
        private String hujd;//户籍地
        private String chuljg;
        /**
         * Key passed to the details screen and to the delete request.
         */
        private String id;
        private String dajlx;

        /**
         * A null or empty status counts as editable; otherwise only "0" does, so "0", null and ""
         * are editable while "1" is not.
         */
        public boolean isEditable() {
            if (TextUtils.isEmpty(reviewStatus))
                return true;
            else
                return TextUtils.equals("0", reviewStatus);//状态为0时可编辑
        }

        /**
         * An empty status reads as "0", matching isEditable, so a row with no status gets the same
         * icon as an editable "0" row.
         */
        public String getReviewStatus() {
            if (TextUtils.isEmpty(reviewStatus))
                return "0";
            return reviewStatus;
        }

        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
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

        public String getHujd() {
            return hujd;
        }

        public void setHujd(String hujd) {
            this.hujd = hujd;
        }

        public String getJuzhd() {
            return juzhd;
        }

        public void setJuzhd(String juzhd) {
            this.juzhd = juzhd;
        }

        public String getDajlx() {
            return dajlx;
        }

        public void setDajlx(String dajlx) {
            this.dajlx = dajlx;
        }

        public String getZhengzhmm() {
            return zhengzhmm;
        }

        public void setZhengzhmm(String zhengzhmm) {
            this.zhengzhmm = zhengzhmm;
        }

        public String getJiarshj() {
            return jiarshj;
        }

        public void setJiarshj(String jiarshj) {
            this.jiarshj = jiarshj;
        }

        public String getChuljg() {
            return chuljg;
        }

        public void setChuljg(String chuljg) {
            this.chuljg = chuljg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getXingm() {
            return xingm;
        }

        public void setXingm(String xingm) {
            this.xingm = xingm;
        }
    }
}
