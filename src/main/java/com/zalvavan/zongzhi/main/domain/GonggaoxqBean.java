/*
 * Serializable data holder for one record: seven string fields and a list field, each with a
 * getter and setter and no logic. Being Serializable lets an instance go through Java
 * serialization, for example into a Bundle, but only if whatever objects the list holds are
 * serializable too.
 */
package com.zalvavan.zongzhi.main.domain;

import java.io.Serializable;
import java.util.List;

public class GonggaoxqBean implements Serializable {

    private String busCode;
    private String miaoSh;
    private String id;
    private String neiR;
    private String faBShJ;
    private String faJianR;
    private String biaoTi;
    /**
     * The element type is left open as List<?>, so callers must cast elements themselves; it may
     * be null when never set.
     */
    private List<?> fuJ;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFaJianR() {
        return faJianR;
    }

    public void setFaJianR(String faJianR) {
        this.faJianR = faJianR;
    }

    public String getMiaoSh() {
        return miaoSh;
    }

    public void setMiaoSh(String miaoSh) {
        this.miaoSh = miaoSh;
    }

    public String getBusCode() {
        return busCode;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public String getFaBShJ() {
        return faBShJ;
    }

    public void setFaBShJ(String faBShJ) {
        this.faBShJ = faBShJ;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    public String getNeiR() {
        return neiR;
    }

    public void setNeiR(String neiR) {
        this.neiR = neiR;
    }

    public List<?> getFuJ() {
        return fuJ;
    }

    /**
     * Stores the given list reference directly, so later changes to that list are visible through
     * getFuJ.
     */
    public void setFuJ(List<?> fuJ) {
        this.fuJ = fuJ;
    }
}
