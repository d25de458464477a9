/*
 * Maps the reviewers' page of special tasks: paging comes from PageBean, whose element type is
 * DataBean, and each DataBean holds one task under the server's raw key names plus three count
 * strings. The task keys match the @SerializedName keys of TempMissionResponse.TempMissionBean.
 * isRepeat and getTypeStr apply the same rules to them as that class, so one task reads the same
 * in the staff list and in the reviewers' list.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;

/**
 * Special tasks of the area for reviewers (/rest/lsrw/list).
 */
public class TemporaryTaskBean extends PageBean<TemporaryTaskBean.DataBean> {

    /**
     * One task with its record counts (unreviewed, valid, invalid).
     */
    public static class DataBean implements Serializable {

        /**
         * The field names are the JSON keys as they stand, so renaming a field changes which key
         * is read; unlike TempMissionBean, each field here has a public setter.
         */
        private String id;
        private String renWZhT;
        private String renWNR;
        private String renWFW;
        private String renWKShRQ;
        private String renWJShRQ;
        private String jiangLJF;
        private String jiFShX;
        private String shiFChF;
        private String zhouQLX;
        private String zhouQCSh;
        /**
         * The three count fields are Strings, so a caller that compares or adds them must parse
         * them first.
         */
        private String wsh;
        private String yx;
        private String wx;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRenWZhT() {
            return renWZhT;
        }

        public void setRenWZhT(String renWZhT) {
            this.renWZhT = renWZhT;
        }

        public String getRenWNR() {
            return renWNR;
        }

        public void setRenWNR(String renWNR) {
            this.renWNR = renWNR;
        }

        public String getRenWFW() {
            return renWFW;
        }

        public void setRenWFW(String renWFW) {
            this.renWFW = renWFW;
        }

        public String getRenWKShRQ() {
            return renWKShRQ;
        }

        public void setRenWKShRQ(String renWKShRQ) {
            this.renWKShRQ = renWKShRQ;
        }

        public String getRenWJShRQ() {
            return renWJShRQ;
        }

        public void setRenWJShRQ(String renWJShRQ) {
            this.renWJShRQ = renWJShRQ;
        }

        public String getJiangLJF() {
            return jiangLJF;
        }

        public void setJiangLJF(String jiangLJF) {
            this.jiangLJF = jiangLJF;
        }

        public String getJiFShX() {
            return jiFShX;
        }

        public void setJiFShX(String jiFShX) {
            this.jiFShX = jiFShX;
        }

        public String getShiFChF() {
            return shiFChF;
        }

        public void setShiFChF(String shiFChF) {
            this.shiFChF = shiFChF;
        }

        public String getZhouQLX() {
            return zhouQLX;
        }

        public void setZhouQLX(String zhouQLX) {
            this.zhouQLX = zhouQLX;
        }

        public String getZhouQCSh() {
            return zhouQCSh;
        }

        public void setZhouQCSh(String zhouQCSh) {
            this.zhouQCSh = zhouQCSh;
        }

        public String getWsh() {
            return wsh;
        }

        public void setWsh(String wsh) {
            this.wsh = wsh;
        }

        public String getYx() {
            return yx;
        }

        public void setYx(String yx) {
            this.yx = yx;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        /**
         * Every value but "0" means the task can be done more than once.
         */
        public boolean isRepeat() {
            // Same rule as TempMissionBean.isRepeat: only "0" gives false, and a missing shiFChF
            // gives true.
            return !"0".equals(shiFChF);
        }

        public String getTypeStr() {
            // Utils is written out in full because this file does not import it; zhouQCSh goes
            // first and zhouQLX second, the order TempMissionBean uses for frequency and period.
            return com.zalvavan.zongzhi.common.util.Utils.getTemporaryMissionTypeString(zhouQCSh, zhouQLX);
        }
    }
}
