package com.zalvavan.zongzhi.packageModule.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Gson target for the weekly list. data stays null if the response has no "data" key.
 */
public class WeeklyResponseBean {

    private List<WeeklyRecordBean> data;

    public List<WeeklyRecordBean> getData() {
        return data;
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
        /**
         * The attachment key here is "attList", not the "attaList" used by the detail response.
         */
        @SerializedName("attList")
        private List<PictureBean> pictureList;
        @SerializedName("chuangJShJ")
        private String time;
        private String xiuGShJ;

        public String getXiuGShJ() {
            return xiuGShJ;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public List<PictureBean> getPictureList() {
            return pictureList;
        }

        public String getWeekCode() {
            return weekCode;
        }

        public String getWeekStr() {
            return weekStr;
        }

        // 仅当前月份且未审核通过的周报可编辑
        public boolean isEditable() {
            // Calendar.MONTH is zero-based, hence the +1: month index 2 becomes 3 and formats as
            // "03", giving a six-digit yyyyMM prefix. The fixed locale keeps the digits ASCII
            // whatever the device locale.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            String now = String.format(Locale.CHINA, "%04d%02d", year, month);
            // weekCode must be non-null here. A record qualifies only if its code starts with the
            // current yyyyMM.
            String weekCode = getWeekCode();
            if (weekCode.startsWith(now)) {
                // Within the current month, any status but "1", null included, is editable.
                return !"1".equals(reviewStatus);
            }
            return false;
        }

        public String getReviewStatus() {
            // A missing or empty status reads as "0".
            if (TextUtils.isEmpty(reviewStatus)) {
                return "0";
            }
            return reviewStatus;
        }

        public String getSubmitted() {
            return submitted;
        }
    }

    public static class PictureBean {

        private String fileName;

        public String getFileName() {
            return fileName;
        }
    }
}
