/*
 * Wraps a list of records under data. Each record holds nine strings plus one nested object that
 * wraps a string, all returned as filled in.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * A person's counselling records (/rest/tsrq/client/getXLZXFWList/{id}).
 */
public class ListXLBean {
    /**
     * getData returns the stored list itself, which is null if it was never set, so test it before
     * iterating.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    /**
     * Its name matches the record classes of the other list beans, but each one is a separate
     * nested type tied to its outer class.
     */
    public static class DataMyMessageBean {
        private String tianBRY;
        private String tianBRQ;
        private String riQ;
        private String shiCh;
        private String diD;
        private String ziXWT;
        private String ziXJieG;
        private String xinLZXJG;
        private String xinLZXSh;
        /**
         * This object may be null, so read its text with getXinLZXFSh().getName() only after a
         * null check.
         */
        private XinLZXFShMyMessageBean xinLZXFSh;

        public String getTianBRY() {
            return tianBRY;
        }

        public String getTianBRQ() {
            return tianBRQ;
        }

        public String getRiQ() {
            return riQ;
        }

        public String getShiCh() {
            return shiCh;
        }

        public String getDiD() {
            return diD;
        }

        public String getZiXWT() {
            return ziXWT;
        }

        public String getZiXJieG() {
            return ziXJieG;
        }

        public String getXinLZXJG() {
            return xinLZXJG;
        }

        public String getXinLZXSh() {
            return xinLZXSh;
        }

        public XinLZXFShMyMessageBean getXinLZXFSh() {
            return xinLZXFSh;
        }

        /**
         * The way of counselling.
         */
        public static class XinLZXFShMyMessageBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
