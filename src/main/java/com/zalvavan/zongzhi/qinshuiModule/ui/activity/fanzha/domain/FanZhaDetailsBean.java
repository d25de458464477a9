/*
 * Holds the details response as a tree of serializable beans. The outer object carries two
 * strings, three nested single beans and a list of ClListBean records, and AjztBean in turn
 * carries a list of attachment beans. Every field is private with a getter and no setter, so
 * values can only arrive through code that writes private fields directly, such as Java
 * deserialization.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.domain;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 防诈预警详情返回数据
 */
public class FanZhaDetailsBean implements Serializable {

    /**
     * Each nested type implements Serializable as well, because serializing the outer object fails
     * with NotSerializableException if any referenced field's type does not.
     */
    private AjxgBean ajxg;
    /*通报执行人*/
    private WgzxqBean wgzxq;
    private AjztBean ajzt;
    private String ajms;
    private String id;
    /**
     * Stays null when nothing sets it. getClList hands back this same list, so callers should
     * check for null, and any edit they make to the returned list changes the bean.
     */
    private List<ClListBean> clList;

    public String getAjms() {
        return ajms;
    }

    public AjxgBean getAjxg() {
        return ajxg;
    }

    public String getId() {
        return id;
    }

    public WgzxqBean getWgzxq() {
        return wgzxq;
    }

    public AjztBean getAjzt() {
        return ajzt;
    }

    public List<ClListBean> getClList() {
        return clList;
    }

    public static class AjxgBean implements Serializable {

        private String address;
        private String name;
        private String wg;
        private String pqSJ;
        private String sfz;

        public String getWg() {
            return wg;
        }

        public String getAddress() {
            return address;
        }

        public String getSfz() {
            return sfz;
        }

        public String getName() {
            return name;
        }

        public String getPqSJ() {
            return pqSJ;
        }
    }

    public static class WgzxqBean implements Serializable {

        private String minJXM;
        private String minJDH;

        public String getMinJXM() {
            return minJXM;
        }

        public String getMinJDH() {
            return minJDH;
        }
    }

    public static class AjztBean implements Serializable {

        private String ly;
        private String type;
        private String zt;
        /**
         * The same rules as clList apply here: the list may be null, and the getter returns the
         * stored list itself.
         */
        private List<AttachmentArrBean> attachmentArr;

        public String getType() {
            return type;
        }

        public String getLy() {
            return ly;
        }

        public String getZt() {
            return zt;
        }

        public List<AttachmentArrBean> getAttachmentArr() {
            return attachmentArr;
        }

        public static class AttachmentArrBean implements Serializable {

            private String fileName;
            private String attachType;
            /**
             * Size and uploadTime are strings like every other field here, so any arithmetic or
             * date handling has to parse them first.
             */
            private String size;
            private String physicalName;
            private String id;
            private String uploadTime;
            private String attachName;

            public String getFileName() {
                return fileName;
            }

            public String getAttachType() {
                return attachType;
            }

            public String getSize() {
                return size;
            }

            public String getPhysicalName() {
                return physicalName;
            }

            public String getId() {
                return id;
            }

            public String getUploadTime() {
                return uploadTime;
            }

            public String getAttachName() {
                return attachName;
            }
        }
    }

    public static class ClListBean implements Serializable {

        private String caoZR;
        private String caoZShJ;
        private String neiR;

        public String getNeiR() {
            return neiR;
        }

        public String getCaoZR() {
            return caoZR;
        }

        public String getCaoZShJ() {
            return caoZShJ;
        }
    }
}
