/*
 * Holds the location part of a record for Gson: @SerializedName maps short keys such as xian,
 * xiang, cun and climename onto readable names, while countRenK, parentcode, isTongB and sheQLX
 * are read by their own field names. It is Serializable with no declared serialVersionUID, so Java
 * derives one from the class shape, and changing its fields makes previously serialized copies
 * unreadable.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HouseholdRegisterBean implements Serializable {

    /**
     * climecode : 12010600500100300100000000
     * countRenK : 户籍总人口
     * binghrk : 0
     * shengbml : 130000
     * xianbm : 130129
     * fenzsbm : 130129
     * shengbmxc : 130000
     * klp : 130129
     * xian : 赞皇县
     * qiazrk : 1
     * climename : 启文小区
     * pyd : 0
     * xiang : 赞皇镇
     * parentcode : 工业路街道
     * cun : 南坡村
     */

    @SerializedName("climecode")private String climeCode;
    private String countRenK;
    @SerializedName("xian")private String county;
    @SerializedName("climename")private String gridName;
    private  String parentcode;
    @SerializedName("cun")private String village;
    /**
     * The capitalized field name does not matter to Gson, which reads it from the shi key.
     */
    @SerializedName("shi")private String City;
    @SerializedName("xiang")private String township;

    /**
     * An int read from key isTongB; it is 0 when absent, and getIsTongB returns the raw number,
     * not a boolean.
     */
    private int isTongB;

    @SerializedName("sheng")
    private String province;

    /**
     * The combined strings are taken as sent; nothing here builds them from the separate province,
     * city, county, township and village fields.
     */
    @SerializedName("shengshxxc")
    private String provinceCityCountyTownshipVillage;//省市县乡村

    @SerializedName("xianxc")
    private String countyTownshipVillage;//县乡村

    @SerializedName("climeid")
    private String climeId;

    public String getGridName() {
        return gridName;
    }

    public String getTownship() {
        return township;
    }

    public String getParentcode() {
        return parentcode;
    }

    public String getCounty() {

        return county;
    }

    public String getClimeCode() {
        return climeCode;
    }

    private String sheQLX;

    public String getSheQLX() {
        return sheQLX;
    }

    public String getProvince() {
        return province;
    }

    public String getCountRenK() {
        return countRenK;
    }

    public String getProvinceCityCountyTownshipVillage() {
        return provinceCityCountyTownshipVillage;
    }

    public String getCountyTownshipVillage() {
        return countyTownshipVillage;
    }

    public String getCity() {
        return City;
    }

    public int getIsTongB() {
        return isTongB;
    }

    public String getClimeId() {

        return climeId;
    }

    public String getVillage() {
        return village;
    }
}
