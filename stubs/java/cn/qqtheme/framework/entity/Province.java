// Stand-in for the AndroidPicker 1.5.x library (cn.qqtheme.framework, not served): pickers are dialogs of NumberPickers.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

/** A province and its cities (Gson fills the fields from areaId, areaName, cities). */
public class Province extends Area {
    private List<City> cities = new ArrayList<>();

    public Province() {
    }

    public Province(String areaName) {
        setAreaName(areaName);
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
