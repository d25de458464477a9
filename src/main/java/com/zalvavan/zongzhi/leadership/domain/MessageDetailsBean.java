/*
 * Read-only view of a message's details as parsed by Gson: each field is filled from the JSON key
 * in its SerializedName, and only getters exist, so values change only through parsing.
 */
package com.zalvavan.zongzhi.leadership.domain;

import com.google.gson.annotations.SerializedName;
import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;

import java.util.ArrayList;

public class MessageDetailsBean {
    /**
     * id has no annotation, so Gson matches the JSON key "id" by field name.
     */
    private String id;
    @SerializedName("biaoT")
    private String title;
    @SerializedName("neiR")
    private String content;
    @SerializedName("faBR")
    private String publisher;
    @SerializedName("faBRMobile")
    private String mobile;
    @SerializedName("chuangJShJ")
    private String time;
    @SerializedName("huiFSh")
    private String replyCount;
    /**
     * Null, not empty, when the response has no attachment key.
     */
    @SerializedName("attachment")
    private ArrayList<AttachmentBean> attachments;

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

    public String getMobile() {
        return mobile;
    }

    public String getTime() {
        return time;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public ArrayList<AttachmentBean> getAttachments() {
        return attachments;
    }
}
