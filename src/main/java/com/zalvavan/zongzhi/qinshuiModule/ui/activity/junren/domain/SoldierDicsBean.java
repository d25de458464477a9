/*
 * Carries one option list as code/name pairs, filled through its setters and read through its
 * getters.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.junren.domain;

import java.util.List;

/**
 * Dictionaries of the veteran form that the collection dictionary lacks.
 */
public class SoldierDicsBean {
    /**
     * 退役安置方式
     */
    private List<DicBean> tuiYAZhFSh;

    public List<DicBean> getTuiYAZhFSh() {
        return tuiYAZhFSh;
    }

    public void setTuiYAZhFSh(List<DicBean> tuiYAZhFSh) {
        this.tuiYAZhFSh = tuiYAZhFSh;
    }

    /**
     * One entry of the list, pairing a code with its name; both stay null until set.
     */
    public static class DicBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
