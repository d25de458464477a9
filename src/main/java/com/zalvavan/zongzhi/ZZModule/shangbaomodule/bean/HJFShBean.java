package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

import java.util.List;

/**
 * The mediation methods (化解方式) a dispute can be closed with: name and code.
 */
public class HJFShBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
