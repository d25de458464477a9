package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * State change of a house page: msg names what changed ("people", "house", "init_house"), sum is
 * the count or step that goes with it.
 */
public class ZhuangtaiEvent {
    private String msg;
    private int sum;

    public ZhuangtaiEvent(String msg, int sum) {
        this.msg = msg;
        this.sum = sum;
    }

    public String getMsg() {
        return msg;
    }

    public int getSum() {
        return sum;
    }
}
