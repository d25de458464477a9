package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean;

/**
 * One tile of the house-information grid: its title, icon and background colour ("#rrggbb").
 */
public class FangWuXinXiBean {
    private String name;
    private int img;
    private String color;

    public FangWuXinXiBean(String name, int img, String color) {
        this.name = name;
        this.img = img;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public String getColor() {
        return color;
    }
}
