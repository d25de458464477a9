package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog;

/**
 * Sticky event posted by AdressDialog with the picked address. type 0 means a newly picked
 * address, 1 means nothing new was picked and address is the one saved before.
 */
public class AddressBean {
    private String address;
    private String pid;
    private int type;

    public AddressBean(String address, String pid, int type) {
        this.address = address;
        this.pid = pid;
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public String getPid() {
        return pid;
    }

    public int getType() {
        return type;
    }
}
