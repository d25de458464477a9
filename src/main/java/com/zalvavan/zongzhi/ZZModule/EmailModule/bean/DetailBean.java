/*
 * Holds one record's detail as plain strings plus two lists of attachment entries, with a getter
 * and setter for each field and no checks or conversions. Each list element is the nested
 * AttchIdArrMyMessageBean, which carries an entry's names, type, size, id and upload time, all as
 * strings. Every field stays null until its setter is called, so callers must handle null strings
 * and null lists.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.bean;

import java.util.List;

public class DetailBean {

    private String faSShJ;
    private String shouJR;
    private String shouJRName;
    private String neiR;
    private String zhuT;
    private String fajr;
    private String fajrid;
    private String shouDRQ;
    /**
     * imgArr and attachArr share one element type, so code that handles an entry works the same
     * for either list.
     */
    private List<AttchIdArrMyMessageBean> imgArr;
    private List<AttchIdArrMyMessageBean> attachArr;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it are seen through
     * this bean too; it is null if never set.
     */
    public List<AttchIdArrMyMessageBean> getImgArr() {
        return imgArr;
    }

    /**
     * Keeps the caller's reference as given, so a later change the caller makes to that list shows
     * up here.
     */
    public void setImgArr(List<AttchIdArrMyMessageBean> imgArr) {
        this.imgArr = imgArr;
    }

    public List<AttchIdArrMyMessageBean> getAttachArr() {
        return attachArr;
    }

    public void setAttachArr(List<AttchIdArrMyMessageBean> attachArr) {
        this.attachArr = attachArr;
    }

    public String getFaSShJ() {
        return faSShJ;
    }

    public void setFaSShJ(String faSShJ) {
        this.faSShJ = faSShJ;
    }

    public String getShouJR() {
        return shouJR;
    }

    public void setShouJR(String shouJR) {
        this.shouJR = shouJR;
    }

    public String getShouJRName() {
        return shouJRName;
    }

    public void setShouJRName(String shouJRName) {
        this.shouJRName = shouJRName;
    }

    public String getNeiR() {
        return neiR;
    }

    public void setNeiR(String neiR) {
        this.neiR = neiR;
    }

    public String getZhuT() {
        return zhuT;
    }

    public void setZhuT(String zhuT) {
        this.zhuT = zhuT;
    }

    public String getFajrid() {
        return fajrid;
    }

    public void setFajrid(String fajrid) {
        this.fajrid = fajrid;
    }

    public String getFajr() {
        return fajr;
    }

    public void setFajr(String fajr) {
        this.fajr = fajr;
    }

    public String getShouDRQ() {
        return shouDRQ;
    }

    public void setShouDRQ(String shouDRQ) {
        this.shouDRQ = shouDRQ;
    }

    /**
     * Static nested, so instances can be made without a DetailBean; every field is a string with
     * null as its unset value.
     */
    public static class AttchIdArrMyMessageBean {

        private String fileName;
        private String attachType;
        /**
         * size is kept as text, so any numeric sort or sum needs the caller to parse it and to
         * handle a missing or non-numeric value.
         */
        private String size;
        private String physicalName;
        private String attachName;
        private String id;
        /**
         * uploadTime is likewise raw text; no format is parsed or checked here.
         */
        private String uploadTime;


        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getAttachType() {
            return attachType;
        }

        public void setAttachType(String attachType) {
            this.attachType = attachType;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getPhysicalName() {
            return physicalName;
        }

        public void setPhysicalName(String physicalName) {
            this.physicalName = physicalName;
        }

        public String getAttachName() {
            return attachName;
        }

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }
}
