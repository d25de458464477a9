// Stand-in for the AndroidPicker 1.5.x library (cn.qqtheme.framework, not served): pickers are dialogs of NumberPickers.
package cn.qqtheme.framework.entity;

/** A county (fields areaId, areaName, cityId). */
public class County extends Area {
    private String cityId;

    public County() {
    }

    public County(String areaName) {
        setAreaName(areaName);
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
