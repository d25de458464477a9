package com.zalvavan.zongzhi.leadership.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of messages (/rest/xiaoxi). A message has the keys MessageDetailsBean reads for a
 * single message, plus whether this staff member has read it; time is a 14-digit
 * yyyyMMddHHmmss stamp.
 */
public class MessageResponseBean {
    private List<MessageBean> data;

    public List<MessageBean> getData() {
        return data;
    }

    /**
     * Serializable so that it can travel to the detail screen in an Intent.
     */
    public static class MessageBean implements Serializable {
        private String id;
        @SerializedName("biaoT")
        private String title;
        @SerializedName("neiR")
        private String content;
        @SerializedName("faBR")
        private String publisher;
        @SerializedName("chuangJShJ")
        private String time;
        @SerializedName("isRead")
        private boolean read;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getTime() {
            return time;
        }

        public boolean isRead() {
            return read;
        }
    }
}
