package com.zalvavan.zongzhi.packageModule.domain;

import java.util.List;

/**
 * Reply of rest/zidian/getRWQKType: the task types, one page of the task centre each.
 */
public class MissionTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One task type: id (the type of its task rows) and name.
     */
    public static class DataBean {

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
