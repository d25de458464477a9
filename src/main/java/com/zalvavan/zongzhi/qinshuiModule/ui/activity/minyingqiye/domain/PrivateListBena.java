/*
 * Holds one page of list records read from JSON. It mirrors PrivateEnterpriseBean in shape, but
 * every class here implements Serializable and almost all fields are read-only. The JSON keys
 * qiYQCh, shouJH, xingM and qiYTXDZh are mapped by Gson onto the fields qiYMCh, faRLXFSh, faRXM
 * and tongXDZh, which gives the getters the same names as in PrivateEnterpriseBean.DataBean.
 * Review status and invalid reason are the only fields with setters.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * There are no setters for the paging fields or the list, so their values come from whatever fills
 * the private fields, such as Gson.
 */
public class PrivateListBena implements Serializable {

    private int total;
    private int pageSize;
    private int page;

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

    /**
     * Declared after its getter; the position of the field has no effect. It is null if the JSON
     * lacks a data key.
     */
    private List<DataBean> data;

    public static class DataBean implements Serializable {

        private String tianBShJ;//填报时间
        private String yuanGZSh;
        private String qiYXZh;

        private String feiZhYYW;
        private String xiuGR;
        private String wanggid;
        private String chuangJShJ;
        private String zhuYYW;
        private String caoZLX;
        /**
         * A nested object rather than a string, so a JSON string under this key would not fit the
         * type.
         */
        private XingBBean xingB;
        private String id;
        private String chuangJR;
        private String qiYZZCh;
        /**
         * Read from its own key, shenHZhTStr, separately from reviewStatus; nothing here keeps the
         * two consistent.
         */
        private String shenHZhTStr;
        private String dianZYX;
        private String qiYLX;
        private String climecode;
        private String weiXH;
        private String qiYDJSZX;
        private String xiuGShJ;
        /**
         * The JSON key qiYQCh lands in qiYMCh; a payload that uses the key qiYMCh would leave this
         * field null.
         */
        @SerializedName("qiYQCh")
        private String qiYMCh;
        @SerializedName("shenHZhT")
        private String reviewStatus;//审核状态
        @SerializedName("wuXYY")
        private String invalidReason;//无效原因
        @SerializedName("shouJH")
        private String faRLXFSh;
        @SerializedName("xingM")
        private String faRXM;
        @SerializedName("qiYTXDZh")
        private String tongXDZh;
        private String chuangJRStr;
        private ClimeVBean climeV;


        /**
         * Same rule as PrivateEnterpriseBean.DataBean: a null or empty status, or exactly "0", is
         * editable, and anything else such as "1" is not.
         */
        public boolean isEditable() {
            if (TextUtils.isEmpty(reviewStatus)) {
                return true;
            } else {
                return TextUtils.equals("0", reviewStatus);
            }
        }

        /**
         * Turns a null or empty status into "0", keeping the result in line with isEditable.
         */
        public String getReviewStatus() {
            if (TextUtils.isEmpty(reviewStatus)) {
                return "0";
            }
            return reviewStatus;
        }

        public String getCaoZLX() {
            return caoZLX;
        }

        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public String getInvalidReason() {
            return invalidReason;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }

        public String getYuanGZSh() {
            return yuanGZSh;
        }

        public String getQiYXZh() {
            return qiYXZh;
        }

        public String getFeiZhYYW() {
            return feiZhYYW;
        }

        public String getXiuGR() {
            return xiuGR;
        }

        public String getWanggid() {
            return wanggid;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public String getZhuYYW() {
            return zhuYYW;
        }

        public String getFaRLXFSh() {
            return faRLXFSh;
        }

        public XingBBean getXingB() {
            return xingB;
        }

        public String getTongXDZh() {
            return tongXDZh;
        }

        public String getChuangJRStr() {
            return chuangJRStr;
        }

        public String getXiuGShJ() {
            return xiuGShJ;
        }

        public String getId() {
            return id;
        }

        public String getQiYZZCh() {
            return qiYZZCh;
        }

        public String getShenHZhTStr() {
            return shenHZhTStr;
        }

        public String getDianZYX() {
            return dianZYX;
        }

        public String getQiYLX() {
            return qiYLX;
        }

        public String getFaRXM() {
            return faRXM;
        }

        public String getQiYMCh() {
            return qiYMCh;
        }

        public ClimeVBean getClimeV() {
            return climeV;
        }

        public String getWeiXH() {
            return weiXH;
        }

        public String getQiYDJSZX() {
            return qiYDJSZX;
        }

        public String getTianBShJ() {
            return tianBShJ;
        }

        public String getChuangJR() {
            return chuangJR;
        }

        public String getClimecode() {
            return climecode;
        }

        /**
         * Nested location object. Its climecode is read separately from the climecode field of
         * DataBean, and no code here checks that the two match.
         */
        public static class ClimeVBean implements Serializable {

            private String climename;
            private String parentcode;
            private String climecode;
            private String climeid;
            private String xxmc;

            public String getClimename() {
                return climename;
            }

            public String getParentcode() {
                return parentcode;
            }

            public String getClimecode() {
                return climecode;
            }

            public String getClimeid() {
                return climeid;
            }

            public String getXxmc() {
                return xxmc;
            }
        }

        /**
         * Its id is an int that defaults to 0 when missing, while the other fields stay null.
         */
        public static class XingBBean implements Serializable {

            private String xingb;
            private int id;
            private String code;
            private String gb;

            public String getCode() {
                return code;
            }

            public String getXingb() {
                return xingb;
            }

            public int getId() {
                return id;
            }

            public String getGb() {
                return gb;
            }
        }
    }
}
