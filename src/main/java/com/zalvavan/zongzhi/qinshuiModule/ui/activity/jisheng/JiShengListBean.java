/*
 * Holds one page of a list response as parsed by Gson: page counters plus a list of DataBean rows,
 * each with text fields, a nested TianBLXBean and a review status. The only logic is in DataBean.
 * There, getReviewStatus and isEditable both treat a null or empty status as "0", so the two
 * always agree: a row is editable exactly when getReviewStatus() returns "0".
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JiShengListBean {

    /**
     * Stays 0 when the JSON omits it, as do pageSize and page. Nothing here checks these counters
     * against each other or against the size of data.
     */
    private int total;
    private int pageSize;
    private int page;
    /**
     * Null when the response has no "data" key, so callers must guard against null as well as an
     * empty list.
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

        /**
         * Filled from a nested JSON object; tianBLXcode is a separate string, and nothing here
         * keeps the two consistent.
         */
        private TianBLXBean tianBLX;
        private String yunFXM;
        private String shenFZhH;
        private String nvFXJZhD;
        private String peiOXM;
        private String peiOShFZhH;
        private String nanFXJZhD;
        private String tianBLXcode;
        private String siWXM;
        private String siWShFZhH;
        private String siWShJ;

        public String getSiWShJ() {
            return siWShJ;
        }

        public void setSiWShJ(String siWShJ) {
            this.siWShJ = siWShJ;
        }

        public String getSiWXM() {
            return siWXM;
        }

        public void setSiWXM(String siWXM) {
            this.siWXM = siWXM;
        }

        public String getSiWShFZhH() {
            return siWShFZhH;
        }

        public void setSiWShFZhH(String siWShFZhH) {
            this.siWShFZhH = siWShFZhH;
        }

        public String getTianBLXcode() {
            return tianBLXcode;
        }

        public void setTianBLXcode(String tianBLXcode) {
            this.tianBLXcode = tianBLXcode;
        }

        private String id;

        /**
         * Has no setter, so only parsing fills it; read it through getReviewStatus, which never
         * returns null or empty.
         */
        @SerializedName("shenHZhT")
        private String reviewStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getYunFXM() {
            return yunFXM;
        }

        public void setYunFXM(String yunFXM) {
            this.yunFXM = yunFXM;
        }

        public String getShenFZhH() {
            return shenFZhH;
        }

        public void setShenFZhH(String shenFZhH) {
            this.shenFZhH = shenFZhH;
        }

        public String getNvFXJZhD() {
            return nvFXJZhD;
        }

        public void setNvFXJZhD(String nvFXJZhD) {
            this.nvFXJZhD = nvFXJZhD;
        }

        public String getPeiOXM() {
            return peiOXM;
        }

        public void setPeiOXM(String peiOXM) {
            this.peiOXM = peiOXM;
        }

        public String getPeiOShFZhH() {
            return peiOShFZhH;
        }

        public void setPeiOShFZhH(String peiOShFZhH) {
            this.peiOShFZhH = peiOShFZhH;
        }

        public String getNanFXJZhD() {
            return nanFXJZhD;
        }

        public void setNanFXJZhD(String nanFXJZhD) {
            this.nanFXJZhD = nanFXJZhD;
        }

        public TianBLXBean getTianBLX() {
            return tianBLX;
        }

        public void setTianBLX(TianBLXBean tianBLX) {
            this.tianBLX = tianBLX;
        }

        public static class TianBLXBean {

            private String id;
            private String bianM;
            private String mingCh;

            public String getMingCh() {
                return mingCh;
            }

            public void setMingCh(String mingCh) {
                this.mingCh = mingCh;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBianM() {
                return bianM;
            }

            public void setBianM(String bianM) {
                this.bianM = bianM;
            }
        }

        /**
         * Example: null, "" and "0" give true; "1" or " 0" give false, because the comparison is
         * exact and nothing trims whitespace.
         */
        public boolean isEditable() {
            if (TextUtils.isEmpty(reviewStatus)) {
                return true;
            }

            return TextUtils.equals("0", reviewStatus);
        }

        public String getReviewStatus() {
            // Normalising here lets callers compare with "0" without a null check; a raw "2" comes
            // back unchanged.
            if (TextUtils.isEmpty(reviewStatus)) {
                return "0";
            }

            return reviewStatus;
        }
    }
}
