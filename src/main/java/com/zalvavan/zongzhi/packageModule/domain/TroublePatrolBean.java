/*
 * Maps a page of hazard patrol records: PageBean supplies paging with DataBean as its element
 * type. Each DataBean holds one record's fields under the server's key names, its hazard type as a
 * nested YinHLXBean and its photos as a list. The one derived value, isEditable, reads
 * reviewStatus to decide whether a record may still be changed.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A page of hazard patrol records (/rest/yinhxch).
 */
public class TroublePatrolBean extends PageBean<TroublePatrolBean.DataBean> {

    /**
     * One hazard record: type, problem, situation, place and position, photos and review state.
     */
    public static class DataBean implements Serializable {

        private String id;
        /**
         * A nested object, null until a reply or setter supplies it; its id is an int, unlike the
         * String ids elsewhere in this file.
         */
        private YinHLXBean yinHLX;
        private String wenT;
        private String xianChQK;
        private String zuoBDZh;
        /**
         * These two position values arrive as Strings and need parsing before any numeric use.
         */
        private String jingD;
        private String weiD;
        private String chuangJShJ;
        /**
         * Kept as a String, unlike the int zhuangT of TemporaryTaskHistroyBean.DataBean, so
         * isEditable compares text.
         */
        private String reviewStatus;
        private List<AttachmentBean> attachment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public YinHLXBean getYinHLX() {
            return yinHLX;
        }

        public void setYinHLX(YinHLXBean yinHLX) {
            this.yinHLX = yinHLX;
        }

        public String getWenT() {
            return wenT;
        }

        public void setWenT(String wenT) {
            this.wenT = wenT;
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

        public List<AttachmentBean> getAttachment() {
            return attachment;
        }

        public void setAttachment(List<AttachmentBean> attachment) {
            this.attachment = attachment;
        }

        /**
         * A record can still be changed while it is not reviewed: review status empty or "0".
         */
        public boolean isEditable() {
            // Examples: null, "" and "0" give true, while "1", "2" or " 0" with a space give
            // false, since the test is on exact text.
            return reviewStatus == null || reviewStatus.isEmpty() || "0".equals(reviewStatus);
        }

        /**
         * Hazard type.
         */
        public static class YinHLXBean implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
