/*
 * Holds one page of houses plus an int total. Each house carries five strings and a nested object,
 * returned exactly as filled in.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * One page of houses of a building (/rest/wggl/rkzf/rfgxgl/getFwList): unit, floor, door number,
 * an optional sequence number and the house's area path.
 */
public class LouYuanBean {
    /**
     * Being an int, this reads 0 rather than null when unset, and nothing here ties it to
     * data.size().
     */
    private int total;
    private List<DataMyMessageBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String id;
        private String danY;
        private String louC;
        private String menPH;
        /**
         * Optional, so it may be null.
         */
        private String shunXH;
        private CzClimeMyMessageBean czClime;

        public String getId() {
            return id;
        }

        public String getDanY() {
            return danY;
        }

        public String getLouC() {
            return louC;
        }

        public String getMenPH() {
            return menPH;
        }

        public String getShunXH() {
            return shunXH;
        }

        public CzClimeMyMessageBean getCzClime() {
            return czClime;
        }

        /**
         * Wraps only shixxqklp; getCzClime() itself may be null, so check it before calling
         * getShixxqklp().
         */
        public static class CzClimeMyMessageBean {
            private String shixxqklp;

            public String getShixxqklp() {
                return shixxqklp;
            }
        }
    }
}
