/*
 * Plain mutable bean of six String fields, each with a getter and setter that store and return the
 * value unchanged. It has no @SerializedName annotations, so if Gson fills it, JSON keys must
 * match the field names as written. Because it implements Serializable, instances can go through
 * Java serialization.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;

public class PopulationHousingRecord2Bean implements Serializable {
    private String shenhzht;
    private String id;
    private String czsj;
    private String czlx;
    private String bglx;
    private String bgdx;

    public String getShenhzht() {
        return shenhzht;
    }

    public void setShenhzht(String shenhzht) {
        this.shenhzht = shenhzht;
    }

    public String getCzsj() {
        return czsj;
    }

    public void setCzsj(String czsj) {
        this.czsj = czsj;
    }


    public String getBgdx() {
        return bgdx;
    }

    public void setBgdx(String bgdx) {
        this.bgdx = bgdx;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCzlx() {
        return czlx;
    }

    public void setCzlx(String czlx) {
        this.czlx = czlx;
    }

    public String getBglx() {
        return bglx;
    }

    public void setBglx(String bglx) {
        this.bglx = bglx;
    }
}
