/*
 * Detail record for one check-in: a nested point object, staff and department names, date and time
 * strings, coordinates, position text, free text, ids and a list of attachments. Every value is a
 * string except sort in the nested point, so consumers must parse coordinates and times
 * themselves. Serializable lets the whole tree, including nested beans and the list, be passed as
 * one object.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain;

import java.io.Serializable;
import java.util.List;

public class DianWeiShBDetailsBean implements Serializable {

    /**
     * Holds the full nested point, while daKDDId holds an id separately; nothing here keeps the
     * two consistent.
     */
    private DaKDDBean daKDD;
    private String staffDeptName;
    private String daKRQ;
    /**
     * Longitude and latitude (daKLat) are unvalidated strings; a malformed value fails only when a
     * consumer parses it, for example with Double.parseDouble.
     */
    private String daKLng;
    private String daKWZh;
    private String qingKShM;
    private String daKLat;
    private String staffName;
    private String daKShJ;
    private String id;
    private String paiDRSh;
    private String staffid;
    private String daKDDId;
    /**
     * May be null when the response has no attachments; callers should check before iterating.
     */
    private List<AttchListBean> attchList;


    public DaKDDBean getDaKDD() {
        return daKDD;
    }

    public String getDaKRQ() {
        return daKRQ;
    }

    public String getStaffDeptName() {
        return staffDeptName;
    }


    public String getDaKLng() {
        return daKLng;
    }

    public String getDaKWZh() {
        return daKWZh;
    }

    public String getQingKShM() {
        return qingKShM;
    }

    public String getDaKLat() {
        return daKLat;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getDaKShJ() {
        return daKShJ;
    }

    public String getId() {
        return id;
    }

    public String getPaiDRSh() {
        return paiDRSh;
    }

    public String getStaffid() {
        return staffid;
    }

    public String getDaKDDId() {
        return daKDDId;
    }

    public List<AttchListBean> getAttchList() {
        return attchList;
    }

    public static class DaKDDBean implements Serializable {

        private String mingCh;
        private String bianH;
        private String lng;
        private String weiZh;
        private String id;
        /**
         * Primitive int, so a missing JSON value leaves it at 0 rather than null.
         */
        private int sort;
        private String dingDDKId;
        private String lat;

        public String getMingCh() {
            return mingCh;
        }

        public String getBianH() {
            return bianH;
        }

        public String getLng() {
            return lng;
        }

        public String getWeiZh() {
            return weiZh;
        }

        public String getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public String getDingDDKId() {
            return dingDDKId;
        }

        public String getLat() {
            return lat;
        }
    }

    /**
     * Attachment entry with the same seven string fields as the other attachment beans in this
     * package.
     */
    public static class AttchListBean implements Serializable {

        private String fileName;
        private String size;
        private String attachType;
        private String attachName;
        private String id;
        private String uploadTime;
        private String physicalName;

        public String getFileName() {
            return fileName;
        }

        public String getSize() {
            return size;
        }

        public String getAttachType() {
            return attachType;
        }

        public String getAttachName() {
            return attachName;
        }

        public String getId() {
            return id;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public String getPhysicalName() {
            return physicalName;
        }
    }
}
