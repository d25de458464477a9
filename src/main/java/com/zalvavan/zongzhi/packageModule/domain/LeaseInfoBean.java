/*
 * Holds one rental record read through Gson, grouping owner details, lessee details and building
 * details, with three choice fields typed as OptionBean. Fields have getters only, so they are
 * filled by reflection-based mapping.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of this bean also requires OptionBean to be serializable, since
 * rentalPurpose, buildingUse and hiddenDangersType hold it.
 */
public class LeaseInfoBean implements Serializable {
    @SerializedName("fangZhXM")
    private String homeownerName;// 房主姓名
    @SerializedName("fangZhLXFSh")
    private String homeownerPhone;// 房主联系方式
    @SerializedName("fangZhShFZhHM")
    private String homeownerIdNumber;// 房主身份证号码
    @SerializedName("chuZYT")
    private OptionBean rentalPurpose;// 出租用途
    /**
     * Unannotated, so it is bound from the JSON key "id".
     */
    private String id;
    /**
     * Kept as a string, so a value such as "85.5" is stored as given and never parsed; any unit or
     * number format is the caller's concern.
     */
    @SerializedName("jianZhMJ")
    private String area;// 建筑面积
    @SerializedName("jianZhYT")
    private OptionBean buildingUse;// 建筑用途
    @SerializedName("shjlx")
    private String dataType;
    @SerializedName("yinHLX")
    private OptionBean hiddenDangersType;// 隐患类型
    @SerializedName("chengZRShFZhHM")
    private String lesseeIdNumber;// 承租人身份证号码
    @SerializedName("chengZRLXFSh")
    private String lesseePhone;// 承租人联系方式
    @SerializedName("chengZRXM")
    private String lesseeName;// 承租人姓名

    public OptionBean getHiddenDangersType() {
        return hiddenDangersType;
    }

    public String getDataType() {
        return dataType;
    }

    public OptionBean getRentalPurpose() {
        return rentalPurpose;
    }

    public String getId() {
        return id;
    }

    public OptionBean getBuildingUse() {
        return buildingUse;
    }

    public String getArea() {
        return area;
    }

    public String getLesseePhone() {
        return lesseePhone;
    }

    public String getHomeownerIdNumber() {
        return homeownerIdNumber;
    }

    public String getLesseeName() {
        return lesseeName;
    }

    public String getHomeownerName() {
        return homeownerName;
    }

    public String getHomeownerPhone() {
        return homeownerPhone;
    }

    public String getLesseeIdNumber() {
        return lesseeIdNumber;
    }
}
