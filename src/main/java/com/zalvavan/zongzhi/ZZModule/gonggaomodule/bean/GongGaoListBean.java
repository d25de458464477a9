package com.zalvavan.zongzhi.ZZModule.gonggaomodule.bean;

import java.util.List;

/**
 * One page of notices (/rest/tzgg/list_tongzh) with the total count. A notice has its id (sysid),
 * title (biaot), publisher (fabr), date (fabrq) and whether this staff member has read it (ydwd,
 * 1 = read).
 */
public class GongGaoListBean {
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String sysid;
        private String biaot;
        private String fabr;
        private String fabrq;
        private int ydwd;

        public String getSysid() {
            return sysid;
        }

        public String getBiaot() {
            return biaot;
        }

        public String getFabr() {
            return fabr;
        }

        public String getFabrq() {
            return fabrq;
        }

        public int getYdwd() {
            return ydwd;
        }

        public void setYdwd(int ydwd) {
            this.ydwd = ydwd;
        }
    }
}
