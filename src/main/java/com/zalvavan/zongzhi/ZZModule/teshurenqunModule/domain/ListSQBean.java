/*
 * Wraps a list of records under data. Each record holds eight strings and its own list of photos,
 * so reading one photo path goes from data, to a record's attList, to getFileName().
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * A person's community-service records (/rest/tsrq/client/getShQGYFWList/{id}) with their
 * photos.
 */
public class ListSQBean {
    /**
     * Returns the stored list itself, which is null if it was never set.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    /**
     * It shares its name with the record classes of the other list beans but is a separate nested
     * type, so objects of the two cannot be mixed.
     */
    public static class DataMyMessageBean {
        private String tianBRY;
        private String tianBRQ;
        private String biaoX;
        private String shiCh;
        private String riQ;
        private String diD;
        private String neiR;
        private String kaoPDJ;
        /**
         * Like data, this list is null when it was never set; check it before iterating.
         */
        private List<AttListMyMessageBean> attList;

        public String getTianBRY() {
            return tianBRY;
        }

        public String getTianBRQ() {
            return tianBRQ;
        }

        public String getBiaoX() {
            return biaoX;
        }

        public String getShiCh() {
            return shiCh;
        }

        public String getRiQ() {
            return riQ;
        }

        public String getDiD() {
            return diD;
        }

        public String getNeiR() {
            return neiR;
        }

        public String getKaoPDJ() {
            return kaoPDJ;
        }

        public List<AttListMyMessageBean> getAttList() {
            return attList;
        }

        /**
         * A photo; fileName is its path on the server.
         */
        public static class AttListMyMessageBean {
            private String id;
            /**
             * Returned unchanged; the class adds no host or prefix to this path.
             */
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
