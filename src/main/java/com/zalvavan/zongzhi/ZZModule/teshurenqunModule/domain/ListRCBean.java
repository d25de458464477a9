/*
 * Wraps a list of records under data. Each record has three strings and one nested object, all
 * returned as filled in.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * A person's daily-conduct records (/rest/tsrq/client/getRChBXList/{id}), with the way each was
 * reported (baoGFSh) when given.
 */
public class ListRCBean {
    /**
     * getData returns the stored list itself, which is null if it was never set.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String tianBRY;
        private String tianBRQ;
        private String riChBX;
        /**
         * Optional, so this may be null; check it before calling getName().
         */
        private BaoGFShMyMessageBean baoGFSh;

        public String getTianBRY() {
            return tianBRY;
        }

        public String getTianBRQ() {
            return tianBRQ;
        }

        public String getRiChBX() {
            return riChBX;
        }

        public BaoGFShMyMessageBean getBaoGFSh() {
            return baoGFSh;
        }

        public static class BaoGFShMyMessageBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
