/*
 * Holds one record with the same top-level fields as an element of DuBanBean's list, but its reply
 * list is typed as HuiFusMyMessageBean entries, each with its own department object. None of these
 * classes implements Serializable, so writing them through Java object serialization throws
 * NotSerializableException. All of them are plain getter/setter holders with no validation, so
 * unset fields read as null.
 */
package com.zalvavan.zongzhi.ZZModule.dubanModule.domain;

import java.util.List;

public class DuBanXQBean {

    private DeptMyMessageBean dept;
    private String duBShJ;
    private String caoZR;
    private String duBYJ;
    /**
     * Because this is a primitive, a value that was never set reads as false rather than null.
     */
    private boolean canReply;
    private String id;
    /**
     * Stays null until setHuiFus runs. The getter hands back this same list, so edits through it
     * change the bean.
     */
    private List<HuiFusMyMessageBean> huiFus;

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

    public List<HuiFusMyMessageBean> getHuiFus() {
        return huiFus;
    }

    public void setHuiFus(List<HuiFusMyMessageBean> huiFus) {
        this.huiFus = huiFus;
    }

    /**
     * This type cannot be assigned to or from DuBanBean's nested DeptMyMessageBean even though
     * both carry name and description. Moving data between them means copying field by field.
     */
    public static class DeptMyMessageBean {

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

    /**
     * One reply entry, made of three text fields and a department. Its dept uses
     * DeptMyMessageBeanX, a third department type with the same two fields as the others but not
     * assignable from them.
     */
    public static class HuiFusMyMessageBean {

        private String caoZR;
        private DeptMyMessageBeanX dept;
        private String huiFShJ;
        private String neiR;

        public String getNeiR() {
            return neiR;
        }

        public void setNeiR(String neiR) {
            this.neiR = neiR;
        }

        public String getCaoZR() {
            return caoZR;
        }

        public void setCaoZR(String caoZR) {
            this.caoZR = caoZR;
        }

        public DeptMyMessageBeanX getDept() {
            return dept;
        }

        public void setDept(DeptMyMessageBeanX dept) {
            this.dept = dept;
        }

        public String getHuiFShJ() {
            return huiFShJ;
        }

        public void setHuiFShJ(String huiFShJ) {
            this.huiFShJ = huiFShJ;
        }

        /**
         * Only HuiFusMyMessageBean.dept uses this class. The outer record's dept field takes
         * DeptMyMessageBean instead.
         */
        public static class DeptMyMessageBeanX {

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
