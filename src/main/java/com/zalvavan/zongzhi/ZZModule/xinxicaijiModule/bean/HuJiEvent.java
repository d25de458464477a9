package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * Picked place, posted by the address pickers: msg is the joined place names shown to the user,
 * sum is the code of the deepest level picked.
 */
public class HuJiEvent {
    private String msg;
    private String sum;

    public HuJiEvent(String msg, String sum) {
        this.msg = msg;
        this.sum = sum;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
