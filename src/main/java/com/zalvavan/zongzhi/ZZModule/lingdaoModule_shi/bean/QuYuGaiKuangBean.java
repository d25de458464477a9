package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean;

/**
 * Area overview (/rest/qsx/lingdt/quygk/index) as the city screens read it: population figures
 * (renk: total, registered, floating and left-behind) and the split by sex (nann).
 */
public class QuYuGaiKuangBean {
    private RenkMyMessageBean renk;
    private NannMyMessageBean nann;

    public RenkMyMessageBean getRenk() {
        return renk;
    }

    public NannMyMessageBean getNann() {
        return nann;
    }

    public static class RenkMyMessageBean {
        private int renk;
        private int huj;
        private int liud;
        private int liush;

        public int getRenk() {
            return renk;
        }

        public int getHuj() {
            return huj;
        }

        public int getLiud() {
            return liud;
        }

        public int getLiush() {
            return liush;
        }
    }

    /**
     * Shares come as text such as "52%".
     */
    public static class NannMyMessageBean {
        private int num_nan;
        private int num_nv;
        private String zhanb_nan;
        private String zhanb_nv;

        public int getNum_nan() {
            return num_nan;
        }

        public int getNum_nv() {
            return num_nv;
        }

        public String getZhanb_nan() {
            return zhanb_nan;
        }

        public String getZhanb_nv() {
            return zhanb_nv;
        }
    }
}
