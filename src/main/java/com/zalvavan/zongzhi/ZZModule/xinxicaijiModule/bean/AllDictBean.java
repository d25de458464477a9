/*
 * Plain data holder with nineteen private lists of code/name pairs. Each list has a getter that
 * returns the stored list itself and a setter that replaces the reference. The nested entry type
 * follows the same get/set shape. No method here checks, copies or fills in a default, so a list
 * that was never assigned stays null and callers must test for null before iterating.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

import java.util.List;

/**
 * All the collection dictionaries, read from the JSON kept in the app config under "alldictbean".
 * Each list holds the entries of one dictionary in display order; an entry is a name (mc) and its
 * code.
 */
public class AllDictBean {
    /**
     * 户口性质
     */
    private List<DictBean> hukxzh;
    /**
     * 婚姻状况
     */
    private List<DictBean> hyzk;
    /**
     * 就业状况
     */
    private List<DictBean> jiuyzhk;
    /**
     * 职业类别
     */
    private List<DictBean> zhiylb;
    /**
     * 文化程度
     */
    private List<DictBean> wenhchd;
    /**
     * 政治面貌
     */
    private List<DictBean> zhengzhmm;
    /**
     * 宗教信仰
     */
    private List<DictBean> xinyzj;
    /**
     * 民族
     */
    private List<DictBean> minz;
    /**
     * 国籍
     */
    private List<DictBean> guoj;
    /**
     * 身份证件类型
     */
    private List<DictBean> shenfzhjlx;
    /**
     * 来华目的
     */
    private List<DictBean> laihmd;
    /**
     * 与本人关系
     */
    private List<DictBean> yubrgx;
    /**
     * 出租用途
     */
    private List<DictBean> chuzyt;
    /**
     * 建筑用途
     */
    private List<DictBean> jianzhyt;
    /**
     * 隐患类型
     */
    private List<DictBean> yinhlx;
    /**
     * 疑似人员类型
     */
    private List<DictBean> yirych;
    /**
     * 住所类型
     */
    private List<DictBean> zhuslx;
    /**
     * 学位
     */
    private List<DictBean> xuew;
    /**
     * 主要健康问题
     */
    private List<DictBean> zhuyjkwt;

    /**
     * Returns the field itself, not a copy, so adding to or removing from the returned list
     * changes this bean's dictionary for every later reader.
     */
    public List<DictBean> getHukxzh() {
        return hukxzh;
    }

    /**
     * Keeps the caller's reference, so changes the caller makes to that list later show through
     * this getter; passing null clears the dictionary.
     */
    public void setHukxzh(List<DictBean> hukxzh) {
        this.hukxzh = hukxzh;
    }

    public List<DictBean> getHyzk() {
        return hyzk;
    }

    public void setHyzk(List<DictBean> hyzk) {
        this.hyzk = hyzk;
    }

    public List<DictBean> getJiuyzhk() {
        return jiuyzhk;
    }

    public void setJiuyzhk(List<DictBean> jiuyzhk) {
        this.jiuyzhk = jiuyzhk;
    }

    public List<DictBean> getZhiylb() {
        return zhiylb;
    }

    public void setZhiylb(List<DictBean> zhiylb) {
        this.zhiylb = zhiylb;
    }

    public List<DictBean> getWenhchd() {
        return wenhchd;
    }

    public void setWenhchd(List<DictBean> wenhchd) {
        this.wenhchd = wenhchd;
    }

    public List<DictBean> getZhengzhmm() {
        return zhengzhmm;
    }

    public void setZhengzhmm(List<DictBean> zhengzhmm) {
        this.zhengzhmm = zhengzhmm;
    }

    public List<DictBean> getXinyzj() {
        return xinyzj;
    }

    public void setXinyzj(List<DictBean> xinyzj) {
        this.xinyzj = xinyzj;
    }

    public List<DictBean> getMinz() {
        return minz;
    }

    public void setMinz(List<DictBean> minz) {
        this.minz = minz;
    }

    /**
     * Same contract as the other getters: the live list in the order it was stored, or null when
     * never set.
     */
    public List<DictBean> getGuoj() {
        return guoj;
    }

    public void setGuoj(List<DictBean> guoj) {
        this.guoj = guoj;
    }

    public List<DictBean> getShenfzhjlx() {
        return shenfzhjlx;
    }

    /**
     * Nothing enforces uniqueness, so a list set here may hold two entries with the same code and
     * a lookup by code will find whichever match comes first.
     */
    public void setShenfzhjlx(List<DictBean> shenfzhjlx) {
        this.shenfzhjlx = shenfzhjlx;
    }

    public List<DictBean> getLaihmd() {
        return laihmd;
    }

    public void setLaihmd(List<DictBean> laihmd) {
        this.laihmd = laihmd;
    }

    public List<DictBean> getYubrgx() {
        return yubrgx;
    }

    public void setYubrgx(List<DictBean> yubrgx) {
        this.yubrgx = yubrgx;
    }

    public List<DictBean> getChuzyt() {
        return chuzyt;
    }

    public void setChuzyt(List<DictBean> chuzyt) {
        this.chuzyt = chuzyt;
    }

    public List<DictBean> getJianzhyt() {
        return jianzhyt;
    }

    public void setJianzhyt(List<DictBean> jianzhyt) {
        this.jianzhyt = jianzhyt;
    }

    public List<DictBean> getYinhlx() {
        return yinhlx;
    }

    public void setYinhlx(List<DictBean> yinhlx) {
        this.yinhlx = yinhlx;
    }

    public List<DictBean> getYirych() {
        return yirych;
    }

    public void setYirych(List<DictBean> yirych) {
        this.yirych = yirych;
    }

    public List<DictBean> getZhuslx() {
        return zhuslx;
    }

    public void setZhuslx(List<DictBean> zhuslx) {
        this.zhuslx = zhuslx;
    }

    public List<DictBean> getXuew() {
        return xuew;
    }

    public void setXuew(List<DictBean> xuew) {
        this.xuew = xuew;
    }

    /**
     * Null and empty mean different things here: null means the list was never assigned, and an
     * empty list means it was assigned with no entries.
     */
    public List<DictBean> getZhuyjkwt() {
        return zhuyjkwt;
    }

    public void setZhuyjkwt(List<DictBean> zhuyjkwt) {
        this.zhuyjkwt = zhuyjkwt;
    }

    /**
     * One dictionary entry.
     */
    public static class DictBean {
        /**
         * Starts null and is stored exactly as given; no setter trims or validates it.
         */
        private String code;
        private String mc;

        /**
         * Returns the code as stored, so a caller comparing it must match case and spacing
         * exactly.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * The name is independent of code; nothing ties one to the other beyond sharing this
         * object.
         */
        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }
    }
}
