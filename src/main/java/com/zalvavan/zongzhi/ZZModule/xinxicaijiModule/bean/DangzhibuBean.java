/*
 * Holds one reply listing party branches: a total and a list of entries, each an id with a display
 * name. ChooseDYBranchListCallback passes getData() straight to its adapter, and a row click posts
 * the entry's id as the event code.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

import java.util.List;

/**
 * Party branches found by name.
 */
public class DangzhibuBean {
    /**
     * Set independently of data, so it need not equal the list's size.
     */
    private int total;
    private List<DataMyMessageBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    public static class DataMyMessageBean {
        private String id;
        /**
         * 党组织名称
         */
        private String dangZZhMCh;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDangZZhMCh() {
            return dangZZhMCh;
        }

        public void setDangZZhMCh(String dangZZhMCh) {
            this.dangZZhMCh = dangZZhMCh;
        }
    }
}
