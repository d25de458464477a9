/*
 * Gson model of a list of mission submission records. Each record has an id, a creation time, a
 * description, a string status, a review remark and its attachments. All values are read-only and
 * come straight from the payload.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TempMissionRecordResponse {
    private List<MakeRecordBean> data;

    public List<MakeRecordBean> getData() {
        return data;
    }

    public class MakeRecordBean {
        private String id;
        @SerializedName("chuangJShJ")
        private String time;
        @SerializedName("qingKMSh")
        private String content;
        /**
         * Status is a String here, while TempMissionDetailsResponse reads its zhuangT as an int,
         * so comparisons against it must use string values.
         */
        @SerializedName("zhuangT")
        private String inspectStatus;
        @SerializedName("shenHYJ")
        private String invalidReason;
        /**
         * null when the attachment key is absent; callers get the parsed list itself, not a copy.
         */
        @SerializedName("attachment")
        private List<AttachmentBean> attachments;

        public String getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getInspectStatus() {
            return inspectStatus;
        }

        public String getInvalidReason() {
            return invalidReason;
        }

        public List<AttachmentBean> getAttachments() {
            return attachments;
        }
    }
}
