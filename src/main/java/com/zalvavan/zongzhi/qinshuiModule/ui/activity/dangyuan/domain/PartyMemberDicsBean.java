/*
 * Holds a lookup response in which Gson fills the xuew list with XuewBean entries, each made of a
 * code, a xueW string, an orderBy and an id.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.domain;

import java.util.List;

public class PartyMemberDicsBean {


    /**
     * Null if the response has no xuew key. Entries keep the order they arrive in, since nothing
     * here sorts them by orderBy.
     */
    private List<XuewBean> xuew;

    public List<XuewBean> getXuew() {
        return xuew;
    }

    public void setXuew(List<XuewBean> xuew) {
        this.xuew = xuew;
    }

    /**
     * Matches PartyMemberBean.DataBean.XueWBean field for field, yet the two types are unrelated.
     */
    public static class XuewBean {

        private int orderBy;
        private String code;
        private String xueW;
        private int id;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getXueW() {
            return xueW;
        }

        public void setXueW(String xueW) {
            this.xueW = xueW;
        }

        public int getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(int orderBy) {
            this.orderBy = orderBy;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
