/*
 * Holds one page of houses plus the count over all pages. Each row has its own text fields and two
 * nested objects, one for the house type and one for the location path. Either nested object is
 * null when the response omits it, so guard both before reading mingch or shixxqklp.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

/**
 * One page of houses (/rest/zhihzhl/lingdt/quygk/zhuf) with the total count.
 */
public class QYGK_ZhuFangBean {
    /**
     * Count over all pages, not the size of data.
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
        /**
         * Creation time as text, kept as received.
         */
        private String chuangJShJ;
        /**
         * Unit, floor and door number are text, so labels such as "2A" survive.
         */
        private String danY;
        private String louC;
        private String menPH;
        /**
         * Null when absent. Reading getZhuFXZhEntity().getMingch() without a check then throws
         * NullPointerException.
         */
        private ZhuFXZhEntityMyMessageBean zhuFXZhEntity;
        /**
         * Same rule: check for null before reading the path.
         */
        private CzClimeMyMessageBean czClime;

        public String getChuangJShJ() {
            return chuangJShJ;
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

        public ZhuFXZhEntityMyMessageBean getZhuFXZhEntity() {
            return zhuFXZhEntity;
        }

        public CzClimeMyMessageBean getCzClime() {
            return czClime;
        }

        /**
         * The house type (房屋性质).
         */
        public static class ZhuFXZhEntityMyMessageBean {
            private String mingch;

            public String getMingch() {
                return mingch;
            }
        }

        /**
         * Where the house is: the full area path.
         */
        public static class CzClimeMyMessageBean {
            private String shixxqklp;

            public String getShixxqklp() {
                return shixxqklp;
            }
        }
    }
}
