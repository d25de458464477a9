/*
 * Wraps a list of records under data. Each record holds six strings, returned exactly as filled
 * in, with no parsing.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * A person's changes of residence (/rest/tsrq/client/getJuZhDBGList/{id}); zhuangT is the state
 * of the change ("0" or "1").
 */
public class ListJZBean {
    /**
     * getData hands back the stored list itself, which is null when nothing set it, so check for
     * null before iterating.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String tianBRY;
        private String tianBRQ;
        private String bianGYY;
        private String juZhD;
        private String bianGShJ;
        /**
         * Typed as String, so compare it as text with "0" or "1"; for example,
         * "1".equals(getZhuangT()) also handles null.
         */
        private String zhuangT;

        public String getTianBRY() {
            return tianBRY;
        }

        public String getTianBRQ() {
            return tianBRQ;
        }

        public String getBianGYY() {
            return bianGYY;
        }

        public String getJuZhD() {
            return juZhD;
        }

        public String getBianGShJ() {
            return bianGShJ;
        }

        public String getZhuangT() {
            return zhuangT;
        }
    }
}
