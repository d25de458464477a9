/*
 * Holds a named place as address text plus two double coordinates, jDu and wDu. Their accessors
 * keep the lowercase letter after get and set, so getjDu and getwDu are the names callers must
 * use. Unset coordinates read 0.0.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

public class MapBean {
    private String address;
    private double jDu;
    private double wDu;
    private String name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getjDu() {
        return jDu;
    }

    public void setjDu(double jDu) {
        this.jDu = jDu;
    }

    public double getwDu() {
        return wDu;
    }

    public void setwDu(double wDu) {
        this.wDu = wDu;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
