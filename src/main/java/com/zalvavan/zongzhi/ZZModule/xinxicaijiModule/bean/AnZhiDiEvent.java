package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * Picked settlement place (安置地): msg is the joined place names, sum the deepest code picked.
 */
public class AnZhiDiEvent {
    private String msg;
    private String sum;

    public AnZhiDiEvent(String msg, String sum) {
        this.msg = msg;
        this.sum = sum;
    }

    public String getMsg() {
        return msg;
    }

    public String getSum() {
        return sum;
    }
}
