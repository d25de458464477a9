package com.zalvavan.zongzhi.ZZModule.collegeModule.domain;

import java.util.List;

/**
 * The articles this staff member saved (/rest/shouc/list/2): id, title, publish time, thumbnail
 * file name (shown through /rest/upload/previewImg/) and body.
 */
public class CollegeNewListBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String id;
        private String title;
        private String issuetime;
        private String thumbnail;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIssuetime() {
            return issuetime;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getContent() {
            return content;
        }
    }
}
