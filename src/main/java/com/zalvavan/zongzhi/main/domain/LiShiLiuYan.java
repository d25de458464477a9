/*
 * Paged result holder: total, pageSize and page describe the paging, and data holds one DataBean
 * per entry on this page. Every member is a plain getter or setter, so nothing here checks that
 * data's size agrees with pageSize or total.
 */
package com.zalvavan.zongzhi.main.domain;

import java.util.List;

public class LiShiLiuYan {

    /**
     * The int fields start at 0, so a value that was never set reads as 0 and cannot be told apart
     * from a real 0.
     */
    private int total;
    private int pageSize;
    /**
     * No page count is derived here; a caller computing one as the ceiling of total divided by
     * pageSize gets 5 from 45 and 10, and must guard against a pageSize of 0.
     */
    private int page;
    /**
     * May be null when unset; callers should check before iterating.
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
     * One entry of the page. All fields are strings except shifhf, and each setter stores its
     * value independently.
     */
    public static class DataBean {

        private String xiuGShJ;
        private String liuYYH;
        private String shiFHFStr;
        /**
         * shiJ and shiJStr, huiFSHJ and huiFSHJStr, and shifhf and shiFHFStr are separate fields;
         * none is computed from its partner, so updating one does not change the other.
         */
        private String shiJStr;
        private String huiFSHJ;
        private String neiR;
        private String id;
        private String lianXDH;
        private String xiuGR;
        private String huiFSHJStr;
        private String shiJ;
        private String reply;
        private String liuYYHid;
        private String chuangJR;
        /**
         * The only int field in the entry, so it reads as 0 when unset, unlike its string partner
         * shiFHFStr, which reads as null.
         */
        private int shifhf;
        private String chuangJShJ;

        public String getShiFHFStr() {
            return shiFHFStr;
        }

        public void setShiFHFStr(String shiFHFStr) {
            this.shiFHFStr = shiFHFStr;
        }

        public String getNeiR() {
            return neiR;
        }

        public void setNeiR(String neiR) {
            this.neiR = neiR;
        }

        public String getShiJ() {
            return shiJ;
        }

        public void setShiJ(String shiJ) {
            this.shiJ = shiJ;
        }

        public String getShiJStr() {
            return shiJStr;
        }

        public void setShiJStr(String shiJStr) {
            this.shiJStr = shiJStr;
        }

        public String getLiuYYHid() {
            return liuYYHid;
        }

        public void setLiuYYHid(String liuYYHid) {
            this.liuYYHid = liuYYHid;
        }

        public int getShifhf() {
            return shifhf;
        }

        public void setShifhf(int shifhf) {
            this.shifhf = shifhf;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }

        public String getXiuGShJ() {
            return xiuGShJ;
        }

        public void setXiuGShJ(String xiuGShJ) {
            this.xiuGShJ = xiuGShJ;
        }

        public String getLiuYYH() {
            return liuYYH;
        }

        public void setLiuYYH(String liuYYH) {
            this.liuYYH = liuYYH;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHuiFSHJStr() {
            return huiFSHJStr;
        }

        public void setHuiFSHJStr(String huiFSHJStr) {
            this.huiFSHJStr = huiFSHJStr;
        }

        public String getXiuGR() {
            return xiuGR;
        }

        public void setXiuGR(String xiuGR) {
            this.xiuGR = xiuGR;
        }

        public String getLianXDH() {
            return lianXDH;
        }

        public void setLianXDH(String lianXDH) {
            this.lianXDH = lianXDH;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getHuiFSHJ() {
            return huiFSHJ;
        }

        public void setHuiFSHJ(String huiFSHJ) {
            this.huiFSHJ = huiFSHJ;
        }

        public String getChuangJR() {
            return chuangJR;
        }

        public void setChuangJR(String chuangJR) {
            this.chuangJR = chuangJR;
        }
    }
}
