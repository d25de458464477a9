/*
 * Holds one record in three parts: fwxx, a FwxxBean that in turn nests a CzClimeBean and a
 * ZhuFXZhEntityBean; ryxx, a RyxxBean of whole-number counts; and wzhxx, a list of WzhxxBean
 * person entries. All types here are plain holders with accessors and no other logic, so their
 * field names and types alone decide how JSON fills them. No field carries @SerializedName, so
 * when Gson reads this class each JSON key must match a field name exactly, including case, and a
 * key spelled differently is silently skipped. Int fields stay 0 when their key is missing or
 * null, while strings, objects and lists stay null.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Each top-level part can be null on its own, so code reaching into getFwxx().getCzClime() or
 * iterating getWzhxx() must check every level before use.
 */
public class FangWuBean {
    /**
     * dyxx : 单元号
     * la : 拉门
     * shunxh : 顺序号
     * louc : 楼层
     * hujh : 户籍号
     * males : 0
     * caijzht : 采集状态
     * lev : level
     * laF : 拉
     * qc : 1
     * hjrk : 户籍总人口
     * jkzk : 健康状况
     * menph : 门牌号
     * chang : 0
     * nvles : 1
     * lsry : 6
     * fid : 8a7adfc46a61a909016a61e8cc500015
     * ACNT : 0
     * zfry : 在服刑人口
     * color : 0XFF000000
     * ldrk : 流动人员，如果某个字段为空则值为0.
     * jwry : 境外人员.
     */


    private FwxxBean fwxx;
    private RyxxBean ryxx;
    /**
     * A missing wzhxx key leaves this null rather than an empty list.
     */
    private List<WzhxxBean> wzhxx;

    public FwxxBean getFwxx() {
        return fwxx;
    }


    /**
     * Setters store the given reference, not a copy, so later changes to the passed object show
     * through this bean.
     */
    public void setFwxx(FwxxBean fwxx) {
        this.fwxx = fwxx;
    }

    public RyxxBean getRyxx() {
        return ryxx;
    }

    public void setRyxx(RyxxBean ryxx) {
        this.ryxx = ryxx;
    }

    public List<WzhxxBean> getWzhxx() {
        return wzhxx;
    }

    public void setWzhxx(List<WzhxxBean> wzhxx) {
        this.wzhxx = wzhxx;
    }

    /**
     * Record-level fields: every field here is a string except chuZF, which is an int, and the two
     * nested objects. Values that may look numeric therefore compare as text, where "10" sorts
     * before "9". Its id is separate from the string id in CzClimeBean and the int id in
     * ZhuFXZhEntityBean.
     */
    public static class FwxxBean {
        private String caiJZHT;
        private String shunXH;
        private String menPH;
        private String louC;
        private String xianjbm;
        private String id;
        /**
         * zhuFXZh holds a plain string while zhuFXZhEntity, further down, holds a nested object;
         * each is filled from its own key, so either may be set while the other is null.
         */
        private String zhuFXZh;
        private String danY;
        private int chuZF;
        private String chuangJShJ;
        /**
         * Null when the czClime key is missing; guard before calling its getters.
         */
        private CzClimeBean czClime;
        private ZhuFXZhEntityBean zhuFXZhEntity;
        private String climesysid;

        public String getCaiJZHT() {
            return caiJZHT;
        }

        public void setCaiJZHT(String caiJZHT) {
            this.caiJZHT = caiJZHT;
        }

        public String getShunXH() {
            return shunXH;
        }

        public void setShunXH(String shunXH) {
            this.shunXH = shunXH;
        }

        public String getMenPH() {
            return menPH;
        }

        public void setMenPH(String menPH) {
            this.menPH = menPH;
        }

        public String getLouC() {
            return louC;
        }

        public void setLouC(String louC) {
            this.louC = louC;
        }

        public String getXianjbm() {
            return xianjbm;
        }

        public void setXianjbm(String xianjbm) {
            this.xianjbm = xianjbm;
        }

        public String getZhuFXZh() {
            return zhuFXZh;
        }

        public void setZhuFXZh(String zhuFXZh) {
            this.zhuFXZh = zhuFXZh;
        }

        public String getDanY() {
            return danY;
        }

        public void setDanY(String danY) {
            this.danY = danY;
        }

        public int getChuZF() {
            return chuZF;
        }

        public void setChuZF(int chuZF) {
            this.chuZF = chuZF;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CzClimeBean getCzClime() {
            return czClime;
        }

        public void setCzClime(CzClimeBean czClime) {
            this.czClime = czClime;
        }

        public ZhuFXZhEntityBean getZhuFXZhEntity() {
            return zhuFXZhEntity;
        }

        public void setZhuFXZhEntity(ZhuFXZhEntityBean zhuFXZhEntity) {
            this.zhuFXZhEntity = zhuFXZhEntity;
        }


        public String getClimesysid() {
            return climesysid;
        }

        public void setClimesysid(String climesysid) {
            this.climesysid = climesysid;
        }

        /**
         * Only cengsh and danysh are int; the code fields are strings, which keeps leading zeros.
         * It also lets long digit runs such as the twelve-digit sample xiangcode fit, where an
         * int, capped at 2147483647, could not hold them.
         */
        public static class CzClimeBean {


            /**
             * cengsh : 5
             * climecode : 平治路
             * climename : 平治路街道
             * quklpname : 小店区
             * parentcode : 平治路街道
             * id : 8b7a60dc6c6b38a6016c6b3c5d6b0819
             * xiangcode : 120106005001
             * danysh : 1
             * ACNT : 0
             * shixxqklp : 140100
             */

            private int cengsh;
            private String climecode;
            private String climename;
            private String quklpname;
            private String parentcode;
            private String id;
            private String xiangcode;
            private int danysh;
            private String shixxqklp;

            public int getCengsh() {
                return cengsh;
            }

            public void setCengsh(int cengsh) {
                this.cengsh = cengsh;
            }

            public int getDanysh() {
                return danysh;
            }

            public void setDanysh(int danysh) {
                this.danysh = danysh;
            }

            public String getClimename() {
                return climename;
            }

            public void setClimename(String climename) {
                this.climename = climename;
            }

            public String getQuklpname() {
                return quklpname;
            }

            public void setQuklpname(String quklpname) {
                this.quklpname = quklpname;
            }

            public String getParentcode() {
                return parentcode;
            }

            public void setParentcode(String parentcode) {
                this.parentcode = parentcode;
            }

            public String getClimecode() {
                return climecode;
            }

            public void setClimecode(String climecode) {
                this.climecode = climecode;
            }

            public String getShixxqklp() {
                return shixxqklp;
            }

            public void setShixxqklp(String shixxqklp) {
                this.shixxqklp = shixxqklp;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getXiangcode() {
                return xiangcode;
            }

            public void setXiangcode(String xiangcode) {
                this.xiangcode = xiangcode;
            }
        }

        /**
         * mingch : 左
         * code : 1
         * paix : 44
         * id : 382623
         * bianm : zuo
         */

        public static class ZhuFXZhEntityBean {

            /**
             * code and paix are strings and id is an int; comparing paix as text puts "44" before
             * "5", so parse it first where numeric order matters.
             */
            private String mingch;
            private String code;
            private String paix;
            private int id;


            public String getMingch() {
                return mingch;
            }

            public void setMingch(String mingch) {
                this.mingch = mingch;
            }


            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getPaix() {
                return paix;
            }

            public void setPaix(String paix) {
                this.paix = paix;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }


    /**
     * Seven int counts and no other fields; each stays 0 when its key is missing or null, so a 0
     * means either none or not sent.
     */
    public static class RyxxBean {

        private int dyxx;
        private int jkzk;
        private int ldrk;
        private int jwry;
        private int zfry;
        private int hjrk;
        private int lsry;

        public int getDyxx() {
            return dyxx;
        }

        public void setDyxx(int dyxx) {
            this.dyxx = dyxx;
        }

        public int getJkzk() {
            return jkzk;
        }

        public void setJkzk(int jkzk) {
            this.jkzk = jkzk;
        }

        public int getLdrk() {
            return ldrk;
        }

        public void setLdrk(int ldrk) {
            this.ldrk = ldrk;
        }

        public int getJwry() {
            return jwry;
        }

        public void setJwry(int jwry) {
            this.jwry = jwry;
        }

        public int getZfry() {
            return zfry;
        }

        public void setZfry(int zfry) {
            this.zfry = zfry;
        }

        public int getHjrk() {
            return hjrk;
        }

        public void setHjrk(int hjrk) {
            this.hjrk = hjrk;
        }

        public int getLsry() {
            return lsry;
        }

        public void setLsry(int lsry) {
            this.lsry = lsry;
        }
    }


    /**
     * Person entry whose getters expose the short field names under readable ones: getName returns
     * xingm, getBirthday chushrq, getGender xingb, getIdentificationNumber shenfzhh, getPhone
     * lianxfsh and getDataType shjlx. Gson fills fields, not getters, so the JSON keys must still
     * be the short field names.
     */
    public static class WzhxxBean {

        private String xingm;
        private String lianxfsh;
        private String shenfzhh;
        private String chushrq;
        private String xingb;
        private String shjlx;
        /**
         * edit is the only field here with a setter, so it is the one value code outside the class
         * can change after reading; it is a string, not a boolean.
         */
        private String edit;
        private String id;

        public String getId() {
            return id;
        }

        public String getName() {
            return xingm;
        }

        public String getBirthday() {
            return chushrq;
        }

        public String getGender() {
            return xingb;
        }

        public String getIdentificationNumber() {
            return shenfzhh;
        }

        public String getPhone() {
            return lianxfsh;
        }

        public String getDataType() {
            return shjlx;
        }

        public String getEdit() {
            return edit;
        }

        public void setEdit(String edit) {
            this.edit = edit;
        }
    }
}
