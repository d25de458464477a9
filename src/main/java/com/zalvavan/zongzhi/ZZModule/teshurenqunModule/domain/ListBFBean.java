/*
 * Wraps a list of six-string records under data; the class does no checks or conversions.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * A person's help-and-education records (/rest/tsrq/client/getBFXQList/{id}). shiFLSh tells
 * whether the help was carried out ("1") or not ("0", with the reason in weiLShYY).
 */
public class ListBFBean {
    /**
     * getData returns this list itself, not a copy, and returns null when nothing set it, so
     * callers must test for null before iterating.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String tianBRY;
        private String tianBRQ;
        private String bangFXQ;
        private String leiX;
        /**
         * A String, so any test must compare text; "1".equals(getShiFLSh()) also copes with a null
         * value.
         */
        private String shiFLSh;
        private String weiLShYY;

        public String getTianBRY() {
            return tianBRY;
        }

        public String getTianBRQ() {
            return tianBRQ;
        }

        public String getBangFXQ() {
            return bangFXQ;
        }

        public String getLeiX() {
            return leiX;
        }

        public String getShiFLSh() {
            return shiFLSh;
        }

        public String getWeiLShYY() {
            return weiLShYY;
        }
    }
}
