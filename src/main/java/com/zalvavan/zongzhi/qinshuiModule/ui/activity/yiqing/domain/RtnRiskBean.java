/*
 * Paged list response whose records nest three levels deep: DataBean holds ZhuFBean, which holds
 * CzClimeBean. All levels are read-only and Serializable, so a whole record with its nested
 * objects can be handed on as one object. The counters are primitive ints, so missing JSON values
 * become 0.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain;

import java.io.Serializable;
import java.util.List;

public class RtnRiskBean implements Serializable {

    private int total;
    private int pageSize;
    private int page;
    /**
     * No empty-list default; callers must null-check before iterating.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String geLZHT;
        private String renYLX;
        private String chuangJShJ;
        /**
         * Nested object that may be null when the response omits it; each level below needs the
         * same check.
         */
        private ZhuFBean zhuF;
        private String xingM;
        /**
         * Kept as a String, not a boolean, so callers compare text values rather than testing a
         * flag.
         */
        private String isUpdate;
        private String xingB;
        private String shenFZhH;
        private String phone;
        private String id;
        private String zhuZH;

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getRenYLX() {
            return renYLX;
        }


        public String getShenFZhH() {
            return shenFZhH;
        }


        public ZhuFBean getZhuF() {
            return zhuF;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public String getGeLZHT() {
            return geLZHT;
        }

        public String getXingM() {
            return xingM;
        }

        public String getXingB() {
            return xingB;
        }

        public String getPhone() {
            return phone;
        }

        public String getId() {
            return id;
        }

        public String getZhuZH() {
            return zhuZH;
        }


        public static class ZhuFBean implements Serializable {

            /**
             * Primitive int: absent in the JSON means 0.
             */
            private int chuZF;
            private String chuangJShJ;
            private String id;
            /**
             * A separate id string alongside the nested czClime object, which has its own id;
             * nothing here links the two.
             */
            private String climesysid;
            private String caiJZHT;
            private String zhuFXZh;
            private String louC;
            private String menPH;
            private CzClimeBean czClime;
            private String danY;
            private String xianjbm;

            public String getMenPH() {
                return menPH;
            }

            public String getLouC() {
                return louC;
            }


            public String getZhuFXZh() {
                return zhuFXZh;
            }


            public String getDanY() {
                return danY;
            }

            public String getChuangJShJ() {
                return chuangJShJ;
            }

            public String getXianjbm() {
                return xianjbm;
            }


            public int getChuZF() {
                return chuZF;
            }

            public String getId() {
                return id;
            }

            public CzClimeBean getCzClime() {
                return czClime;
            }

            public String getClimesysid() {
                return climesysid;
            }

            public String getCaiJZHT() {
                return caiJZHT;
            }

            public static class CzClimeBean implements Serializable {

                /**
                 * cengsh and danysh are ints, so a missing value reads as 0 rather than unknown.
                 */
                private int cengsh;
                private int danysh;
                private String climename;
                private String quklpname;
                private String parentcode;
                private String climecode;
                private String id;
                private String shixxqklp;
                private String xiangcode;

                public int getCengsh() {
                    return cengsh;
                }


                public int getDanysh() {
                    return danysh;
                }

                public String getClimename() {
                    return climename;
                }

                public String getQuklpname() {
                    return quklpname;
                }

                public String getParentcode() {
                    return parentcode;
                }

                public String getClimecode() {
                    return climecode;
                }

                public String getShixxqklp() {
                    return shixxqklp;
                }

                public String getId() {
                    return id;
                }

                public String getXiangcode() {
                    return xiangcode;
                }

            }
        }
    }
}
