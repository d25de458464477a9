/*
 * Holds one page of rows with its page size and page number, each row being the nested
 * DataMyMessageBean. Unlike FajianBean it has no total field, so a caller learns nothing here
 * about how many rows or pages exist in all. Ints read 0 and references null until set.
 */
package com.zalvavan.zongzhi.ZZModule.EmailModule.bean;

import java.util.List;

public class ListBean {

    private int pageSize;
    private int page;
    private List<DataMyMessageBean> data;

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

    public List<DataMyMessageBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference with no copy and no null check.
     */
    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    /**
     * Its fields differ from FajianBean.DataMyMessageBean: it adds shoudrq, xinjzht and name and
     * has none of the shoujr fields.
     */
    public static class DataMyMessageBean {

        private String neir;
        private String replyid;
        private String id;
        private String zhut;
        private String shoudrq;
        /**
         * xinjzht is an int, so an unset value and a set 0 read the same.
         */
        private int xinjzht;
        private int attchidarrcount;
        private String name;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getZhut() {
            return zhut;
        }

        public void setZhut(String zhut) {
            this.zhut = zhut;
        }

        public String getShoudrq() {
            return shoudrq;
        }

        public void setShoudrq(String shoudrq) {
            this.shoudrq = shoudrq;
        }

        public int getXinjzht() {
            return xinjzht;
        }

        public void setXinjzht(int xinjzht) {
            this.xinjzht = xinjzht;
        }

        public int getAttchidarrcount() {
            return attchidarrcount;
        }

        public void setAttchidarrcount(int attchidarrcount) {
            this.attchidarrcount = attchidarrcount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
