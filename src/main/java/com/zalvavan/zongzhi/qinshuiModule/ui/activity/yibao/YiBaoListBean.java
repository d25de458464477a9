/*
 * Carries one page of medical-insurance change records, with the paging itself coming from
 * PageBean and DataBean as the row type. Gson fills each row by field name, except the review
 * status, which is read from the JSON key shenhzht into reviewStatus.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yibao;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.zalvavan.zongzhi.packageModule.domain.PageBean;

/**
 * One page of medical-insurance change records.
 */
public class YiBaoListBean extends PageBean<YiBaoListBean.DataBean> {
    /**
     * All values are kept as strings, dates and codes included; only the review status is
     * interpreted, by isEditable and getReviewStatus.
     */
    public static class DataBean {
        private String id;
        /**
         * 姓名
         */
        private String xingm;
        /**
         * 身份证号
         */
        private String shenfzhh;
        /**
         * 人员类型: 0 迁入, 1 迁出, 2 出生, 3 死亡
         */
        private String rylx;
        /**
         * 变动日期
         */
        private String biandrq;
        /**
         * 迁入地
         */
        private String qianrd;
        /**
         * 迁出地
         */
        private String qianchd;
        /**
         * 出生日期
         */
        private String chushrq;
        /**
         * 死亡日期
         */
        private String siwrq;
        /**
         * 审核状态
         */
        @SerializedName("shenhzht")
        private String reviewStatus;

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

        public String getShenfzhh() {
            return shenfzhh;
        }

        public void setShenfzhh(String shenfzhh) {
            this.shenfzhh = shenfzhh;
        }

        public String getRylx() {
            return rylx;
        }

        public void setRylx(String rylx) {
            this.rylx = rylx;
        }

        public String getBiandrq() {
            return biandrq;
        }

        public void setBiandrq(String biandrq) {
            this.biandrq = biandrq;
        }

        public String getQianrd() {
            return qianrd;
        }

        public void setQianrd(String qianrd) {
            this.qianrd = qianrd;
        }

        public String getQianchd() {
            return qianchd;
        }

        public void setQianchd(String qianchd) {
            this.qianchd = qianchd;
        }

        public String getChushrq() {
            return chushrq;
        }

        public void setChushrq(String chushrq) {
            this.chushrq = chushrq;
        }

        public String getSiwrq() {
            return siwrq;
        }

        public void setSiwrq(String siwrq) {
            this.siwrq = siwrq;
        }

        /**
         * Editable while not yet reviewed: no review status or status "0".
         */
        public boolean isEditable() {
            // For example null, "" and "0" give true and "1" gives false, so a row is editable
            // exactly when getReviewStatus returns "0".
            return TextUtils.isEmpty(reviewStatus) || TextUtils.equals("0", reviewStatus);
        }

        /**
         * No review status is reported as "0".
         */
        public String getReviewStatus() {
            // Callers never get null or an empty string: a stored null or "" reads back as "0",
            // and any other value comes back unchanged.
            return TextUtils.isEmpty(reviewStatus) ? "0" : reviewStatus;
        }

        /**
         * Stores the raw value; the "0" default is applied only when reading, so setting "" keeps
         * "" in the field.
         */
        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }
    }
}
