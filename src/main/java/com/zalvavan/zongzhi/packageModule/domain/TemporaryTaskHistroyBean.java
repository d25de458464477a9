/*
 * Maps a page of records kept for one special task: PageBean supplies paging with DataBean as its
 * element type, and each DataBean is one record. A record's grid comes as a nested ClimeVBean and
 * its photos as a list of nested AttachmentBean objects. The outer record has setters, while the
 * two nested types declare only getters and are read as parsed.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Records of a special task (/rest/lsrw/jl).
 */
public class TemporaryTaskHistroyBean extends PageBean<TemporaryTaskHistroyBean.DataBean> {

    /**
     * One record: who and when, description, photos, grid and review state (zhuangT 0 unreviewed, 1 valid, 2 invalid) with the opinion.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String chuangJR;
        private String chuangJShJ;
        private String qingKMSh;
        /**
         * An int, so a record whose reply lacks this key reads as 0, the same as an unreviewed
         * one.
         */
        private int zhuangT;
        private String shenHYJ;
        /**
         * A nested object rather than flat fields; it is null until a reply or setter supplies it,
         * so reading its code or name needs a null check first.
         */
        private ClimeVBean climeV;
        /**
         * The list is stored and returned as given, with no copy, and it is null if never set.
         */
        private List<AttachmentBean> attachment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChuangJR() {
            return chuangJR;
        }

        public void setChuangJR(String chuangJR) {
            this.chuangJR = chuangJR;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }

        public String getQingKMSh() {
            return qingKMSh;
        }

        public void setQingKMSh(String qingKMSh) {
            this.qingKMSh = qingKMSh;
        }

        public int getZhuangT() {
            return zhuangT;
        }

        public void setZhuangT(int zhuangT) {
            this.zhuangT = zhuangT;
        }

        public String getShenHYJ() {
            return shenHYJ;
        }

        public void setShenHYJ(String shenHYJ) {
            this.shenHYJ = shenHYJ;
        }

        public ClimeVBean getClimeV() {
            return climeV;
        }

        public void setClimeV(ClimeVBean climeV) {
            this.climeV = climeV;
        }

        public List<AttachmentBean> getAttachment() {
            return attachment;
        }

        public void setAttachment(List<AttachmentBean> attachment) {
            this.attachment = attachment;
        }

        /**
         * Grid of the record.
         */
        public static class ClimeVBean implements Serializable {
            /**
             * Only getters are declared; the values are set when the reply is parsed.
             */
            private String climecode;
            private String climename;
            private String xxmc;

            public String getClimecode() {
                return climecode;
            }

            public String getClimename() {
                return climename;
            }

            public String getXxmc() {
                return xxmc;
            }
        }

        /**
         * A photo of the record.
         */
        public static class AttachmentBean implements Serializable {
            /**
             * Like ClimeVBean, only getters are declared; id and fileName come straight from the
             * reply.
             */
            private String id;
            private String fileName;

            public String getId() {
                return id;
            }

            public String getFileName() {
                return fileName;
            }
        }
    }
}
