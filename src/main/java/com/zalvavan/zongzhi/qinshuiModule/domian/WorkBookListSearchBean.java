/*
 * Same page shape as WorkBookListBean: total, pageSize, page and a list of DataBean. Each item
 * here carries knowId and a list of ContentsBean entries holding title, text, type, status and
 * creator. Only getters are defined, so values are set by reflection or deserialization. All
 * nested types are Serializable.
 */
package com.zalvavan.zongzhi.qinshuiModule.domian;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkBookListSearchBean implements Serializable {

    private int total;
    private int pageSize;
    private int page;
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
        private String id;
        private String createPerson;
        private String name;
        private String knowId;
        /**
         * Starts as an empty list, so getContents returns an empty list instead of null unless the
         * field is overwritten with null.
         */
        private List<ContentsBean> contents=new ArrayList<>();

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

        public String getKnowId() {
            return knowId;
        }

        public List<ContentsBean> getContents() {
            return contents;
        }

        public static class ContentsBean implements Serializable {

            private String createTime;
            private String id;
            private String text;
            private String title;
            private String knowledgeType;
            /**
             * Primitive int, so it reads 0 when never assigned.
             */
            private int status;
            private String createStaff;
            private String knowledge;

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public String getKnowledgeType() {
                return knowledgeType;
            }

            public int getStatus() {
                return status;
            }

            public String getCreateStaff() {
                return createStaff;
            }

            public String getKnowledge() {
                return knowledge;
            }
        }
    }
}
