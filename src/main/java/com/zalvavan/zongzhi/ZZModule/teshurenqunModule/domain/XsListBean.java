/*
 * Holds one page of a list answer: an int total beside data, whose entries have four strings each.
 * total is read as given, not counted from data, so it may differ from data.size(); an absent
 * total reads 0 and an absent data reads null.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * One page of released persons (/rest/tsrq/client?renyLX=2): name, ID number and address.
 */
public class XsListBean {
    private int total;
    private List<DataMyMessageBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String id;
        private String xingm;
        private String shenfzhh;
        private String juzhdzh;

        public String getId() {
            return id;
        }

        public String getXingm() {
            return xingm;
        }

        public String getShenfzhh() {
            return shenfzhh;
        }

        public String getJuzhdzh() {
            return juzhdzh;
        }
    }
}
