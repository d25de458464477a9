/*
 * Holds six int counters and two summary values, the latter read as strings from the JSON keys
 * yhcx and fs. Only yiBCnt has a setter, so every other value gets in by reflection during
 * deserialization, and ints missing from the input stay 0.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

public class MyTongJiBean {

    private int mine;
    private int yiBCnt;
    private int daib;
    private int mdjf;
    private int yibj;
    private int zhengzbl;

    public int getMine() {
        return mine;
    }

    public int getYiBCnt() {
        return yiBCnt;
    }

    public void setYiBCnt(int yiBCnt) {
        this.yiBCnt = yiBCnt;
    }

    public int getDaib() {
        return daib;
    }


    public int getMdjf() {
        return mdjf;
    }


    public int getYibj() {
        return yibj;
    }


    public int getZhengzbl() {
        return zhengzbl;
    }

    @SerializedName("yhcx")
    private String patrolTimes; //巡查次数(汇总)
    @SerializedName("fs")
    private String integral; //积分(汇总)

    public String getPatrolTimes() {
        return patrolTimes;
    }

    public String getIntegral() {
        return integral;
    }
}
