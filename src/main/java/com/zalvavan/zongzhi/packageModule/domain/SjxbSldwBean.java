/*
 * Wraps the server's list of units that can co-handle an event; each ZzzxBean in that list is one
 * unit, given as an id and a name.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Units that can co-handle an event (/rest/case/info/getXieBDept): the comprehensive-governance centres.
 */
public class SjxbSldwBean implements Serializable {

    /**
     * The list is stored and handed back as given, with no copy, so changing the returned list
     * changes this bean's list; it is null until set.
     */
    private List<ZzzxBean> zzzx;

    public List<ZzzxBean> getZzzx() {
        return zzzx;
    }

    public void setZzzx(List<ZzzxBean> zzzx) {
        this.zzzx = zzzx;
    }

    /**
     * A unit.
     */
    public static class ZzzxBean implements Serializable {

        private String id;
        private String name;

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
    }
}
