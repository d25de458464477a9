/*
 * Holds one page of list results: total, pageSize and page as ints, plus a list of DataBean rows.
 * Each row is a lighter record than AbroadDetails and has its own nested types. DataBean repeats
 * the review-status logic of AbroadDetails: shenHZhT is bound to reviewStatus, isEditable returns
 * true for a null, empty or "0" status, and getReviewStatus maps null or empty to "0". Apart from
 * those two methods, every type here exposes getters only, so all values come from
 * deserialization.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AbroadListBean implements Serializable {

    /**
     * Primitive ints, so any of the three missing from the JSON reads as 0. Nothing here checks
     * total against page or pageSize.
     */
    private int total;
    private int pageSize;
    private int page;
    /**
     * Null when the JSON omits data. getData returns this list itself rather than a copy.
     */
    private List<DataBean> data;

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

    public static class DataBean implements Serializable {

        private String xingM;
        private XingBBean xingB;
        private String dianH;
        private String jiaTZhZh;
        private String shenFZhH;
        private MinZBean minZ;
        private HunYZhKBean hunYZhK;
        private String renYLX;
        private ClimeVBean climeV;
        private String gongZDW;
        private String chuShNY;
        private String chuShD;
        private String climecode;
        private String caoZLX;
        private String tianBShJ;
        /**
         * Held as a String, whereas AbroadDetails declares deleted as an int.
         */
        private String deleted;
        private String xiuGR;
        private String id;
        private String chuangJShJ;
        private String xiuGShJ;
        private WenHChDBean wenHChD;

        /**
         * Gson binds the JSON key shenHZhT to this field, as in AbroadDetails, so both classes
         * read the same key.
         */
        @SerializedName("shenHZhT")
        private String reviewStatus;
        private String shenHZhTStr;
        private String chuangJRStr;
        private String chuangJR;
        /**
         * Declared as List<?>, so its element type is not fixed here, while AbroadDetails types
         * the same key as a list of AddJSBean. Gson fills an unparameterized element type with
         * generic maps rather than AddJSBean objects.
         */
        private List<?> sheHGXList;

        /** Editable while no review status is set or the status is "0". */
        public boolean isEditable() {
            // Gives the same outcome as AbroadDetails.isEditable: null or "" gives true, "0" gives
            // true, and "2" gives false.
            if (TextUtils.isEmpty(reviewStatus)) {
                return true;
            }
            return TextUtils.equals("0", reviewStatus);
        }

        public String getReviewStatus() {
            // Keeps the same agreement as in AbroadDetails: isEditable() is true exactly when this
            // returns "0".
            if (TextUtils.isEmpty(reviewStatus)) {
                return "0";
            }
            return reviewStatus;
        }

        public String getCaoZLX() {
            return caoZLX;
        }

        public String getChuShD() {
            return chuShD;
        }

        public String getRenYLX() {
            return renYLX;
        }

        public HunYZhKBean getHunYZhK() {
            return hunYZhK;
        }

        public ClimeVBean getClimeV() {
            return climeV;
        }

        public String getXiuGR() {
            return xiuGR;
        }

        public String getDianH() {
            return dianH;
        }

        public String getShenHZhTStr() {
            return shenHZhTStr;
        }

        public String getShenFZhH() {
            return shenFZhH;
        }

        public String getGongZDW() {
            return gongZDW;
        }

        public String getClimecode() {
            return climecode;
        }

        public String getChuShNY() {
            return chuShNY;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public String getXingM() {
            return xingM;
        }

        public String getDeleted() {
            return deleted;
        }

        public XingBBean getXingB() {
            return xingB;
        }

        public String getJiaTZhZh() {
            return jiaTZhZh;
        }

        public String getChuangJRStr() {
            return chuangJRStr;
        }

        public String getXiuGShJ() {
            return xiuGShJ;
        }

        public WenHChDBean getWenHChD() {
            return wenHChD;
        }

        public String getId() {
            return id;
        }

        public MinZBean getMinZ() {
            return minZ;
        }

        public String getTianBShJ() {
            return tianBShJ;
        }

        public String getChuangJR() {
            return chuangJR;
        }

        public List<?> getSheHGXList() {
            return sheHGXList;
        }

        /**
         * These nested types are separate from the like-named ones in AbroadDetails, and some keep
         * fewer fields, so values cannot pass between the two classes without copying.
         */
        public static class MinZBean implements Serializable {

            private String code;

            private String minz;

            public String getCode() {
                return code;
            }


            public String getMinz() {
                return minz;
            }

        }

        public static class HunYZhKBean  implements Serializable {

            private String code;
            private String hunyzhk;

        }

        /**
         * Same five fields as AbroadDetails.ClimeVBean, but getters only.
         */
        public static class ClimeVBean implements Serializable {

            private String climename;
            private String climecode;
            private String climeid;
            private String parentcode;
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

        public static class XingBBean implements Serializable {

            private String code;

            private String xingb;

            public String getCode() {
                return code;
            }

            public String getXingb() {
                return xingb;
            }

        }

        public static class WenHChDBean  implements Serializable {

            private String code;

            public String getCode() {
                return code;
            }

            public String getWenhchd() {
                return wenhchd;
            }


            private String wenhchd;

        }
    }
}
