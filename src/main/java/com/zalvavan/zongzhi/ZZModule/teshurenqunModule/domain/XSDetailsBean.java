/*
 * Holds one detail answer as two nested parts, houseV and renKV, each a set of string fields read
 * only through getters. Nothing in these classes assigns a field, so any part or field absent from
 * the incoming data stays null and callers must check before use.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

/**
 * One collected released person (/rest/tsrq/xsry/caij/detail/{id}): the record (houseV) and the
 * person's register data (renKV).
 */
public class XSDetailsBean {
    private HouseVMyMessageBean houseV;
    private RenKVMyMessageBean renKV;

    public HouseVMyMessageBean getHouseV() {
        return houseV;
    }

    public RenKVMyMessageBean getRenKV() {
        return renKV;
    }

    /**
     * Five strings of the record; unlike XSaddListBean's houseV it carries gongzdw but not xingb.
     */
    public static class HouseVMyMessageBean {
        private String xingm;
        private String shenfzhh;
        private String chushrq;
        private String gongzdw;
        private String shoujh;

        public String getXingm() {
            return xingm;
        }

        public String getShenfzhh() {
            return shenfzhh;
        }

        public String getChushrq() {
            return chushrq;
        }

        public String getGongzdw() {
            return gongzdw;
        }

        public String getShoujh() {
            return shoujh;
        }
    }

    /**
     * Six strings of the register data. xingb sits here rather than in houseV, the reverse of
     * XSaddListBean, so code moving between the two answers must read it from a different part.
     */
    public static class RenKVMyMessageBean {
        private String xingb;
        private String minz;
        private String hujd;
        private String wenhchd;
        private String hukxzh;
        private String zhengzhmm;

        public String getXingb() {
            return xingb;
        }

        public String getMinz() {
            return minz;
        }

        public String getHujd() {
            return hujd;
        }

        public String getWenhchd() {
            return wenhchd;
        }

        public String getHukxzh() {
            return hukxzh;
        }

        public String getZhengzhmm() {
            return zhengzhmm;
        }
    }
}
