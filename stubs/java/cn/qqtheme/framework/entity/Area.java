// Stand-in for the AndroidPicker 1.5.x library (cn.qqtheme.framework, not served): pickers are dialogs of NumberPickers.
package cn.qqtheme.framework.entity;

import java.io.Serializable;

/** An administrative area: code (areaId) and name (areaName). */
public abstract class Area implements Serializable {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /** "areaId=<code>,areaName=<name>". */
    @Override
    public String toString() {
        return "areaId=" + areaId + ",areaName=" + areaName;
    }
}
