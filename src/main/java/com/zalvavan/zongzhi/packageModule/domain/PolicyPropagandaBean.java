/*
 * Gson model of a page of policy items: a list of entries plus a total count. Each entry holds
 * text fields and a top flag. It also has a wdbj string, which is the only field with a setter.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PolicyPropagandaBean {

    private List<DataBean> data;
    /**
     * total is read from the payload, not worked out from the size of data, so the two may differ.
     */
    private int total;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public static class DataBean {

        private String id;
        /**
         * The JSON key istop fills isTop, which is read through isTop() and is false when the key
         * is absent.
         */
        @SerializedName("istop")
        private boolean isTop;
        private String content;
        private String issuePeople;
        private String issueTime;
        private String thumbnail;
        private String title;
        private String wdbj;

        public String getThumbnail() {
            return thumbnail;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public boolean isTop() {
            return isTop;
        }

        public String getIssuePeople() {
            return issuePeople;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getWdbj() {
            return wdbj;
        }

        /**
         * Lets the value change after parsing. Nothing here sends the change anywhere.
         */
        public void setWdbj(String wdbj) {
            this.wdbj = wdbj;
        }

    }
}
