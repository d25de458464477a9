/*
 * Pairs one notice record of sixteen String fields with a list of attachment objects, both held by
 * an outer Serializable bean. Every class here is plain getter/setter storage with no validation
 * or defaults. The getters return the stored objects themselves, so edits made through them change
 * the bean.
 */
package com.zalvavan.zongzhi.ZZModule.gonggaomodule.bean;

import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;

import java.io.Serializable;
import java.util.ArrayList;

public class GongGaoDetailsBean implements Serializable {

    private TongzhggBean tongzhgg;
    /**
     * Declared as the concrete ArrayList, so setAttachList rejects other List implementations at
     * compile time. Serializing the bean succeeds only if every AttachmentBean in the list is
     * serializable as well.
     */
    private ArrayList<AttachmentBean> attachList;

    public TongzhggBean getTongzhgg() {
        return tongzhgg;
    }

    public void setTongzhgg(TongzhggBean tongzhgg) {
        this.tongzhgg = tongzhgg;
    }

    public ArrayList<AttachmentBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(ArrayList<AttachmentBean> attachList) {
        this.attachList = attachList;
    }

    /**
     * All sixteen fields are Strings kept exactly as supplied. Callers must do any conversion and
     * any null handling themselves. No serialVersionUID is declared, so changing the field set
     * breaks loading of earlier serialized copies.
     */
    public static class TongzhggBean implements Serializable {

        private String shiFChSGZh;
        private String faBRID;
        private String chuangJR;
        private String xiuGR;
        private String faBR;
        private String jieShQH;
        private String jieShQHID;
        private String faBRQ;
        private String jieShQHCJ;
        /**
         * Stored unchanged, with no length limit or trimming. Whatever text is set is what getNeiR
         * returns.
         */
        private String neiR;
        /**
         * A plain text value that nothing here checks for uniqueness or presence. It stays null
         * until setId runs.
         */
        private String id;
        private String shiFZhD;
        private String chuangJShJ;
        private String biaoT;
        private String shiFYX;
        private String xiuGShJ;

        public String getShiFChSGZh() {
            return shiFChSGZh;
        }

        public void setShiFChSGZh(String shiFChSGZh) {
            this.shiFChSGZh = shiFChSGZh;
        }

        public String getFaBRID() {
            return faBRID;
        }

        public void setFaBRID(String faBRID) {
            this.faBRID = faBRID;
        }

        public String getXiuGR() {
            return xiuGR;
        }

        public void setXiuGR(String xiuGR) {
            this.xiuGR = xiuGR;
        }

        public String getFaBR() {
            return faBR;
        }

        public void setFaBR(String faBR) {
            this.faBR = faBR;
        }

        public String getJieShQH() {
            return jieShQH;
        }

        public void setJieShQH(String jieShQH) {
            this.jieShQH = jieShQH;
        }

        public String getJieShQHID() {
            return jieShQHID;
        }

        public void setJieShQHID(String jieShQHID) {
            this.jieShQHID = jieShQHID;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }

        public String getBiaoT() {
            return biaoT;
        }

        public void setBiaoT(String biaoT) {
            this.biaoT = biaoT;
        }

        public String getShiFZhD() {
            return shiFZhD;
        }

        public void setShiFZhD(String shiFZhD) {
            this.shiFZhD = shiFZhD;
        }

        public String getFaBRQ() {
            return faBRQ;
        }

        public void setFaBRQ(String faBRQ) {
            this.faBRQ = faBRQ;
        }

        public String getJieShQHCJ() {
            return jieShQHCJ;
        }

        public void setJieShQHCJ(String jieShQHCJ) {
            this.jieShQHCJ = jieShQHCJ;
        }

        public String getNeiR() {
            return neiR;
        }

        public void setNeiR(String neiR) {
            this.neiR = neiR;
        }

        public String getShiFYX() {
            return shiFYX;
        }

        public void setShiFYX(String shiFYX) {
            this.shiFYX = shiFYX;
        }

        public String getXiuGShJ() {
            return xiuGShJ;
        }

        public void setXiuGShJ(String xiuGShJ) {
            this.xiuGShJ = xiuGShJ;
        }

        /**
         * Like every accessor in this class, it returns the stored reference directly, which may
         * be null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChuangJR() {
            return chuangJR;
        }

        /**
         * Last setter; it overwrites the previous value with no side effects on any other field.
         */
        public void setChuangJR(String chuangJR) {
            this.chuangJR = chuangJR;
        }
    }

}
