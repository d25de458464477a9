/*
 * Plain data holder for a list of records that extend the four fields of the other record type
 * with reply fields and one more string, ssjg. Records are built either through the six-argument
 * constructor or field by field through setters. No method checks or converts any value.
 */
package com.zalvavan.zongzhi.ZZModule.usermodule.ui.bean;

import java.util.List;

//意见反馈回复获取实体类
public class YjfklistEntity {


    /**
     * Null until setDate is called; getDate returns this same stored list reference.
     */
    private List<DateBean> date;

    public List<DateBean> getDate() {
        return date;
    }

    public void setDate(List<DateBean> date) {
        this.date = date;
    }

    public static class DateBean {

        private String denglyhid;
        private String yijtchshj;
        private String yijnr;
        private String huifnr;
        private String huifshj;
        private String huifrid;
        private String id;
        /**
         * Set only through its setter; the constructor leaves it null.
         */
        private String ssjg;


        /**
         * The only constructor, so every record must be created with these six values; id and ssjg
         * stay null until their setters are called.
         */
        public DateBean(String denglyhid, String yijtchshj, String yijnr, String huifnr, String huifshj, String huifrid) {
            this.denglyhid = denglyhid;
            this.yijtchshj = yijtchshj;
            this.yijnr = yijnr;
            this.huifnr = huifnr;
            this.huifshj = huifshj;
            this.huifrid = huifrid;
        }

        public String getDenglyhid() {
            return denglyhid;
        }

        public void setDenglyhid(String denglyhid) {
            this.denglyhid = denglyhid;
        }

        public String getYijtchshj() {
            return yijtchshj;
        }

        public void setYijtchshj(String yijtchshj) {
            this.yijtchshj = yijtchshj;
        }

        public String getYijnr() {
            return yijnr;
        }

        public void setYijnr(String yijnr) {
            this.yijnr = yijnr;
        }

        public String getHuifnr() {
            return huifnr;
        }

        public void setHuifnr(String huifnr) {
            this.huifnr = huifnr;
        }

        public String getHuifshj() {
            return huifshj;
        }

        public void setHuifshj(String huifshj) {
            this.huifshj = huifshj;
        }

        public String getHuifrid() {
            return huifrid;
        }

        public void setHuifrid(String huifrid) {
            this.huifrid = huifrid;
        }

        public String getSsjg() {
            return ssjg;
        }

        public void setSsjg(String ssjg) {
            this.ssjg = ssjg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
