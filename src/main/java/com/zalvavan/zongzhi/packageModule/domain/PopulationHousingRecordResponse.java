/*
 * Describes one page of house records in the people-and-housing list: PageBean supplies the rows
 * and the total, and DataBean is one row. Every row field is a string with a getter and a setter.
 * Status codes, flags and the creation time are not parsed here, so any check on them is a string
 * comparison.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;

/**
 * A page of people-and-housing records.
 */
public class PopulationHousingRecordResponse extends PageBean<PopulationHousingRecordResponse.DataBean> {

    /**
     * One house record: address, residence type, review status, invalid reason and collection flag.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String xxdzh;
        private String zhufxzh;
        /**
         * Kept as the raw string; unlike PropagandaRecordBean.DataBean, this row has no helper
         * that interprets it.
         */
        private String shenhzht;
        private String wuxyy;
        /**
         * cflg and chuangjshj are strings too; nothing here turns them into a boolean or a date.
         */
        private String cflg;
        private String chuangjshj;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getXxdzh() {
            return xxdzh;
        }

        public void setXxdzh(String xxdzh) {
            this.xxdzh = xxdzh;
        }

        public String getZhufxzh() {
            return zhufxzh;
        }

        public void setZhufxzh(String zhufxzh) {
            this.zhufxzh = zhufxzh;
        }

        public String getShenhzht() {
            return shenhzht;
        }

        public void setShenhzht(String shenhzht) {
            this.shenhzht = shenhzht;
        }

        public String getWuxyy() {
            return wuxyy;
        }

        public void setWuxyy(String wuxyy) {
            this.wuxyy = wuxyy;
        }

        public String getCflg() {
            return cflg;
        }

        public void setCflg(String cflg) {
            this.cflg = cflg;
        }

        public String getChuangjshj() {
            return chuangjshj;
        }

        public void setChuangjshj(String chuangjshj) {
            this.chuangjshj = chuangjshj;
        }
    }
}
