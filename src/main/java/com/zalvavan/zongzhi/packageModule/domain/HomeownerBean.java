/*
 * Maps one person record from JSON onto readable field names through Gson @SerializedName keys,
 * such as xm to name, sfzh to identificationNumber and hjd to the HouseholdRegisterBean. Six
 * fields are nested objects and the rest are strings, so a missing key leaves null, never a
 * default. The class has getters but no setters or value-taking constructor, so its values arrive
 * through deserialization.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

public class HomeownerBean {

    @SerializedName("xb")
    private GenderBean gender;
    @SerializedName("hjd")
    private HouseholdRegisterBean householdRegisterBean;
    @SerializedName("hkxzh")
    private HouseholdRegisterTypeBean householdRegisterTypeBean;
    @SerializedName("mz")
    private EthnicGroupBean ethnicGroup;
    @SerializedName("zhzhmm")
    private PoliticalStatusBean politicalStatusBean;
    @SerializedName("xl")
    private EducationBean educationBean;
    @SerializedName("chshrq")
    private String birthday;
    @SerializedName("xm")
    private String name;
    @SerializedName("cym")
    private String usedName;
    @SerializedName("lxfsh")
    private String phone;
    @SerializedName("sfzh")
    private String identificationNumber;
    @SerializedName("gzdw")
    private String employer;
    @SerializedName("shjlx")
    private String dataType;
    /**
     * id and rkId have no annotation, so Gson reads them from keys named exactly id and rkId; they
     * are separate values.
     */
    private String id;
    private String rkId;

    public String getRkId() {
        return rkId;
    }

    /**
     * Returns the object read from the hjd key; the getter name drops the Bean suffix of the
     * field.
     */
    public HouseholdRegisterBean getHouseholdRegister(){
        return householdRegisterBean;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public String getDataType() {
        return dataType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public GenderBean getGender() {
        return gender;
    }

    public String getUsedName() {
        return usedName;
    }

    public EthnicGroupBean getEthnicGroup() {
        return ethnicGroup;
    }

    public HouseholdRegisterTypeBean getHouseholdRegisterType() {
        return householdRegisterTypeBean;
    }

    public String getEmployer() {
        return employer;
    }

    public PoliticalStatusBean getPoliticalStatusBean() {
        return politicalStatusBean;
    }

    public EducationBean getEducationBean() {
        return educationBean;
    }

    public String getId() {
        return id;
    }
}
