package com.zalvavan.zongzhi.main.domain;

/**
 * One entry of a home grid: icon, name (also the key the click handler switches on) and the
 * unread badge number.
 */
public class HomeGridViewBean {

    private int img;
    private String name;
    private int unReadNum;

    public HomeGridViewBean(int img, String name) {
        this(img, name, 0);
    }

    public HomeGridViewBean(int img, String name, int unReadNum) {
        this.img = img;
        this.name = name;
        this.unReadNum = unReadNum;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
