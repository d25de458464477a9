/*
 * Holds one page of articles of a class as the server returns it. The rows and the total come from
 * PageBean, and DataBean is the row type. MainRecyleViewBean's article rows extend this DataBean,
 * so a change to its fields reaches both lists.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;

/**
 * A page of articles of one class (/rest/cms/append/getArticle): the articles and the total count.
 */
public class ArticleListBean extends PageBean<ArticleListBean.DataBean> {

    /**
     * One article: id, title, content, thumbnail (upload id) and issue time.
     */
    public static class DataBean implements Serializable {

        /**
         * All five values are plain strings with getters and setters, and none is validated or
         * converted here.
         */
        private String id;
        private String title;
        private String content;
        private String thumbnail;
        /**
         * issueTime stays a string; nothing here parses or formats it as a date.
         */
        private String issueTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public void setIssueTime(String issueTime) {
            this.issueTime = issueTime;
        }
    }
}
