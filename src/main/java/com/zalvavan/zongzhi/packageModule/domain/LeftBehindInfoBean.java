/*
 * Holds one record read through Gson, pairing an emergency contact's name, phone and identity
 * number with an income figure and a category held as an OptionBean. Outside reflection-based
 * mapping, every field is read-only.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeftBehindInfoBean implements Serializable {
    @SerializedName("jinJLXRXM")
    private String emergencyContactName;// 紧急联系人姓名
    @SerializedName("jinJLXRDH")
    private String emergencyContactPhone;// 紧急联系人电话
    /**
     * Unannotated, so it is bound from the JSON key "id".
     */
    private String id;
    @SerializedName("shjlx")
    private String dataType;
    /**
     * The income is a string, so callers must parse it before comparing or summing.
     */
    @SerializedName("geRNSHR")
    private String annualIncome;// 个人年收入
    @SerializedName("liuShRYLX")
    private OptionBean leftBehindType;// 留守人员类型
    @SerializedName("jinJLXRSHFHM")
    private String emergencyContactIdentificationNumber;// 紧急联系人身份证号码

    public String getAnnualIncome() {
        return annualIncome;
    }

    public String getEmergencyContactPhone() {
        return emergencyContactPhone;
    }

    public String getDataType() {
        return dataType;
    }

    public OptionBean getLeftBehindType() {
        return leftBehindType;
    }

    public String getId() {
        return id;
    }

    public String getEmergencyContactIdentificationNumber() {
        return emergencyContactIdentificationNumber;
    }

    public String getEmergencyContactName() {
        return emergencyContactName;
    }
}
