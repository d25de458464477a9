/*
 * Eight lists, one per dictionary, with plain getters and setters. No list is initialised, so a
 * dictionary the source leaves out stays null rather than empty.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.qingshaonian.domain;

import java.util.List;

/**
 * Dictionaries of the key-youth form; every entry is a name and its code.
 */
public class TeensDicsBean {
    /**
     * 重点青少年类型
     */
    private List<DicBean> zdqsnlx;
    /**
     * 严重不良行为
     */
    private List<DicBean> yzblxw;
    /**
     * 家庭情况
     */
    private List<DicBean> jtqk;
    /**
     * 不良行为
     */
    private List<DicBean> blxw;
    /**
     * 宗教信仰
     */
    private List<DicBean> zjxy;
    /**
     * 帮扶手段
     */
    private List<DicBean> bfsd;
    /**
     * 与监护人关系
     */
    private List<DicBean> yjhrgx;
    /**
     * 职业
     */
    private List<DicBean> zy;

    /**
     * Getters return the stored list itself, not a copy, so changes made through it show up in
     * this bean.
     */
    public List<DicBean> getZdqsnlx() {
        return zdqsnlx;
    }

    /**
     * The setter keeps the passed list as it is, null included.
     */
    public void setZdqsnlx(List<DicBean> zdqsnlx) {
        this.zdqsnlx = zdqsnlx;
    }

    public List<DicBean> getYzblxw() {
        return yzblxw;
    }

    public void setYzblxw(List<DicBean> yzblxw) {
        this.yzblxw = yzblxw;
    }

    public List<DicBean> getJtqk() {
        return jtqk;
    }

    public void setJtqk(List<DicBean> jtqk) {
        this.jtqk = jtqk;
    }

    public List<DicBean> getBlxw() {
        return blxw;
    }

    public void setBlxw(List<DicBean> blxw) {
        this.blxw = blxw;
    }

    public List<DicBean> getZjxy() {
        return zjxy;
    }

    public void setZjxy(List<DicBean> zjxy) {
        this.zjxy = zjxy;
    }

    public List<DicBean> getBfsd() {
        return bfsd;
    }

    public void setBfsd(List<DicBean> bfsd) {
        this.bfsd = bfsd;
    }

    public List<DicBean> getYjhrgx() {
        return yjhrgx;
    }

    public void setYjhrgx(List<DicBean> yjhrgx) {
        this.yjhrgx = yjhrgx;
    }

    public List<DicBean> getZy() {
        return zy;
    }

    public void setZy(List<DicBean> zy) {
        this.zy = zy;
    }

    /**
     * Entries carry no key of their own, so a lookup by code must search the list, and nothing
     * here stops two entries from sharing a code.
     */
    public static class DicBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
