// Stand-in for the AndroidPicker 1.5.x library (cn.qqtheme.framework, not served): pickers are dialogs of NumberPickers.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** A city and its counties (fields areaId, areaName, provinceId, counties). */
public class City extends Area {
    private String provinceId;
    private List<County> counties = new ArrayList<>();

    public City() {
    }

    public City(String areaName) {
        setAreaName(areaName);
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
