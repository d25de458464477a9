/*
 * Describes one page of propaganda records: PageBean supplies the rows and the total, and DataBean
 * is one record. A record holds string fields, a list of attachments, and two nested id and name
 * objects for the unit class and the grid member. isEditable is the only logic and decides from
 * reviewStatus alone whether the record may still be changed. The two nested types have getters
 * but no setters.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A page of propaganda records (政宣记录).
 */
public class PropagandaRecordBean extends PageBean<PropagandaRecordBean.DataBean> {

    /**
     * One record: work date and content, site, place and position, attachments, unit class, grid member and review state.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String gongZShJ;
        private String gongZNR;
        private String xianChQK;
        /**
         * zuoBDZh, jingD and weiD are kept as strings, with no parsing done here.
         */
        private String zuoBDZh;
        private String jingD;
        private String weiD;
        private String chuangJShJ;
        private String reviewStatus;
        private String invalidReason;
        /**
         * Stays null until it is set, so a caller that loops over the attachments must check for
         * null first.
         */
        private List<AttachmentBean> attachment;
        /**
         * danWLB and wangGY are nested objects, not ids. Each getter returns null until its object
         * is set, so a chained call such as getDanWLB().getName() needs a null check.
         */
        private DanWLBBean danWLB;
        private WangGYBean wangGY;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGongZShJ() {
            return gongZShJ;
        }

        public void setGongZShJ(String gongZShJ) {
            this.gongZShJ = gongZShJ;
        }

        public String getGongZNR() {
            return gongZNR;
        }

        public void setGongZNR(String gongZNR) {
            this.gongZNR = gongZNR;
        }

        public String getXianChQK() {
            return xianChQK;
        }

        public void setXianChQK(String xianChQK) {
            this.xianChQK = xianChQK;
        }

        public String getZuoBDZh() {
            return zuoBDZh;
        }

        public void setZuoBDZh(String zuoBDZh) {
            this.zuoBDZh = zuoBDZh;
        }

        public String getJingD() {
            return jingD;
        }

        public void setJingD(String jingD) {
            this.jingD = jingD;
        }

        public String getWeiD() {
            return weiD;
        }

        public void setWeiD(String weiD) {
            this.weiD = weiD;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }

        public String getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public String getInvalidReason() {
            return invalidReason;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }

        public List<AttachmentBean> getAttachment() {
            return attachment;
        }

        public void setAttachment(List<AttachmentBean> attachment) {
            this.attachment = attachment;
        }

        public DanWLBBean getDanWLB() {
            return danWLB;
        }

        public void setDanWLB(DanWLBBean danWLB) {
            this.danWLB = danWLB;
        }

        public WangGYBean getWangGY() {
            return wangGY;
        }

        public void setWangGY(WangGYBean wangGY) {
            this.wangGY = wangGY;
        }

        /**
         * A record can still be changed while it is not reviewed: review status empty or "0".
         */
        public boolean isEditable() {
            // null, "" and "0" give true; any other value gives false, for example "1" or "2". The
            // value is not trimmed, so " 0" is also not editable.
            return reviewStatus == null || reviewStatus.isEmpty() || "0".equals(reviewStatus);
        }

        /**
         * Unit class of the record.
         */
        public static class DanWLBBean implements Serializable {
            /**
             * There are only getters: code can read id and name but cannot set them, so both stay
             * null unless they are filled when the record is built from the reply.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Grid member who wrote the record.
         */
        public static class WangGYBean implements Serializable {
            /**
             * Like DanWLBBean, id and name can be read but have no setters.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
