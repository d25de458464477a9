/*
 * Holds one page of records in the same layout as ShenBean: total, pageSize and page counters plus
 * a list of nested DataBean records made of String fields. Values go in through the setters and
 * come out unchanged through the getters. Both levels implement Serializable so a page can pass
 * through Java serialization as one object graph.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.louyuan.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Although its fields match ShenBean, this is a separate type: a ShenBean cannot be cast to it,
 * and serialized bytes of one class cannot be read back as the other.
 */
public class ShenHeListBean implements Serializable {

    /**
     * The counters default to 0 and are never cross-checked, so a total smaller than page times
     * pageSize is stored without complaint.
     */
    private int total;
    private int pageSize;
    private int page;
    /**
     * setData keeps the caller's list reference rather than a copy, and a null list is accepted,
     * so getData can return null and callers must check before iterating.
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
     * This DataBean and ShenBean.DataBean are distinct classes with identical fields, so moving a
     * record between the two means copying each field by hand; it must stay Serializable for the
     * outer list to serialize.
     */
    public static class DataBean implements Serializable{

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
        /**
         * Every field, including id, is a String that stays null until its setter is called;
         * nothing here enforces that id is unique across the list, so duplicates are kept.
         */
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
         * getLat and getLng return the stored text unchanged; converting to a number, and dealing
         * with null or non-numeric values, is left to the caller.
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
