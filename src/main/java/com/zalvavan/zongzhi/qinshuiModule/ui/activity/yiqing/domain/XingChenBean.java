/*
 * Itinerary entry with time strings, an address and an id. It is the only bean here with setters,
 * so entries can be built or edited in code as well as filled from JSON, then kept in
 * RtnEpodemicBean's list.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain;

import java.io.Serializable;

public class XingChenBean implements Serializable {

    private String shiJ;
    private String liKSHJ;
    private String chuangJShJ;
    private String id;
    private String diZh;

    public String getShiJ() {
        return shiJ;
    }

    public void setShiJ(String shiJ) {
        this.shiJ = shiJ;
    }

    public String getLiKSHJ() {
        return liKSHJ;
    }

    public void setLiKSHJ(String liKSHJ) {
        this.liKSHJ = liKSHJ;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public void setChuangJShJ(String chuangJShJ) {
        this.chuangJShJ = chuangJShJ;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDiZh() {
        return diZh;
    }

    public void setDiZh(String diZh) {
        this.diZh = diZh;
    }
}
