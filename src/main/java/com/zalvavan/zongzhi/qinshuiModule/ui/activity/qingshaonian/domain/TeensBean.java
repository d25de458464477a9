/*
 * Holds one page of records parsed from JSON, most likely by Gson given its annotations: three
 * paging integers plus a list of DataBean entries, each a flat set of String fields. Only two
 * fields use @SerializedName, so they map to JSON keys that differ from their Java names, while
 * every other field is matched by its own name. Apart from the review-status helpers, every
 * accessor passes its value through unchanged. The only derived logic is that an empty or "0"
 * review status counts as editable, and the status getter reports "0" in that case.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.qingshaonian.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 青少年列表实体
 */
public class TeensBean {

    /**
     * The three paging values are stored exactly as received, and nothing here checks that they
     * agree with each other or with the size of data.
     */
    private int total;
    private int pageSize;
    private int page;
    /**
     * Stays null when the JSON has no data key, because the class never initialises it, so callers
     * should check for null before iterating.
     */
    private List<DataBean> data;

    /**
     * Simple pass-through accessors: these values are neither computed nor validated in this
     * class.
     */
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

    /**
     * Returns the stored list reference itself, so changes a caller makes to it also change this
     * bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference without copying it, and accepts null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record in the page. All of its fields are Strings, including ones that may hold numbers
     * or times, and any key missing from the JSON leaves its field null.
     */
    public static class DataBean {

        private String bangfshd;
        private String id;
        private String jianhrlxfsh;
        private String xiugr;
        private String yubrgx;
        private String shenhshj;
        private String zhiylb;
        private String xingm;
        private String jianhrshfzhhm;
        private String fuwchs;
        private String chuangjshj;
        private String xianjdxx;
        private String jianhrxm;
        private String jiatqk;
        private String jianhrshfzhhmstr;
        private String bangfryxm;
        private String weiffzqk;
        private String shifwffz;
        private String shenhrid;
        private String sysid;
        private String jingshnlx;
        private String jingshnlxstr;
        private String xiugshj;
        private String jianhrlxfshstr;
        private String xiugshjstr;
        private String bangfrylxfshstr;
        private String bangfqk;
        private String quanyrkid;
        private String shengshxxc;
        private String xingb;
        private String yujhrgx;
        private String bangfrylxfsh;
        private String fumdhjgzdw;
        private String jianhrjzhxq;
        private String chuangjr;

        /**
         * wuXYY：无需填写的原因
         */
        @SerializedName("wuXYY")
        private String invalidReason;
        /**
         * shenhzht：审核状态，为空或 0 时可编辑
         */
        @SerializedName("shenhzht")
        private String reviewStatus;

        /**
         * Like the other plain accessors below, this returns the raw field with no trimming or
         * defaulting, so null is a normal result.
         */
        public String getBangfshd() {
            return bangfshd;
        }

        public void setBangfshd(String bangfshd) {
            this.bangfshd = bangfshd;
        }

        public String getJianhrlxfsh() {
            return jianhrlxfsh;
        }

        public void setJianhrlxfsh(String jianhrlxfsh) {
            this.jianhrlxfsh = jianhrlxfsh;
        }

        public String getXiugr() {
            return xiugr;
        }

        public void setXiugr(String xiugr) {
            this.xiugr = xiugr;
        }

        public String getYubrgx() {
            return yubrgx;
        }

        public void setYubrgx(String yubrgx) {
            this.yubrgx = yubrgx;
        }

        public String getShenhshj() {
            return shenhshj;
        }

        public void setShenhshj(String shenhshj) {
            this.shenhshj = shenhshj;
        }

        public String getZhiylb() {
            return zhiylb;
        }

        public void setZhiylb(String zhiylb) {
            this.zhiylb = zhiylb;
        }

        public String getXingm() {
            return xingm;
        }

        public void setXingm(String xingm) {
            this.xingm = xingm;
        }

        public String getJianhrshfzhhm() {
            return jianhrshfzhhm;
        }

        public void setJianhrshfzhhm(String jianhrshfzhhm) {
            this.jianhrshfzhhm = jianhrshfzhhm;
        }

        public String getFuwchs() {
            return fuwchs;
        }

        public void setFuwchs(String fuwchs) {
            this.fuwchs = fuwchs;
        }

        public String getChuangjshj() {
            return chuangjshj;
        }

        public void setChuangjshj(String chuangjshj) {
            this.chuangjshj = chuangjshj;
        }

        public String getXianjdxx() {
            return xianjdxx;
        }

        public void setXianjdxx(String xianjdxx) {
            this.xianjdxx = xianjdxx;
        }

        public String getJianhrxm() {
            return jianhrxm;
        }

        public void setJianhrxm(String jianhrxm) {
            this.jianhrxm = jianhrxm;
        }

        public String getJiatqk() {
            return jiatqk;
        }

        public void setJiatqk(String jiatqk) {
            this.jiatqk = jiatqk;
        }

        /**
         * The record's id comes back as a String exactly as parsed; nothing here guarantees it is
         * non-empty or unique across the list.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJianhrshfzhhmstr() {
            return jianhrshfzhhmstr;
        }

        public void setJianhrshfzhhmstr(String jianhrshfzhhmstr) {
            this.jianhrshfzhhmstr = jianhrshfzhhmstr;
        }

        public String getBangfryxm() {
            return bangfryxm;
        }

        public void setBangfryxm(String bangfryxm) {
            this.bangfryxm = bangfryxm;
        }

        public String getWeiffzqk() {
            return weiffzqk;
        }

        public void setWeiffzqk(String weiffzqk) {
            this.weiffzqk = weiffzqk;
        }

        public String getShifwffz() {
            return shifwffz;
        }

        public void setShifwffz(String shifwffz) {
            this.shifwffz = shifwffz;
        }

        public String getShenhrid() {
            return shenhrid;
        }

        public void setShenhrid(String shenhrid) {
            this.shenhrid = shenhrid;
        }

        public String getSysid() {
            return sysid;
        }

        public void setSysid(String sysid) {
            this.sysid = sysid;
        }

        public String getJingshnlx() {
            return jingshnlx;
        }

        public void setJingshnlx(String jingshnlx) {
            this.jingshnlx = jingshnlx;
        }

        public String getJingshnlxstr() {
            return jingshnlxstr;
        }

        public void setJingshnlxstr(String jingshnlxstr) {
            this.jingshnlxstr = jingshnlxstr;
        }

        public String getXiugshj() {
            return xiugshj;
        }

        public void setXiugshj(String xiugshj) {
            this.xiugshj = xiugshj;
        }

        public String getJianhrlxfshstr() {
            return jianhrlxfshstr;
        }

        public void setJianhrlxfshstr(String jianhrlxfshstr) {
            this.jianhrlxfshstr = jianhrlxfshstr;
        }

        public String getXiugshjstr() {
            return xiugshjstr;
        }

        public void setXiugshjstr(String xiugshjstr) {
            this.xiugshjstr = xiugshjstr;
        }

        public String getBangfrylxfshstr() {
            return bangfrylxfshstr;
        }

        public void setBangfrylxfshstr(String bangfrylxfshstr) {
            this.bangfrylxfshstr = bangfrylxfshstr;
        }

        public String getBangfqk() {
            return bangfqk;
        }

        public void setBangfqk(String bangfqk) {
            this.bangfqk = bangfqk;
        }

        public String getQuanyrkid() {
            return quanyrkid;
        }

        public void setQuanyrkid(String quanyrkid) {
            this.quanyrkid = quanyrkid;
        }

        public String getShengshxxc() {
            return shengshxxc;
        }

        public void setShengshxxc(String shengshxxc) {
            this.shengshxxc = shengshxxc;
        }

        public String getXingb() {
            return xingb;
        }

        public void setXingb(String xingb) {
            this.xingb = xingb;
        }

        public String getYujhrgx() {
            return yujhrgx;
        }

        public void setYujhrgx(String yujhrgx) {
            this.yujhrgx = yujhrgx;
        }

        public String getBangfrylxfsh() {
            return bangfrylxfsh;
        }

        public void setBangfrylxfsh(String bangfrylxfsh) {
            this.bangfrylxfsh = bangfrylxfsh;
        }

        public String getFumdhjgzdw() {
            return fumdhjgzdw;
        }

        public void setFumdhjgzdw(String fumdhjgzdw) {
            this.fumdhjgzdw = fumdhjgzdw;
        }

        public String getJianhrjzhxq() {
            return jianhrjzhxq;
        }

        public void setJianhrjzhxq(String jianhrjzhxq) {
            this.jianhrjzhxq = jianhrjzhxq;
        }

        public String getChuangjr() {
            return chuangjr;
        }

        public void setChuangjr(String chuangjr) {
            this.chuangjr = chuangjr;
        }

        /**
         * A record is editable when the status is null, empty, or exactly "0". For example, null
         * gives true, "" gives true, "0" gives true, "1" gives false, and " 0" or "00" gives false
         * because the comparison is an exact string match.
         */
        public boolean isEditable() {
            if (TextUtils.isEmpty(reviewStatus)) {
                return true;
            } else {
                // This branch is reached only with a non-empty status, so its result depends only
                // on whether the string equals "0".
                return TextUtils.equals("0", reviewStatus);
            }
        }

        /**
         * Maps null and empty to "0", so callers cannot tell a missing status from an explicit
         * "0". This keeps it consistent with isEditable, which returns the same result as checking
         * whether this getter's value equals "0".
         */
        public String getReviewStatus() {
            if(TextUtils.isEmpty(reviewStatus)){
                return "0";
            }else{
                return reviewStatus;
            }
        }

        /**
         * Stores the raw value, so setting null or "" makes getReviewStatus report "0" and makes
         * isEditable return true.
         */
        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        /**
         * Unlike getReviewStatus, this gets no default and returns null when the JSON lacked the
         * wuXYY key.
         */
        public String getInvalidReason() {
            return invalidReason;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }
    }
}
