package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A department a case can be dispatched to or returned to.
 */
public class CaseDepartmentBean implements Serializable {

    private String id;
    private String name;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /** The dialog of CaseDispatchActivity lists the beans themselves: each shows its name. */
    @Override
    public String toString() {
        return name;
    }
}
