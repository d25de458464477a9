/*
 * Holds a month's area ranking. Row 0 is the header and the rest are data rows, so skip index 0
 * when counting entries.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * Area ranking for a month (/rest/zhihzhl/lingdt/paim); row 0 is the header row.
 */
public class PaiMingBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    /**
     * All three fields are text, so the header row and the data rows share one type.
     */
    public static class DataMyMessageBean {
        private String paim;
        private String climename;
        private String shuzh;

        public String getPaim() {
            return paim;
        }

        public String getClimename() {
            return climename;
        }

        public String getShuzh() {
            return shuzh;
        }
    }
}
