/*
 * Models one page of a list: total, pageSize and page, with a list of DataBean items that each
 * carry a list of IconBean attachments. There are only getters, and no constructor or setter
 * assigns a field, so values can arrive only through reflection or deserialization. Every nested
 * type implements Serializable, so the nested lists serialize along with the outer object when
 * their list implementations do.
 */
package com.zalvavan.zongzhi.qinshuiModule.domian;

import java.io.Serializable;
import java.util.List;

public class WorkBookListBean implements Serializable {

    private int total;
    private int pageSize;
    private int page;
    /**
     * Stays null when never assigned, so check before iterating.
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

        private String createTime;
        private String name;
        private String createPerson;
        private String id;
        private String describe;
        private String parentId;
        /**
         * Kept as an int rather than a boolean; it is 0 when never assigned.
         */
        private int isParent;
        /**
         * Attachments for this item; null when never assigned.
         */
        private List<IconBean> icon;

        public int getIsParent() {
            return isParent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public String getCreatePerson() {
            return createPerson;
        }

        public String getId() {
            return id;
        }

        public String getDescribe() {
            return describe;
        }

        public String getParentId() {
            return parentId;
        }

        public List<IconBean> getIcon() {
            return icon;
        }

        public static class IconBean implements Serializable{

            private String id;
            private String attachName;
            private String uploadTime;
            /**
             * Size is held as a string, not a number.
             */
            private String size;
            private String physicalName;
            private String attachType;
            private String fileName;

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

            public String getAttachName() {
                return attachName;
            }

            public String getId() {
                return id;
            }

            public String getUploadTime() {
                return uploadTime;
            }
        }
    }
}
