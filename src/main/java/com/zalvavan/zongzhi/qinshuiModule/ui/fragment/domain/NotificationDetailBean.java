/*
 * Pairs one nested record of string fields with a list of attachment beans, both set and read with
 * no checks. The nested TongzhggBean is a static class, so it can be built and serialized on its
 * own without an outer instance. Serializing the whole object also walks the attachment list, so
 * AttachmentBean must be serializable for writing to succeed when the list holds items.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain;

import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationDetailBean implements Serializable {

    private TongzhggBean tongzhgg;
    /**
     * ArrayList is Serializable, so the field can be written as it is; it stays null until
     * setAttachList is called.
     */
    private ArrayList<AttachmentBean> attachList;

    public TongzhggBean getTongzhgg() {
        return tongzhgg;
    }

    public void setTongzhgg(TongzhggBean tongzhgg) {
        this.tongzhgg = tongzhgg;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean's contents too.
     */
    public ArrayList<AttachmentBean> getAttachList() {
        return attachList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setAttachList(ArrayList<AttachmentBean> attachList) {
        this.attachList = attachList;
    }


    /**
     * Every field is a String that starts as null, so a caller reading any getter must handle null
     * when that value was never set.
     */
    public static class TongzhggBean implements Serializable {
        private String id;

        public String getFaBRID() {
            return faBRID;
        }

        public void setFaBRID(String faBRID) {
            this.faBRID = faBRID;
        }
        /**
         * faBR and faBRID are separate fields with separate setters; setting one never updates the
         * other, so callers keep them in step themselves.
         */
        private String faBR;
        private String faBRID;
        private String xiuGR;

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
         * jieShQH, jieShQHID and jieShQHCJ are likewise independent; no setter here derives one
         * from another.
         */
        private String jieShQH;
        private String jieShQHID;
        private String chuangJShJ;
        private String biaoT;
        private String shiFZhD;
        private String faBRQ;
        private String jieShQHCJ;
        private String neiR;
        private String shiFYX;
        private String xiuGShJ;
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
        private String chuangJR;
    }

}
