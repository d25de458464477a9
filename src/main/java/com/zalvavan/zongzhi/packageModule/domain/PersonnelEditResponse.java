/*
 * Gson model of the reply to a personnel edit. It extends CodeBean, so it inherits whatever fields
 * CodeBean declares, and adds the record's data type, an id and four integer marks.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

public class PersonnelEditResponse extends CodeBean{

    @SerializedName("shjlx")
    private String dataType;
    /**
     * Here the id is read from the zfid key. In PersonnelOperateResponse the same key fills
     * housingId and a separate key fills id.
     */
    @SerializedName("zfid")
    private String id;
    /**
     * The marks are 0 when their keys are absent.
     */
    @SerializedName("liushry")
    private int leftBehindMark;
    @SerializedName("zulrk")
    private int leaseMark;
    @SerializedName("hujrk")
    private int householdRegisterMark;
    @SerializedName("liudrk")
    private int floatMark;

    public String getDataType() {
        return dataType;
    }

    public String getId() {
        return id;
    }

    public int getLeftBehindMark() {
        return leftBehindMark;
    }

    public int getLeaseMark() {
        return leaseMark;
    }

    public int getHouseholdRegisterMark() {
        return householdRegisterMark;
    }

    public int getFloatMark() {
        return floatMark;
    }
}
