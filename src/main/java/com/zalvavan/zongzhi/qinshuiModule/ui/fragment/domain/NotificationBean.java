/*
 * Typed page of notice rows: PageBean is parameterized with DataBean, so each item of the page is
 * a DataBean. A DataBean holds the row's id, title, publisher, publish date and read flag, all as
 * plain strings with plain getters and setters.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain;

import com.zalvavan.zongzhi.packageModule.domain.PageBean;

/**
 * One page of notices (通知公告) or bulletins (通报).
 */
public class NotificationBean extends PageBean<NotificationBean.DataBean> {
    /**
     * Static nested class, so rows can be created without an enclosing NotificationBean.
     */
    public static class DataBean {
        /**
         * Id the detail screens load the notice by.
         */
        private String sysid;
        /**
         * 标题
         */
        private String biaot;
        /**
         * 发布人
         */
        private String fabr;
        /**
         * 发布日期
         */
        private String fabrq;
        /**
         * "1" once the staff member has read it.
         */
        private String shifyd;

        /**
         * No field is parsed or checked, so the date and the read flag stay raw strings, and an
         * unset field reads as null.
         */
        public String getSysid() {
            return sysid;
        }

        public void setSysid(String sysid) {
            this.sysid = sysid;
        }

        public String getBiaot() {
            return biaot;
        }

        public void setBiaot(String biaot) {
            this.biaot = biaot;
        }

        public String getFabr() {
            return fabr;
        }

        public void setFabr(String fabr) {
            this.fabr = fabr;
        }

        public String getFabrq() {
            return fabrq;
        }

        public void setFabrq(String fabrq) {
            this.fabrq = fabrq;
        }

        public String getShifyd() {
            return shifyd;
        }

        /**
         * Any string is accepted; nothing here limits the flag to "1".
         */
        public void setShifyd(String shifyd) {
            this.shifyd = shifyd;
        }
    }
}
