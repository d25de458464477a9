/*
 * Paged list response read by YiQingShangBaoHistoryActivity, which uses only getData. Each
 * DataBean supplies mingch for the row title, dakshj for the formatted time and id for the details
 * Intent.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain;

import java.io.Serializable;
import java.util.List;

public class HeSuanDianweiList implements Serializable {

    private int total;
    private int pageSize;
    private int page;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    /**
     * The activity passes this straight to addData and calls size() on it for later pages, so a
     * null here reaches those calls.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String dakshj;
        private String id;
        private String paidrsh;
        private String mingch;

        public String getMingch() {
            return mingch;
        }

        public String getDakshj() {
            return dakshj;
        }

        public String getId() {
            return id;
        }


        public String getPaidrsh() {
            return paidrsh;
        }
    }
}
