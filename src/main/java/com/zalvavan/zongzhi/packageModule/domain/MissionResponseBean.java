/*
 * Wraps a result code and a list of task progress entries read through Gson. Raw string fields are
 * turned into a display label and into ints whose getters never throw.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MissionResponseBean{
    private String code;
    private List<MissionProgressBean> data;

    public String getCode() {
        return code;
    }

    public List<MissionProgressBean> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing
     * MissionResponseBean.
     */
    public class MissionProgressBean{
        @SerializedName("zhouqlx")
        private String schedule; // 周期类型
        private String rwname;   // 任务名称（源数据）
        @SerializedName("zhouqcsh")
        private String completion;//周期总的完成数（源数据）
        @SerializedName("zhixcs")
        private String progress;  //周期已完成数（源数据）
        private String rwid;      //任务id（源数据）

        public String getRwid() {
            return rwid;
        }

        public void setRwid(String rwid) {
            this.rwid = rwid;
        }

        public String getRwname() {
            return rwname;
        }

        public void setRwname(String rwname) {
            this.rwname = rwname;
        }


        /**
         * TextUtils.equals handles null, so a null schedule falls to the generic label, as does
         * any code other than 1, 2, 3, 4 or 6. For example, "3" yields the monthly label and "6"
         * the quarterly one.
         */
        public String getScheduleStr() {
            if (TextUtils.equals("4", schedule)) {
                return "每年完成情况";
            } else if (TextUtils.equals("6", schedule)) {
                return "每季完成情况";
            } else if (TextUtils.equals("3", schedule)) {
                return "每月完成情况";
            } else if (TextUtils.equals("2", schedule)) {
                return "每周完成情况";
            } else if (TextUtils.equals("1", schedule)) {
                return "每日完成情况";
            } else {
                return "完成情况";
            }
        }

        /**
         * Any parse failure, including null, returns 0. "12" gives 12, while "12.0" or " 5" give
         * 0, because parseInt accepts neither decimals nor spaces.
         */
        public int getCompletion() {
            try {
                return Integer.parseInt(completion);
            } catch (Exception e) {
                return 0;
            }
        }

        public int getProgress() {
            try {
                return Integer.parseInt(progress);
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
