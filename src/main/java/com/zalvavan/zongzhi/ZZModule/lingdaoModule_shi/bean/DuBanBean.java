/*
 * Holds one page of events from either supervision endpoint, together with the count over all
 * pages. Both endpoints share this shape, so one list adapter can show either. Every row field is
 * text and is null when the response omits it.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * One page of events to supervise (/rest/zhihzhl/lingdt/shijdb, /rest/zhihzhl/lingdt/mydub).
 */
public class DuBanBean {
    /**
     * Row count across all pages, not the size of data.
     */
    private int total;
    private List<DataMyMessageBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataMyMessageBean> getData() {
        return data;
    }

    /**
     * One event. id identifies it in follow-up requests for that event.
     */
    public static class DataMyMessageBean {
        private String id;
        private String shiJLXId;
        private String parentLX;
        /**
         * Creation time as text. If it is in the compact "yyyyMMddHHmmss" form,
         * TimeUtil.formatTime can reshape it; a text that does not match that pattern comes back
         * unchanged.
         */
        private String chuangJShJ;
        private String shiJMSh;
        private String shiFWZhMSh;
        private String shiJZhT;
        /**
         * Text, not a number. Compare values as strings.
         */
        private String jinJChD;

        public String getId() {
            return id;
        }

        public String getShiJLXId() {
            return shiJLXId;
        }

        public String getParentLX() {
            return parentLX;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public String getShiJMSh() {
            return shiJMSh;
        }

        public String getShiFWZhMSh() {
            return shiFWZhMSh;
        }

        public String getShiJZhT() {
            return shiJZhT;
        }

        public String getJinJChD() {
            return jinJChD;
        }
    }
}
