/*
 * Plain data holder for a list of records, each made of four string fields, with unchecked getters
 * and setters and no logic of its own.
 */
package com.zalvavan.zongzhi.ZZModule.usermodule.ui.bean;

import java.util.List;

//意见信息实体类
public class YjfkEntity {


    /**
     * Stays null until setDate is called; getDate returns this stored list reference rather than
     * building a new one.
     */
    private List<DateBean> date;

    public List<DateBean> getDate() {
        return date;
    }

    public void setDate(List<DateBean> date) {
        this.date = date;
    }

    /**
     * Record of four strings; every field is null until its setter runs, since the class declares
     * no constructor.
     */
    public static class DateBean {

        private String denglyhid;
        private String yijtchshj;
        private String yijnr;
        private String id;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
