/*
 * Holds one page of list results: the ints total, pageSize and page, plus a list of DataBean
 * entries. Every field has a getter and setter, so the object can be filled by a JSON mapper
 * matching field names or built by hand. Ints default to 0 and the list to null until set, so
 * callers should check getData before iterating.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable covers the list only if the List implementation held and every DataBean in it
 * are serializable, which is why DataBean implements the interface too.
 */
public class LivelihoodBean implements Serializable {

    private int total;
    private int pageSize;
    private int page;
    /**
     * May be null when the response had no such key or nothing set it.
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
     * Static nested, so instances can be created without an enclosing LivelihoodBean. Every field
     * is a string except the int paix, which defaults to 0.
     */
    public static class DataBean implements Serializable {

        private String mingch;
        private String beizh;
        private String xiugr;
        private String dianh;
        private int paix;
        private String chuangjshj;
        private String id;
        private String xiugshj;
        private String dizh;
        private String xiangcode;
        private String chuangjr;
        private String filename;


        public String getBeizh() {
            return beizh;
        }

        public void setBeizh(String beizh) {
            this.beizh = beizh;
        }

        public String getMingch() {
            return mingch;
        }

        public void setMingch(String mingch) {
            this.mingch = mingch;
        }

        public String getXiugr() {
            return xiugr;
        }

        public void setXiugr(String xiugr) {
            this.xiugr = xiugr;
        }

        public String getDianh() {
            return dianh;
        }

        public void setDianh(String dianh) {
            this.dianh = dianh;
        }

        public int getPaix() {
            return paix;
        }

        public void setPaix(int paix) {
            this.paix = paix;
        }

        public String getChuangjshj() {
            return chuangjshj;
        }

        public void setChuangjshj(String chuangjshj) {
            this.chuangjshj = chuangjshj;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getXiugshj() {
            return xiugshj;
        }

        public void setXiugshj(String xiugshj) {
            this.xiugshj = xiugshj;
        }

        public String getDizh() {
            return dizh;
        }

        public void setDizh(String dizh) {
            this.dizh = dizh;
        }

        public String getXiangcode() {
            return xiangcode;
        }

        public void setXiangcode(String xiangcode) {
            this.xiangcode = xiangcode;
        }

        public String getChuangjr() {
            return chuangjr;
        }

        public void setChuangjr(String chuangjr) {
            this.chuangjr = chuangjr;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }
}
