/*
 * Holds one household-register record read from JSON by Gson. Each @SerializedName gives the JSON
 * key for its field, and unannotated fields such as id use their own name as the key. Values have
 * getters only, so outside the class they can be filled only by reflection-based mapping.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HouseholdRegisterInfoBean implements Serializable {
    @SerializedName("huzhxm")
    private String name;// 户主姓名
    @SerializedName("huzhlxfsh")
    private String phone;// 户主联系电话
    @SerializedName("huzhshfzhhm")
    private String identityNumber;// 户主身份证号码
    @SerializedName("yuhzhgx")
    private HomeownerRelationship homeownerRelationship;
    @SerializedName("huh")
    private String householdNumber;
    @SerializedName("shjlx")
    private String dataType;
    private String id;

    public HomeownerRelationship getHomeownerRelationship() {
        return homeownerRelationship;
    }

    public String getName() {
        return name;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getDataType() {
        return dataType;
    }

    public String getPhone() {
        return phone;
    }

    public String getHouseholdNumber() {
        return householdNumber;
    }

    public String getId() {
        return id;
    }

    /**
     * Must itself be Serializable because it is a field of the outer Serializable bean; without
     * that, Java serialization of the outer object would throw NotSerializableException.
     */
    public static class HomeownerRelationship implements Serializable {
        private String code;
        @SerializedName("yubrgx")
        private String name;
        /**
         * Primitive int, so an absent key leaves it at 0 rather than null.
         */
        private int id;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
