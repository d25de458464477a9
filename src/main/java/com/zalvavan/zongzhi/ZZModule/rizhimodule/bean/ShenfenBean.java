/*
 * Holds two nested groups of string fields, rkappend and rkxx, each reachable through a plain
 * getter and setter.
 */
package com.zalvavan.zongzhi.ZZModule.rizhimodule.bean;

public class ShenfenBean {

    /**
     * Both nested beans start as null and stay null until their setters are called, so callers
     * must check before reading fields through them.
     */
    private RkappendBean rkappend;
    private RkxxBean rkxx;

    public RkappendBean getRkappend() {
        return rkappend;
    }

    public void setRkappend(RkappendBean rkappend) {
        this.rkappend = rkappend;
    }

    public RkxxBean getRkxx() {
        return rkxx;
    }

    public void setRkxx(RkxxBean rkxx) {
        this.rkxx = rkxx;
    }

    /**
     * Every field is a String and starts as null. Several fields have a companion field with the
     * same stem plus "code", for example hunyzhk and hunyzhkcode, and each member of such a pair
     * is set separately.
     */
    public static class RkappendBean {

        private String bingyzhk;
        private String hujxzh;
        private String hunyzhk;
        private String hunyzhkcode;
        private String renkid;
        private String shifzhdgzhry;
        private String techah;
        private String xinyzj;
        private String xinyzjcode;
        private String zhiy;
        private String zhiylb;
        private String zhiylbcode;

        /**
         * techah and bingyzhk have getters but no setters, so no method in this class ever assigns
         * them.
         */
        public String getTechah() {
            return techah;
        }

        public String getBingyzhk() {
            return bingyzhk;
        }

        public String getHunyzhkcode() {
            return hunyzhkcode;
        }

        public void setHunyzhkcode(String hunyzhkcode) {
            this.hunyzhkcode = hunyzhkcode;
        }

        public String getHunyzhk() {
            return hunyzhk;
        }

        public void setHunyzhk(String hunyzhk) {
            this.hunyzhk = hunyzhk;
        }

        public String getZhiy() {
            return zhiy;
        }

        public void setZhiy(String zhiy) {
            this.zhiy = zhiy;
        }

        public String getRenkid() {
            return renkid;
        }

        public void setRenkid(String renkid) {
            this.renkid = renkid;
        }

        public String getShifzhdgzhry() {
            return shifzhdgzhry;
        }

        public void setShifzhdgzhry(String shifzhdgzhry) {
            this.shifzhdgzhry = shifzhdgzhry;
        }

        public String getHujxzh() {
            return hujxzh;
        }

        public void setHujxzh(String hujxzh) {
            this.hujxzh = hujxzh;
        }

        public String getZhiylbcode() {
            return zhiylbcode;
        }

        public void setZhiylbcode(String zhiylbcode) {
            this.zhiylbcode = zhiylbcode;
        }

        public String getXinyzjcode() {
            return xinyzjcode;
        }

        public void setXinyzjcode(String xinyzjcode) {
            this.xinyzjcode = xinyzjcode;
        }

        public String getXinyzj() {
            return xinyzj;
        }

        public void setXinyzj(String xinyzj) {
            this.xinyzj = xinyzj;
        }

        public String getZhiylb() {
            return zhiylb;
        }

        public void setZhiylb(String zhiylb) {
            this.zhiylb = zhiylb;
        }
    }

    /**
     * Every field is a String with a plain getter and setter, and none of them are checked or
     * converted, so any value, including null, is stored exactly as passed in.
     */
    public static class RkxxBean {

        private String cengym;
        private String chushrq;
        private String gongzdw;
        private String hujdcode;
        private String hukxzh;
        private String hukxzhcode;
        /**
         * id is a String like every other field here, and nothing in this class links it to renkid
         * in RkappendBean.
         */
        private String id;
        private String juzhd;
        private String juzhdcode;
        private String hujd;
        private String minz;
        private String minzcode;
        private String shenfzhh;
        private String shoujh;
        private String wenhchd;
        private String wenhchdcode;
        private String xingb;
        private String xingbcode;
        private String xingm;
        private String zhengzhmm;
        private String zhengzhmmcode;
        private String zhiw;
        private String zhiwcode;

        public String getCengym() {
            return cengym;
        }

        public void setCengym(String cengym) {
            this.cengym = cengym;
        }

        public String getChushrq() {
            return chushrq;
        }

        public void setChushrq(String chushrq) {
            this.chushrq = chushrq;
        }

        public String getZhiw() {
            return zhiw;
        }

        public void setZhiw(String zhiw) {
            this.zhiw = zhiw;
        }

        public String getGongzdw() {
            return gongzdw;
        }

        public void setGongzdw(String gongzdw) {
            this.gongzdw = gongzdw;
        }

        public String getJuzhd() {
            return juzhd;
        }

        public void setJuzhd(String juzhd) {
            this.juzhd = juzhd;
        }

        public String getJuzhdcode() {
            return juzhdcode;
        }

        public void setJuzhdcode(String juzhdcode) {
            this.juzhdcode = juzhdcode;
        }

        public String getHukxzhcode() {
            return hukxzhcode;
        }

        public void setHukxzhcode(String hukxzhcode) {
            this.hukxzhcode = hukxzhcode;
        }

        public String getWenhchd() {
            return wenhchd;
        }

        public void setWenhchd(String wenhchd) {
            this.wenhchd = wenhchd;
        }

        public String getXingm() {
            return xingm;
        }

        public void setXingm(String xingm) {
            this.xingm = xingm;
        }

        public String getHujdcode() {
            return hujdcode;
        }

        public void setHujdcode(String hujdcode) {
            this.hujdcode = hujdcode;
        }

        public String getShoujh() {
            return shoujh;
        }

        public void setShoujh(String shoujh) {
            this.shoujh = shoujh;
        }

        public String getHukxzh() {
            return hukxzh;
        }

        public void setHukxzh(String hukxzh) {
            this.hukxzh = hukxzh;
        }

        public String getXingb() {
            return xingb;
        }

        public void setXingb(String xingb) {
            this.xingb = xingb;
        }

        public String getShenfzhh() {
            return shenfzhh;
        }

        public void setShenfzhh(String shenfzhh) {
            this.shenfzhh = shenfzhh;
        }

        public String getXingbcode() {
            return xingbcode;
        }

        public void setXingbcode(String xingbcode) {
            this.xingbcode = xingbcode;
        }

        public String getHujd() {
            return hujd;
        }

        public void setHujd(String hujd) {
            this.hujd = hujd;
        }

        public String getZhiwcode() {
            return zhiwcode;
        }

        public void setZhiwcode(String zhiwcode) {
            this.zhiwcode = zhiwcode;
        }

        public String getZhengzhmm() {
            return zhengzhmm;
        }

        public void setZhengzhmm(String zhengzhmm) {
            this.zhengzhmm = zhengzhmm;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMinz() {
            return minz;
        }

        public void setMinz(String minz) {
            this.minz = minz;
        }

        public String getMinzcode() {
            return minzcode;
        }

        public void setMinzcode(String minzcode) {
            this.minzcode = minzcode;
        }

        public String getZhengzhmmcode() {
            return zhengzhmmcode;
        }

        public void setZhengzhmmcode(String zhengzhmmcode) {
            this.zhengzhmmcode = zhengzhmmcode;
        }

        public String getWenhchdcode() {
            return wenhchdcode;
        }

        public void setWenhchdcode(String wenhchdcode) {
            this.wenhchdcode = wenhchdcode;
        }
    }
}
