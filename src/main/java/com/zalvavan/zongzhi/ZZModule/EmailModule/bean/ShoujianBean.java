package com.zalvavan.zongzhi.ZZModule.EmailModule.bean;

import java.util.List;

/**
 * Staff whose name matches the typed text (/rest/email/shoujx/getShouJRByStaffName): the
 * recipients a mail can be sent to, with id and name.
 */
public class ShoujianBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
