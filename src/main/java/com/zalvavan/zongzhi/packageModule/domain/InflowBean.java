/*
 * Holds one record read from JSON by Gson, with each annotation naming the source key. Dates and
 * the residence time stay as raw strings, so any formatting or parsing is left to callers.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of this bean succeeds only if OptionBean, the type of three of its fields, is
 * serializable as well.
 */
public class InflowBean implements Serializable {
    @SerializedName("zhengJHM")
    private String idNumber;// 证件号码
    @SerializedName("zhengJDQRQ")
    private String certificateExpirationDate;// 证件到期日期
    @SerializedName("yuJJZhShJ")
    private String estimatedResidenceTime;// 预计居住时长
    /**
     * Unannotated, so it is bound from the JSON key "id".
     */
    private String id;
    @SerializedName("liuRYY")
    private OptionBean inflowReason;// 流入原因
    @SerializedName("shjlx")
    private String dataType;
    @SerializedName("zhuSLX")
    private OptionBean residenceType;// 住所类型
    @SerializedName("banZhLX")
    private OptionBean certificateType;// 办证类型
    @SerializedName("dengJRQ")
    private String registrationDate;// 登记日期

    public String getIdNumber() {
        return idNumber;
    }

    public String getCertificateExpirationDate() {
        return certificateExpirationDate;
    }

    public String getEstimatedResidenceTime() {
        return estimatedResidenceTime;
    }

    public OptionBean getInflowReason() {
        return inflowReason;
    }

    public String getDataType() {
        return dataType;
    }

    public OptionBean getResidenceType() {
        return residenceType;
    }

    public OptionBean getCertificateType() {
        return certificateType;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getId() {
        return id;
    }
}
