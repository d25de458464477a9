/*
 * Holds the two dictionaries used by citizen requests, request types and unit classes, each a list
 * of id and name pairs. DwlbBean extends SqlxBean and adds nothing, so both lists have the same
 * shape and the same code can read either one.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Dictionaries of citizen requests: request types (sqlx) and unit classes (dwlb).
 */
public class MssqDictionaryBean implements Serializable {

    /**
     * Each list stays null until it is set, so readers should check before iterating.
     */
    private List<SqlxBean> sqlx;
    private List<DwlbBean> dwlb;

    public List<SqlxBean> getSqlx() {
        return sqlx;
    }

    public void setSqlx(List<SqlxBean> sqlx) {
        this.sqlx = sqlx;
    }

    public List<DwlbBean> getDwlb() {
        return dwlb;
    }

    public void setDwlb(List<DwlbBean> dwlb) {
        this.dwlb = dwlb;
    }

    /**
     * A request type.
     */
    public static class SqlxBean implements Serializable {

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

    /**
     * A unit class.
     */
    public static class DwlbBean extends SqlxBean {
    }
}
