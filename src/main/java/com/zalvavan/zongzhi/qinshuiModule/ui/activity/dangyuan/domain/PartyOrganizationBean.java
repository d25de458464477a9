/*
 * Extends the generic PageBean with DataBean as its item type, so each page entry carries an
 * organization's id and name as plain strings.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.domain;

import com.zalvavan.zongzhi.packageModule.domain.PageBean;

/**
 * One page of party organizations the staff member may pick.
 */
public class PartyOrganizationBean extends PageBean<PartyOrganizationBean.DataBean> {
    /**
     * Fields stay null until they are set, and the getters return them unchanged, with no defaults
     * or trimming.
     */
    public static class DataBean {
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
}
