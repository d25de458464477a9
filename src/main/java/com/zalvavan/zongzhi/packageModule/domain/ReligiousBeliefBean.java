/*
 * Serializable Gson model of one religious-belief entry with string code, paiX and gb values, an
 * int id and a name read from the xinYZJMCh key. It has getters only.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReligiousBeliefBean implements Serializable {

    private String code;
    private String paiX;
    @SerializedName("xinYZJMCh")
    private String name;
    private int id;
    private String gb;

    public String getCode() {
        return code;
    }

    public String getPaiX() {
        return paiX;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getGb() {
        return gb;
    }
}
