/*
 * Holds the grid figures for an area and its sub-areas as rows of one list. Row 0 describes the
 * area itself and the rest describe the sub-areas. The fields are filled by deserialization only,
 * so numbers the response omits read as 0.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule.bean;

import java.util.List;

/**
 * Grid statistics per area (/rest/lingd/wg/{code}); row 0 is the area itself, the others its
 * sub-areas. wgynum lists the grid workers, comma separated.
 */
public class WangGeBean {
    /**
     * Null when the response lacks data. An empty list means even the area's own row 0 is absent.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String climecode;
        private String climename;
        private int wangg;
        private int renk;
        private int zhufnum;
        /**
         * Text, unlike the other counts. Split on commas to get the individual entries.
         */
        private String wgynum;
        private int shangb;
        private int shoul;
        private int chuzh;

        public String getClimecode() {
            return climecode;
        }

        public String getClimename() {
            return climename;
        }

        public int getWangg() {
            return wangg;
        }

        public int getRenk() {
            return renk;
        }

        public int getZhufnum() {
            return zhufnum;
        }

        public String getWgynum() {
            return wgynum;
        }

        public int getShangb() {
            return shangb;
        }

        public int getShoul() {
            return shoul;
        }

        public int getChuzh() {
            return chuzh;
        }
    }
}
