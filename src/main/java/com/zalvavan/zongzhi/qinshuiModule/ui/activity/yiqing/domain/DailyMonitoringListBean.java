/*
 * Paged list response: total, pageSize and page counters plus a list of DataBean records. Each
 * record holds four strings including an id, two attachment objects with nested types, and two
 * untyped fields. The nested attachment types have identical fields but are separate classes, so
 * an instance of one cannot be used where the other is expected.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain;

import java.io.Serializable;
import java.util.List;

public class DailyMonitoringListBean implements Serializable {

    private int total;
    private int pageSize;
    private int page;
    /**
     * Nothing here substitutes an empty list when the JSON has no data, so callers must check for
     * null.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String tiW;
        private XingCHMBeanXX xingCHM;
        private String chuangJShJ;
        private String isJK;
        private String id;
        /**
         * Typed as Object, so a JSON mapper accepts any value shape here (object, array, string or
         * number) without a type mismatch.
         */
        private Object chuangJR;
        private JianKMBeanXX jianKM;
        /**
         * Same untyped handling as chuangJR.
         */
        private Object fengXRY;

        public String getTiW() {
            return tiW;
        }

        public XingCHMBeanXX getXingCHM() {
            return xingCHM;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public JianKMBeanXX getJianKM() {
            return jianKM;
        }

        public String getIsJK() {
            return isJK;
        }

        public String getId() {
            return id;
        }

        /**
         * Attachment metadata; size and uploadTime stay strings, so any numeric or date use needs
         * parsing by the caller.
         */
        public static class XingCHMBeanXX implements Serializable {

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

        /**
         * Same seven fields as XingCHMBeanXX, but a distinct type.
         */
        public static class JianKMBeanXX implements Serializable {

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
}
