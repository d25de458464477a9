package com.zalvavan.zongzhi.packageModule.domain.qiandao;

/**
 * The location fields are kept as strings, not numbers.
 */
public class DaKaBean {
    private String climecode;
    private String lng;
    private String lat;
    private String weiZh;
    /**
     * daKFW is a primitive int, so it reads 0, not null, when it is never set.
     */
    private int daKFW;

    public int getDaKFW() {
        return daKFW;
    }

    public void setDaKFW(int daKFW) {
        this.daKFW = daKFW;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getWeiZh() {
        return weiZh;
    }

    public void setWeiZh(String weiZh) {
        this.weiZh = weiZh;
    }

    public String getClimecode() {
        return climecode;
    }

    public void setClimecode(String climecode) {
        this.climecode = climecode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
