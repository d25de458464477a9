package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import java.util.List;

/**
 * Reply of /rest/case/sjlx/hlhxlx: the colour (五色) classes an event can be given.
 */
public class WuseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }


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
