/*
 * Holds chart data as three descriptive strings and a list of points. It has no Gson annotations,
 * so each JSON key must match a field name exactly.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

public class LineChartBean {

    private String daib;//待办 0 上报  1
    private String compare;//同比上月变化
    private String lx;//0(本月上报) / 1（本月待办）

    public String getDaib() {
        return daib;
    }

    public void setDaib(String daib) {
        this.daib = daib;
    }

    public String getCompare() {
        return compare;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public String getLxname() {
        return lxname;
    }

    public void setLxname(String lxname) {
        this.lxname = lxname;
    }

    /**
     * Declared after its accessors; field order does not matter in Java, so the getter and setter
     * above work on it.
     */
    private String lxname;//同比上月变化描述  0(本月上报) / 1（本月待办）

    public List<ArrBean> getArr() {
        return arr;
    }

    public void setArr(List<ArrBean> arr) {
        this.arr = arr;
    }

    private List<ArrBean> arr;

    /**
     * Static nested, so instances need no enclosing LineChartBean. Each point pairs an int cnt,
     * which is 0 when absent, with a string riq.
     */
    public static class ArrBean {

        private int cnt;
        private String riq;

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        public String getRiq() {
            return riq;
        }

        public void setRiq(String riq) {
            this.riq = riq;
        }
    }
}
