package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * A person's leaves of absence (/rest/tsrq/client/getWChQKList/{id}): when, back when, how many
 * days and the destination as province, city and county.
 */
public class ListWCBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String waiChShJ;
        private String fanHShJ;
        private String waiChTSh;
        private String wcmddszs;
        private String wcmddszd;
        private String wcmddszx;

        public String getWaiChShJ() {
            return waiChShJ;
        }

        public String getFanHShJ() {
            return fanHShJ;
        }

        public String getWaiChTSh() {
            return waiChTSh;
        }

        public String getWcmddszs() {
            return wcmddszs;
        }

        public String getWcmddszd() {
            return wcmddszd;
        }

        public String getWcmddszx() {
            return wcmddszx;
        }
    }
}
