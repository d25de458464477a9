/*
 * Wraps a list of records under data. Each record holds six strings and a list of photos, which
 * follows ListSQBean's shape but uses its own separate nested types.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * A person's incident records (/rest/tsrq/client/getTFShJQKList/{id}) with their photos.
 */
public class ListTFBean {
    /**
     * Returns the stored list itself, which is null if it was never set.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String tianBRY;
        private String tianBRQ;
        private String shiJ;
        private String neiR;
        private String jieG;
        private String shiJBHQK;
        /**
         * Null when it was never set; check it before iterating.
         */
        private List<AttListMyMessageBean> attList;

        public String getTianBRY() {
            return tianBRY;
        }

        public String getTianBRQ() {
            return tianBRQ;
        }

        public String getShiJ() {
            return shiJ;
        }

        public String getNeiR() {
            return neiR;
        }

        public String getJieG() {
            return jieG;
        }

        public String getShiJBHQK() {
            return shiJBHQK;
        }

        public List<AttListMyMessageBean> getAttList() {
            return attList;
        }

        /**
         * A photo; fileName is its path on the server.
         */
        public static class AttListMyMessageBean {
            /**
             * It has the same fields as ListSQBean's photo class but is a different type, so
             * objects of one cannot stand in for the other.
             */
            private String id;
            private String fileName;

            public String getId() {
                return id;
            }

            public String getFileName() {
                return fileName;
            }
        }
    }
}
