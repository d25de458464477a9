/*
 * Wraps a list of records, each made of twenty-two String fields. The outer bean exists only to
 * carry that list, and both levels implement Serializable. No field is parsed, range-checked or
 * given a default, so anything absent stays null. This holds even for fields whose own comments
 * mark them as a state or a time. Code that needs numbers or dates from these values must convert
 * them itself and handle null or unparseable text.
 */
package com.zalvavan.zongzhi.ZZModule.epluseModule.bean;

import java.io.Serializable;
import java.util.List;

public class SheBeiBean implements Serializable {

    /**
     * Stays null until setData runs. getData returns the stored list itself rather than a copy, so
     * callers that change it change this bean.
     */
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    /**
     * There is no declared serialVersionUID, so the JVM derives one from the class shape. Adding,
     * removing or retyping any field here makes instances serialized before the change fail to
     * deserialize.
     */
    public static class DataMyMessageBean implements Serializable {
        private String tingyshj;
        private String jiankly;
        private String qiyshj;
        private String pinp;
        private String bianm;
        private String tianjshj;
        private String zhtmch;
        /**
         * Kept as raw text like every other field. Any numeric use must parse it and cope with
         * null or malformed values.
         */
        private String jingdu;
        private String sheblx;
        private String id;
        private String shebm;
        private String chuangjr;
        /**
         * Also stored as a String with no format check. Nothing here ties its value to any other
         * field.
         */
        private String weidu;
        private String tingqzht;//状态
        private String xiugshj;//时间
        private String chuangjshj;//创建时间
        private String gongzshch;
        private String xiugr;
        private String shebmch;//设备名称
        private String xulh;//序列号
        private String shebtdh;
        /**
         * The accessor pairs below are not declared in the same order as these fields. Each reads
         * or writes only its own field, with no side effects and no coupling between fields.
         */
        private String diaoqcsh;

        public String getShebtdh() {
            return shebtdh;
        }

        public void setShebtdh(String shebtdh) {
            this.shebtdh = shebtdh;
        }

        public String getDiaoqcsh() {
            return diaoqcsh;
        }

        public void setDiaoqcsh(String diaoqcsh) {
            this.diaoqcsh = diaoqcsh;
        }

        public String getXulh() {
            return xulh;
        }

        public void setXulh(String xulh) {
            this.xulh = xulh;
        }

        public String getShebmch() {
            return shebmch;
        }

        public void setShebmch(String shebmch) {
            this.shebmch = shebmch;
        }

        public String getXiugr() {
            return xiugr;
        }

        public void setXiugr(String xiugr) {
            this.xiugr = xiugr;
        }

        public String getTingyshj() {
            return tingyshj;
        }

        public void setTingyshj(String tingyshj) {
            this.tingyshj = tingyshj;
        }

        public String getJiankly() {
            return jiankly;
        }

        public void setJiankly(String jiankly) {
            this.jiankly = jiankly;
        }

        public String getQiyshj() {
            return qiyshj;
        }

        public void setQiyshj(String qiyshj) {
            this.qiyshj = qiyshj;
        }

        public String getXiugshj() {
            return xiugshj;
        }

        public void setXiugshj(String xiugshj) {
            this.xiugshj = xiugshj;
        }

        public String getPinp() {
            return pinp;
        }

        public void setPinp(String pinp) {
            this.pinp = pinp;
        }

        public String getTingqzht() {
            return tingqzht;
        }

        public void setTingqzht(String tingqzht) {
            this.tingqzht = tingqzht;
        }

        public String getBianm() {
            return bianm;
        }

        public void setBianm(String bianm) {
            this.bianm = bianm;
        }

        public String getWeidu() {
            return weidu;
        }

        public void setWeidu(String weidu) {
            this.weidu = weidu;
        }

        public String getTianjshj() {
            return tianjshj;
        }

        public void setTianjshj(String tianjshj) {
            this.tianjshj = tianjshj;
        }

        public String getZhtmch() {
            return zhtmch;
        }

        public void setZhtmch(String zhtmch) {
            this.zhtmch = zhtmch;
        }

        public String getJingdu() {
            return jingdu;
        }

        public void setJingdu(String jingdu) {
            this.jingdu = jingdu;
        }

        public String getSheblx() {
            return sheblx;
        }

        public void setSheblx(String sheblx) {
            this.sheblx = sheblx;
        }
        /**
         * Returns the raw stored text, or null if it was never set. No parsing happens, even
         * though the field's comment marks it as a creation time.
         */
        public String getChuangjshj() {
            return chuangjshj;
        }

        public void setChuangjshj(String chuangjshj) {
            this.chuangjshj = chuangjshj;
        }
        /**
         * Plain storage: setting a new id does not touch any other field, and nothing here checks
         * that ids are unique.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGongzshch() {
            return gongzshch;
        }

        public void setGongzshch(String gongzshch) {
            this.gongzshch = gongzshch;
        }

        public String getShebm() {
            return shebm;
        }

        public void setShebm(String shebm) {
            this.shebm = shebm;
        }

        /**
         * Last accessor pair. Like all the others, it neither trims nor validates the value it is
         * given.
         */
        public String getChuangjr() {
            return chuangjr;
        }

        public void setChuangjr(String chuangjr) {
            this.chuangjr = chuangjr;
        }
    }
}
