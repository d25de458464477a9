/*
 * Serializable data holder for one record: mostly String fields, one nested MdjfbcxxBean object
 * and two lists of ShangBTPBean attachment entries. It has getters but no setters and no
 * constructor, so nothing in this class assigns the fields. Because they are private, they can be
 * filled only through reflection or Java deserialization, and they stay null otherwise.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import java.io.Serializable;
import java.util.List;

public class ZanCunBean implements Serializable {

    private String wangG;
    private String lianXRName;
    private String shiJLY;
    private String shiJLX;
    private String shiJMSh;
    private String shiJEJLX;
    private String wangGCode;
    private String lianXRPhone;
    private String chuangJShJ;
    private String shiJLXId;
    /**
     * canChange, isNormal, isCuiB, shiFWZhMSh and canChangeEJLX are declared String, so any test
     * on them is a text comparison rather than a boolean check.
     */
    private String canChange;
    private String allLeiX;
    private String allErJLeiX;
    private MdjfbcxxBean mdjfbcxx;
    private String shangBRBSh;
    private String isNormal;
    private String shiFWZhMSh;
    private String isCuiB;
    private String shiJEJLXId;
    private String id;
    private String chuangJR;
    private String chuangJRHead;
    private String shiJLXTitle;
    private String parentLX;
    private String shiJEJLXP;
    /**
     * lat and lng are Strings, so numeric use needs parsing, and parsing fails on null or
     * non-numeric text.
     */
    private String lat;
    private String shiJLXType;
    private String lng;
    private String canChangeEJLX;
    /**
     * shangBTP and jieGTP share the ShangBTPBean element type. Both are null when nothing filled
     * them, so callers must check before iterating.
     */
    private List<ShangBTPBean> shangBTP;
    private List<ShangBTPBean> jieGTP;
    private String jinJChD;
    private String jinJChDId;

    public String getShiJEJLXId() {
        return shiJEJLXId;
    }

    public String getIsNormal() {
        return isNormal;
    }

    public String getShiJLY() {
        return shiJLY;
    }

    public String getShiJLX() {
        return shiJLX;
    }

    public String getShiJLXTitle() {
        return shiJLXTitle;
    }

    public String getShiJEJLX() {
        return shiJEJLX;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public String getShiJLXId() {
        return shiJLXId;
    }

    public String getLianXRName() {
        return lianXRName;
    }

    public String getCanChange() {
        return canChange;
    }

    public String getAllLeiX() {
        return allLeiX;
    }

    public String getIsCuiB() {
        return isCuiB;
    }

    public String getJinJChD() {
        return jinJChD;
    }

    public String getJinJChDId() {
        return jinJChDId;
    }

    public String getId() {
        return id;
    }

    public String getChuangJRHead() {
        return chuangJRHead;
    }

    public String getLianXRPhone() {
        return lianXRPhone;
    }

    public String getWangG() {
        return wangG;
    }

    public String getLat() {
        return lat;
    }

    public String getShiJLXType() {
        return shiJLXType;
    }

    public String getShiJMSh() {
        return shiJMSh;
    }

    public String getLng() {
        return lng;
    }

    public MdjfbcxxBean getMdjfbcxx() {
        return mdjfbcxx;
    }

    public String getCanChangeEJLX() {
        return canChangeEJLX;
    }

    public String getWangGCode() {
        return wangGCode;
    }

    public String getShiJEJLXP() {
        return shiJEJLXP;
    }

    public String getShangBRBSh() {
        return shangBRBSh;
    }

    public String getAllErJLeiX() {
        return allErJLeiX;
    }

    public String getShiFWZhMSh() {
        return shiFWZhMSh;
    }

    public String getParentLX() {
        return parentLX;
    }

    public String getChuangJR() {
        return chuangJR;
    }

    public List<ShangBTPBean> getShangBTP() {
        return shangBTP;
    }

    public List<ShangBTPBean> getJieGTP() {
        return jieGTP;
    }

    /**
     * Must implement Serializable because ZanCunBean holds it in a field. Without it, Java
     * serialization of the outer object would throw NotSerializableException.
     */
    public static class MdjfbcxxBean implements Serializable {

        private String dangShRJZhXZh;
        private String dangShRZhJHM;
        private String sheJDW;
        private String shiJGM;
        private String sheJRSh;
        private String dangShRXM;

        public String getDangShRJZhXZh() {
            return dangShRJZhXZh;
        }

        public String getDangShRZhJHM() {
            return dangShRZhJHM;
        }

        public String getSheJDW() {
            return sheJDW;
        }

        public String getShiJGM() {
            return shiJGM;
        }

        public String getSheJRSh() {
            return sheJRSh;
        }

        public String getDangShRXM() {
            return dangShRXM;
        }


    }

    /**
     * Serializable for the same reason. The List objects holding these entries must also be
     * serializable implementations for the outer bean to serialize.
     */
    public static class ShangBTPBean implements Serializable{

        private String fileName;
        private String attachType;
        /**
         * size and uploadTime are Strings, so any arithmetic or time handling needs parsing first.
         */
        private String size;
        private String physicalName;
        private String attachName;
        /**
         * Separate from the outer bean's id; getId here returns this attachment's own field.
         */
        private String id;
        private String uploadTime;


        public String getFileName() {
            return fileName;
        }

        public String getAttachType() {
            return attachType;
        }

        public String getSize() {
            return size;
        }

        public String getPhysicalName() {
            return physicalName;
        }

        public String getAttachName() {
            return attachName;
        }

        public String getId() {
            return id;
        }

        public String getUploadTime() {
            return uploadTime;
        }

    }
}
