/*
 * Holds one page of per-worker patrol totals together with the count over all pages. Rank, time
 * and distance arrive as text, so convert them before sorting or doing arithmetic. Fields are set
 * only by deserialization, and missing ints read as 0.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * One page of patrol totals per grid worker (/rest/zhihzhl/lingdt/xunlqk/wgyhz). rn is the rank,
 * shich the patrol time in seconds, lich the distance.
 */
public class DongTaiJianGuanBean {
    /**
     * Row count across all pages. Compare it with the rows loaded so far to decide whether to
     * request another page.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Text, so "10" sorts before "9" unless parsed to a number first.
         */
        private String rn;
        private String name;
        private String mobile;
        private String quklpname;
        /**
         * Parse to long for TimeUtil.secondToTime. For "3725": 3725/3600 = 1 hour, 125/60 = 2
         * minutes, 3725%60 = 5 seconds, giving "1小时2分5秒".
         */
        private String shich;
        private String lich;
        /**
         * Both counts default to 0 when absent.
         */
        private int sjcount;
        private int xccount;

        public String getRn() {
            return rn;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getQuklpname() {
            return quklpname;
        }

        public String getShich() {
            return shich;
        }

        public String getLich() {
            return lich;
        }

        public int getSjcount() {
            return sjcount;
        }

        public int getXccount() {
            return xccount;
        }
    }
}
