/*
 * Holds one page of results: ints total, page, pageSize, dy and zyz, plus a list of DataBean
 * records, each of which may carry one nested CzClimeBean. The three classes expose getters only,
 * with no setters or constructors. Values can therefore arrive only through code that writes the
 * private fields directly, for example reflection or Java deserialization, and anything left unset
 * reads as 0, 0.0 or null. Every class in the tree implements Serializable, and each nested type
 * must keep doing so, or serializing the outer object fails.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.domain;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class shape. Adding, removing or retyping a field changes it and makes previously
 * serialized instances unreadable.
 */
public class GridPioneerBean implements Serializable{

    private int total;
    private int dy;
    private int pageSize;
    private int zyz;
    private int page;
    /**
     * May be null when nothing filled it, so callers that iterate it need their own null check.
     * The list object itself must also be serializable at runtime, or serializing this bean throws
     * NotSerializableException.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public int getDy() {
        return dy;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getZyz() {
        return zyz;
    }

    public int getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested, so it serializes without pulling in an enclosing GridPioneerBean instance.
     */
    public static class DataBean implements Serializable{

        private String id;
        private String wanggid;
        private String climecode;
        private String xingM;
        private String xingB;
        private String shiFGZhRY;
        private String ruDRQ;
        private String lianXDH;
        private CzClimeBean czClime;
        private String teChNames;
        private String dangYLX;
        /**
         * Each ...Str field is stored separately from its plain counterpart, and nothing in this
         * class derives one from the other, so the two can disagree.
         */
        private String dangYLXStr;
        private String gongZDW;
        private String chuangJShJ;
        private String shiFDY;
        private String lianXDHStr;
        private String shixxqklp;
        private String ruDRQStr;
        private String shiFGZhRYStr;

        private String zhiYLB;//职业类别代码
        private String xiuGShJ;//修改时间

        public String getShiFDY() {
            return shiFDY;
        }

        /**
         * Returns 0 both when the value was zero and when it was never set, since an int field
         * cannot be null.
         */
        public int getNinaL() {
            return ninaL;
        }

        public String getRuDRQStr() {
            return ruDRQStr;
        }

        public String getShenFZhH() {
            return shenFZhH;
        }

        private int ninaL;//年龄

        private String shenFZhH;//身份证号
        private String shenFZhHStr;//身份证号

        public String getGongZDW() {
            return gongZDW;
        }

        public String getShiFGZhRY() {
            return shiFGZhRY;
        }

        public String getClimecode() {
            return climecode;
        }

        public String getShenFZhHStr() {
            return shenFZhHStr;
        }

        public String getLianXDHStr() {
            return lianXDHStr;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public String getShixxqklp() {
            return shixxqklp;
        }

        public String getLianXDH() {
            return lianXDH;
        }

        public String getZhiYLB() {
            return zhiYLB;
        }

        public String getXingM() {
            return xingM;
        }

        public String getShiFGZhRYStr() {
            return shiFGZhRYStr;
        }

        public String getXingB(){
            return xingB;
        }

        public String getWanggid() {
            return wanggid;
        }

        public String getXiuGShJ() {
            return xiuGShJ;
        }

        public String getTeChNames() {
            return teChNames;
        }

        public String getDangYLXStr() {
            return dangYLXStr;
        }

        public String getId() {
            return id;
        }

        public CzClimeBean getCzClime() {
            return czClime;
        }

        public String getDangYLX() {
            return dangYLX;
        }

        public String getRuDRQ() {
            return ruDRQ;
        }

        /**
         * Its climecode and shixxqklp are independent of the same-named fields on the enclosing
         * DataBean; this code keeps no link between them.
         */
        public static class CzClimeBean implements Serializable{

            private String id;
            private String wangglx;
            private String climename;
            private String xiangcode;
            private String shixxqklp;
            private String quklpname;
            private String climecode;
            /**
             * lat and lng default to 0.0 when absent, which this class cannot tell apart from a
             * real coordinate of zero.
             */
            private double lat;
            private int hush;
            private double lng;

            public int getHush() {
                return hush;
            }

            public String getClimename() {
                return climename;
            }

            public String getQuklpname() {
                return quklpname;
            }

            public double getLng() {
                return lng;
            }

            public String getClimecode() {
                return climecode;
            }

            public String getShixxqklp() {
                return shixxqklp;
            }

            public String getWangglx() {
                return wangglx;
            }

            public String getId() {
                return id;
            }

            public String getXiangcode() {
                return xiangcode;
            }

            public double getLat() {
                return lat;
            }
        }
    }

}
