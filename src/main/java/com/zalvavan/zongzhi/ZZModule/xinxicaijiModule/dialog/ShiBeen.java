/*
 * Serializable holder for a list of DataBean records, each of which is a plain set of string
 * properties: climename, climecode, parentcode, xxmc and climeid. The code only stores and returns
 * these values, with no parsing, checking or linking between records, so any meaning of parentcode
 * relative to climecode is up to the callers.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog;

import java.io.Serializable;
import java.util.List;

public class ShiBeen implements Serializable {

    /**
     * Null until setData is called; getData hands back the same list reference that was passed in,
     * so edits made through either side show up in the other.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so records can be created without an outer ShiBeen instance.
     */
    public static class DataBean {

        private String climename;
        private String climecode;
        private String parentcode;
        private String xxmc;

        public String getClimename() {
            return climename;
        }

        public void setClimename(String climename) {
            this.climename = climename;
        }

        public String getClimecode() {
            return climecode;
        }

        public void setClimecode(String climecode) {
            this.climecode = climecode;
        }

        public String getParentcode() {
            return parentcode;
        }

        public void setParentcode(String parentcode) {
            this.parentcode = parentcode;
        }

        public String getXxmc() {
            return xxmc;
        }

        public void setXxmc(String xxmc) {
            this.xxmc = xxmc;
        }

        /**
         * Declared after the other fields, but field order has no effect on the accessors.
         */
        private String climeid ;

        public String getClimeid() {
            return climeid;
        }

        public void setClimeid(String climeid) {
            this.climeid = climeid;
        }
    }
}
