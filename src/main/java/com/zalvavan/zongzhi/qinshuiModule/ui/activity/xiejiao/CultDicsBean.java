/*
 * Carries two option lists received together, one of ZzmmListBean and one of WhcdListBean. Each
 * entry has an int id, a label, shuom and code. The two nested types share this shape and differ
 * only in the label field, so callers read getZhengzhmm or getWenhchd respectively. Each list is
 * returned as held and stays null when the JSON omits it.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.xiejiao;

import java.util.List;

public class CultDicsBean {


    /**
     * Either list is null when its key is missing, so callers must check before iterating.
     */
    private List<ZzmmListBean> zzmmList;
    private List<WhcdListBean> whcdList;

    public List<ZzmmListBean> getZzmmList() {
        return zzmmList;
    }

    public void setZzmmList(List<ZzmmListBean> zzmmList) {
        this.zzmmList = zzmmList;
    }

    public List<WhcdListBean> getWhcdList() {
        return whcdList;
    }

    public void setWhcdList(List<WhcdListBean> whcdList) {
        this.whcdList = whcdList;
    }

    public static class ZzmmListBean {

        /**
         * Because id is an int, a missing JSON id becomes 0 and cannot be told apart from a real
         * 0.
         */
        private int id;
        private String zhengzhmm;
        private String shuom;
        /**
         * code and id are independent; nothing here keeps them consistent with each other.
         */
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getZhengzhmm() {
            return zhengzhmm;
        }

        public void setZhengzhmm(String zhengzhmm) {
            this.zhengzhmm = zhengzhmm;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShuom() {
            return shuom;
        }

        public void setShuom(String shuom) {
            this.shuom = shuom;
        }
    }

    public static class WhcdListBean {

        /**
         * Same int default as in ZzmmListBean: an absent id reads as 0.
         */
        private int id;
        private String wenhchd;
        private String shuom;
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getWenhchd() {
            return wenhchd;
        }

        public void setWenhchd(String wenhchd) {
            this.wenhchd = wenhchd;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShuom() {
            return shuom;
        }

        public void setShuom(String shuom) {
            this.shuom = shuom;
        }
    }
}
