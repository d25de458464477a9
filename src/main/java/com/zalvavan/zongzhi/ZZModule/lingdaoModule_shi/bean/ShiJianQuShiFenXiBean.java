/*
 * Carries a list of records, each holding a month string, two int counts and two further strings,
 * through plain getters and setters that store and return references as given, with no validation
 * or computed values.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

public class ShiJianQuShiFenXiBean {

    /**
     * Stays null until setData is called; getData hands back the same list object, so a caller
     * that modifies it changes this bean's contents.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    public static class DataMyMessageBean {

        /**
         * The two int counts default to 0 when never set, while the three String fields default to
         * null, so callers reading them need a null check before use.
         */
        private int chuzhnum;
        private String month;
        private String shangbzhb;
        private int shangbnum;
        private String chuzhzhb;

        public int getChuzhnum() {
            return chuzhnum;
        }

        public void setChuzhnum(int chuzhnum) {
            this.chuzhnum = chuzhnum;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getShangbzhb() {
            return shangbzhb;
        }

        public void setShangbzhb(String shangbzhb) {
            this.shangbzhb = shangbzhb;
        }

        public int getShangbnum() {
            return shangbnum;
        }

        public void setShangbnum(int shangbnum) {
            this.shangbnum = shangbnum;
        }

        public String getChuzhzhb() {
            return chuzhzhb;
        }

        public void setChuzhzhb(String chuzhzhb) {
            this.chuzhzhb = chuzhzhb;
        }
    }
}
