/*
 * Gson model of an operation reply. To CodeBean's fields it adds a data type, a housing id and a
 * separate record id, each read from its own key.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

public class PersonnelOperateResponse extends CodeBean{

    @SerializedName("shjlx")
    private String dataType;
    @SerializedName("zfid")
    private String housingId;
    @SerializedName("xxId")
    private String id;

    public String getDataType() {
        return dataType;
    }

    public String getHousingId() {
        return housingId;
    }

    public String getId() {
        return id;
    }
}
