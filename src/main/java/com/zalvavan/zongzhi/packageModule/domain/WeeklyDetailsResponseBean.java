package com.zalvavan.zongzhi.packageModule.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeeklyDetailsResponseBean {

    private String code;
    @SerializedName("gongZZhB")
    private WeeklyRecordBean weeklyRecord;
    @SerializedName("attaList")
    private List<PictureBean> pictureList;

    public String getCode() {
        return code;
    }

    public WeeklyRecordBean getWeeklyRecord() {
        return weeklyRecord;
    }

    public List<PictureBean> getPictureList() {
        return pictureList;
    }

    public static class WeeklyRecordBean {

        private String id;
        @SerializedName("shangBNR")
        private String content;
        @SerializedName("shangBShJ")
        private String weekCode;
        @SerializedName("shangBShJStr")
        private String weekStr;
        @SerializedName("shenHZhT")
        private String reviewStatus;
        @SerializedName("weiTJ")
        private String submitted;
        @SerializedName("wuXYY")
        private String invalidReason;

        public String getId() {
            return id;
        }

        public String getContent() {
            // Null content comes back as "", so callers can set it as text without a null check.
            return content == null ? "" : content;
        }

        public String getWeekCode() {
            return weekCode;
        }

        public String getWeekStr() {
            return weekStr;
        }

        /**
         * Editable for any status except exactly "1", null included. Unlike the list bean, no
         * month check applies here.
         */
        public boolean isEditable() {
            return !"1".equals(reviewStatus);
        }

        public String getReviewStatus() {
            // A missing or empty status reads as "0".
            if (TextUtils.isEmpty(reviewStatus)) {
                return "0";
            }
            return reviewStatus;
        }

        public String getInvalidReason() {
            return invalidReason;
        }

        public String getSubmitted() {
            return submitted;
        }

        /**
         * True for null and for any value other than exactly "1".
         */
        public boolean isSubmitted() {
            return !"1".equals(submitted);
        }
    }

    public static class PictureBean {

        private String fileName;
        private String id;

        public String getFileName() {
            return fileName;
        }

        public String getId() {
            return id;
        }
    }
}
