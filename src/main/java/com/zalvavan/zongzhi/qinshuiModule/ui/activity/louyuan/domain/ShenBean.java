/*
 * Holds one page of records: the counters total, pageSize and page, plus a list of nested DataBean
 * records made of String fields. Values go in through the setters and come back unchanged through
 * the getters, with no other logic. Both the outer class and DataBean implement Serializable, so a
 * whole page can pass through Java serialization as one object graph.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.domain;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and bytes written under the old shape then fail to read
 * back with InvalidClassException.
 */
public class ShenBean implements Serializable {

    /**
     * The three counters are plain ints that stay 0 until set, and nothing here checks them
     * against each other or against the size of data, so page 3 with pageSize 10 and total 5 is
     * accepted as is.
     */
    private int total;
    private int pageSize;
    private int page;
    /**
     * Null until setData is called; getData then returns this same list reference, so code that
     * adds to or clears the returned list changes this object too.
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
     * Static nested so it can be created and serialized without an outer ShenBean; it must be
     * Serializable as well, because serializing the outer object writes each list element, and a
     * non-serializable element would make that throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * All nineteen fields are Strings stored exactly as given, with no trimming, parsing or
         * validation, and each stays null until its setter runs.
         */
        private String staffid;
        private String renkid;
        private String wanggid;
        private String xiangcode;
        private String xiangXZhZh;
        private String weiZh;
        private String renZhShJ;
        private String ximgM;
        private String suoShWG;
        private String renZhR;
        private String tiJShJ;
        private String mobile;
        private String lat;
        private String lng;
        private String renZhShM;
        private String renZhJG;
        private String shenFZhH;
        private String fangWXXId;
        private String id;

        public String getRenkid() {
            return renkid;
        }

        public void setRenkid(String renkid) {
            this.renkid = renkid;
        }

        public String getRenZhR() {
            return renZhR;
        }

        public void setRenZhR(String renZhR) {
            this.renZhR = renZhR;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getFangWXXId() {
            return fangWXXId;
        }

        public void setFangWXXId(String fangWXXId) {
            this.fangWXXId = fangWXXId;
        }

        public String getSuoShWG() {
            return suoShWG;
        }

        public void setSuoShWG(String suoShWG) {
            this.suoShWG = suoShWG;
        }

        public String getShenFZhH() {
            return shenFZhH;
        }

        public void setShenFZhH(String shenFZhH) {
            this.shenFZhH = shenFZhH;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getXiangXZhZh() {
            return xiangXZhZh;
        }

        public void setXiangXZhZh(String xiangXZhZh) {
            this.xiangXZhZh = xiangXZhZh;
        }

        public String getXiangcode() {
            return xiangcode;
        }

        public void setXiangcode(String xiangcode) {
            this.xiangcode = xiangcode;
        }

        public String getXimgM() {
            return ximgM;
        }

        public void setXimgM(String ximgM) {
            this.ximgM = ximgM;
        }

        public String getWanggid() {
            return wanggid;
        }

        public void setWanggid(String wanggid) {
            this.wanggid = wanggid;
        }

        public String getWeiZh() {
            return weiZh;
        }

        public void setWeiZh(String weiZh) {
            this.weiZh = weiZh;
        }

        public String getRenZhShJ() {
            return renZhShJ;
        }

        public void setRenZhShJ(String renZhShJ) {
            this.renZhShJ = renZhShJ;
        }

        public String getRenZhShM() {
            return renZhShM;
        }

        public void setRenZhShM(String renZhShM) {
            this.renZhShM = renZhShM;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTiJShJ() {
            return tiJShJ;
        }

        public void setTiJShJ(String tiJShJ) {
            this.tiJShJ = tiJShJ;
        }

        public String getStaffid() {
            return staffid;
        }

        public void setStaffid(String staffid) {
            this.staffid = staffid;
        }

        /**
         * lat and lng come back as raw text, so a caller that needs a number must parse it and
         * handle null or non-numeric text itself.
         */
        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getRenZhJG() {
            return renZhJG;
        }

        public void setRenZhJG(String renZhJG) {
            this.renZhJG = renZhJG;
        }
    }
}
