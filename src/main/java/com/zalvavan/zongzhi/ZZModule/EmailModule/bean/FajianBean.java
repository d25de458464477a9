/*
 * Holds one page of a list result: the total count, page size, page number and the rows for that
 * page. Each row is the nested DataMyMessageBean, which stores only a count of attachments in
 * attchidarrcount, not the entries themselves. The int fields read 0 until set, while strings and
 * the list read null.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.bean;

import java.util.List;

public class FajianBean {

    /**
     * total, pageSize and page are stored as given; nothing here checks that page and pageSize
     * stay within total or that data holds at most pageSize rows.
     */
    private int total;
    private int pageSize;
    private int page;
    private List<DataMyMessageBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the stored list reference, which is null when no list was set.
     */
    public List<DataMyMessageBean> getData() {
        return data;
    }

    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    /**
     * A separate type from ListBean.DataMyMessageBean despite the shared simple name, so an import
     * must name the outer class to get the right one.
     */
    public static class DataMyMessageBean {

        private String fasshj;
        private String shoujrid;
        private String shoujrname;
        private String neir;
        /**
         * Reads zero both when unset and when set to zero, so the two cases can't be told apart.
         */
        private int attchidarrcount;
        private String zhut;
        private String replyid;
        private String id;

        public int getAttchidarrcount() {
            return attchidarrcount;
        }

        public void setAttchidarrcount(int attchidarrcount) {
            this.attchidarrcount = attchidarrcount;
        }

        public String getNeir() {
            return neir;
        }

        public void setNeir(String neir) {
            this.neir = neir;
        }

        public String getReplyid() {
            return replyid;
        }

        public void setReplyid(String replyid) {
            this.replyid = replyid;
        }

        public String getZhut() {
            return zhut;
        }

        public void setZhut(String zhut) {
            this.zhut = zhut;
        }

        public String getShoujrid() {
            return shoujrid;
        }

        public void setShoujrid(String shoujrid) {
            this.shoujrid = shoujrid;
        }

        public String getFasshj() {
            return fasshj;
        }

        public void setFasshj(String fasshj) {
            this.fasshj = fasshj;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShoujrname() {
            return shoujrname;
        }

        public void setShoujrname(String shoujrname) {
            this.shoujrname = shoujrname;
        }
    }
}
