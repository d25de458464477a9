/*
 * Holds one page of people plus an int total, each person as four strings returned unchanged.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * One page of people under community correction (/rest/tsrq/client?renyLX=1): name, ID number and
 * address.
 */
public class TsListBean {
    /**
     * Being an int, this reads 0 when unset; it is kept apart from data and never checked against
     * the list's size.
     */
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
        private String xm;
        private String sfzh;
        private String gdjzdmx;

        public String getId() {
            return id;
        }

        public String getXm() {
            return xm;
        }

        public String getSfzh() {
            return sfzh;
        }

        public String getGdjzdmx() {
            return gdjzdmx;
        }
    }
}
