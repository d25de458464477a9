/*
 * Wraps a list of records, each holding a nested department object, four text fields, an id, a
 * reply flag and a loosely typed reply list. Every class here only stores values through getters
 * and setters. There are no checks or defaults, so unset object fields stay null and canReply
 * stays false.
 */
package com.zalvavan.zongzhi.ZZModule.dubanModule.domain;

import java.io.Serializable;
import java.util.List;

public class DuBanBean implements Serializable {

    /**
     * Stays null until setData runs. getData returns this same list object, not a copy, so changes
     * made through it show up in the bean.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    /**
     * Serializable like its container. A whole DuBanBean serializes only if every element, its
     * dept and each entry of huiFus can be serialized too.
     */
    public static class DataMyMessageBean implements Serializable {

        private DeptMyMessageBean dept;
        private String duBShJ;
        private String caoZR;
        private String duBYJ;
        private boolean canReply;
        private String id;
        /**
         * With a wildcard element type, readers get entries only as Object and must cast them.
         * setHuiFus accepts a list of any element type.
         */
        private List<?> huiFus;

        public String getDuBShJ() {
            return duBShJ;
        }

        public void setDuBShJ(String duBShJ) {
            this.duBShJ = duBShJ;
        }

        public boolean isCanReply() {
            return canReply;
        }

        public void setCanReply(boolean canReply) {
            this.canReply = canReply;
        }

        public String getDuBYJ() {
            return duBYJ;
        }

        public void setDuBYJ(String duBYJ) {
            this.duBYJ = duBYJ;
        }

        public String getCaoZR() {
            return caoZR;
        }

        public void setCaoZR(String caoZR) {
            this.caoZR = caoZR;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public DeptMyMessageBean getDept() {
            return dept;
        }

        public void setDept(DeptMyMessageBean dept) {
            this.dept = dept;
        }

        public List<?> getHuiFus() {
            return huiFus;
        }

        public void setHuiFus(List<?> huiFus) {
            this.huiFus = huiFus;
        }

        /**
         * This is a different type from DuBanXQBean's DeptMyMessageBean even though the fields
         * match, so one cannot be assigned to the other.
         */
        public static class DeptMyMessageBean implements Serializable {

            private String name;
            private String description;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
