/*
 * Groups two people lists: jwryList becomes OverseasPersonnelBean entries and zfryList becomes
 * HousingPersonnelBean entries. All three classes implement Serializable, so the whole object and
 * both lists can go through Java serialization. Each entry has an edit field, commented as custom,
 * with the only setters here; both list getters return null when their key was absent.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PeopleBean implements Serializable{

    @SerializedName("jwryList")
    private List<OverseasPersonnelBean> overseasPersonnelList;

    @SerializedName("zfryList")
    private List<HousingPersonnelBean> housingPersonnelList;

    public List<HousingPersonnelBean> getHousingPersonnelList() {
        return housingPersonnelList;
    }

    public List<OverseasPersonnelBean> getOverseasPersonnelList() {
        return overseasPersonnelList;
    }

    /**
     * Its keys are lowercase (chushrq, zhengjhm, xingm_en), unlike the camel-case keys of
     * OverseasPersonnelInfoBean, so the two beans cannot be read from the same JSON.
     */
    public static class OverseasPersonnelBean implements Serializable {

        private String id; //id
        @SerializedName("chushrq")
        private String birthday;    //出生日期
        @SerializedName("zhengjhm")
        private String idNumber;
        @SerializedName("xingm_en")
        private String nameEn;
        @SerializedName("xingb")
        private String gender;
        @SerializedName("shjlx")
        private String dataType;

        // 自定义字段
        private String edit;

        public String getId() {
            return id;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getGender() {
            return gender;
        }

        public String getDataType() {
            return dataType;
        }

        public String getNameEn() {
            return nameEn;
        }

        public String getEdit() {
            return edit;
        }

        public void setEdit(String edit) {
            this.edit = edit;
        }
    }

    /**
     * dataType uses the same key, shjlx, as the overseas entry; name comes from xingm and
     * identificationNumber from shenfzhh.
     */
    public static class HousingPersonnelBean implements Serializable {

        private String id;
        @SerializedName("xingm")
        private String name; //姓名
        @SerializedName("shenfzhh")
        private String identificationNumber; //身份证号
        @SerializedName("shjlx")
        private String dataType;    //数据类型
        @SerializedName("chushrq")
        private String birthday;
        @SerializedName("xingb")
        private String gender;
        @SerializedName("liushry")
        private String leftBehindMark;

        @SerializedName("renkid")
        private String populationId;
        @SerializedName("hujrk")
        private String householdRegisterMark;
        @SerializedName("liudrk")
        private String floatMark;
        @SerializedName("zulrk")
        private String leaseMark;

        /**
         * Filled only from a key named edit or by setEdit; getEdit returns null, not "", when it
         * is unset.
         */
        private String edit;

        public String getId() {
            return id;
        }

        /**
         * This getter and the four mark getters return "" instead of null, so callers can test
         * emptiness directly; the other getters in this class can still return null.
         */
        public String getPopulationId() {
            return populationId == null ? "" : populationId;
        }

        public String getLeftBehindMark() {
            return leftBehindMark == null ? "" : leftBehindMark;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getGender() {
            return gender;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public String getDataType() {
            return dataType;
        }

        public String getLeaseMark() {
            return leaseMark == null ? "" : leaseMark;
        }

        public String getHouseholdRegisterMark() {
            return householdRegisterMark == null ? "" : householdRegisterMark;
        }

        public String getFloatMark() {
            return floatMark == null ? "" : floatMark;
        }

        public String getName() {
            return name;
        }

        public String getEdit() {
            return edit;
        }

        public void setEdit(String edit) {
            this.edit = edit;
        }
    }
}
