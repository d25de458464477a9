package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A community, grid or grid member offered when a case is sent for verification: id, name, region code and, for a member, the staff id.
 */
public class GridPeopleChooseBean implements Serializable {

    private String id;
    private String name;
    private String climecode;
    private String staffid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClimecode() {
        return climecode;
    }

    public void setClimecode(String climecode) {
        this.climecode = climecode;
    }

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }
}
