/*
 * Holds the five dictionary lists of one answer, each null until its setter runs. Every entry
 * pairs a code with a display text, in three shapes: NameCodeBean uses name, GjBean uses nameCH
 * and HyzkBean uses hunyzhk. The relation, education and ethnic lists share NameCodeBean, while
 * countries and marital states have their own types. Getters hand out the stored list object
 * itself, so a caller that edits the returned list edits the bean.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin;

import java.util.List;

/**
 * Dictionaries of the overseas-contact form: relations, countries, marital states, education
 * levels and ethnic groups.
 */
public class NewAbroadDisBean {
    /**
     * 关系
     */
    private List<NameCodeBean> gxList;
    /**
     * 国家
     */
    private List<GjBean> gjList;
    /**
     * 婚姻状况
     */
    private List<HyzkBean> hyzkList;
    /**
     * 文化程度
     */
    private List<NameCodeBean> whchdList;
    /**
     * 民族
     */
    private List<NameCodeBean> mzList;

    /**
     * Returns the relation dictionary; the other getters and setters store and return their lists
     * in the same way.
     */
    public List<NameCodeBean> getGxList() {
        return gxList;
    }

    public void setGxList(List<NameCodeBean> gxList) {
        this.gxList = gxList;
    }

    public List<GjBean> getGjList() {
        return gjList;
    }

    public void setGjList(List<GjBean> gjList) {
        this.gjList = gjList;
    }

    public List<HyzkBean> getHyzkList() {
        return hyzkList;
    }

    public void setHyzkList(List<HyzkBean> hyzkList) {
        this.hyzkList = hyzkList;
    }

    public List<NameCodeBean> getWhchdList() {
        return whchdList;
    }

    public void setWhchdList(List<NameCodeBean> whchdList) {
        this.whchdList = whchdList;
    }

    public List<NameCodeBean> getMzList() {
        return mzList;
    }

    public void setMzList(List<NameCodeBean> mzList) {
        this.mzList = mzList;
    }

    /**
     * Code plus display name. Three of the lists use it, so one picker mapping can serve all
     * three.
     */
    public static class NameCodeBean {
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

    /**
     * Country entry whose display text is held in nameCH rather than in name.
     */
    public static class GjBean {
        private String code;
        /**
         * 中文名
         */
        private String nameCH;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getNameCH() {
            return nameCH;
        }

        public void setNameCH(String nameCH) {
            this.nameCH = nameCH;
        }
    }

    /**
     * Marital-status entry whose display text field is hunyzhk, so it needs its own mapping from
     * the name-based entries.
     */
    public static class HyzkBean {
        private String code;
        private String hunyzhk;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getHunyzhk() {
            return hunyzhk;
        }

        public void setHunyzhk(String hunyzhk) {
            this.hunyzhk = hunyzhk;
        }
    }
}
