/*
 * Models one page of list results: total, pageSize, page and a list of DataBean entries. Each
 * entry holds title, text, content, knowledge, knowledgeType, status and creation details. Only
 * getters are defined, and every type is Serializable. The list stays null when never assigned.
 */
package com.zalvavan.zongzhi.qinshuiModule.domian;

import java.io.Serializable;
import java.util.List;

public class WorkDutyListBean implements Serializable{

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

    public static class DataBean implements Serializable{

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
        private String content;

        public String getText() {
            return text;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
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

        public String getContent() {
            return content;
        }
    }
}
