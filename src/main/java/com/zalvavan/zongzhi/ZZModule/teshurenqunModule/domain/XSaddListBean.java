/*
 * Holds a list answer whose data is a list of entries, each pairing an id with a nested houseV of
 * five strings. Nothing here assigns a field, so data, an entry's houseV or any string is null
 * when absent; a null list and an empty list are separate cases for callers.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * Released persons collected by this staff member (/rest/tsrq/xsry/caij/getListByStaffId); the
 * person's data is in houseV.
 */
public class XSaddListBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String id;
        private HouseVMyMessageBean houseV;

        public String getId() {
            return id;
        }

        public HouseVMyMessageBean getHouseV() {
            return houseV;
        }

        /**
         * Same fields as XSDetailsBean's houseV except that xingb replaces gongzdw.
         */
        public static class HouseVMyMessageBean {
            private String xingm;
            private String xingb;
            private String chushrq;
            private String shenfzhh;
            private String shoujh;

            public String getXingm() {
                return xingm;
            }

            public String getXingb() {
                return xingb;
            }

            public String getChushrq() {
                return chushrq;
            }

            public String getShenfzhh() {
                return shenfzhh;
            }

            public String getShoujh() {
                return shoujh;
            }
        }
    }
}
