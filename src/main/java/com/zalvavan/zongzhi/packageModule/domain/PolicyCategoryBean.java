/*
 * Descriptor of one policy category for display. It holds a name, an id, a unit id, three int
 * values and an unread-count string. Only the unread count can change after construction.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import android.text.TextUtils;

public class PolicyCategoryBean {

    private final String name;
    private final String id;
    private final String unitId;
    private final int icon;
    private final int background;
    private final int smallIcon;
    /**
     * Starts as "0", so a bean built with the six-argument constructor always has a count.
     */
    private String unReadNum = "0";

    public PolicyCategoryBean(String name, String id, String unitId, int icon, int background, int smallIcon) {
        this.name = name;
        this.id = id;
        this.unitId = unitId;
        this.icon = icon;
        this.background = background;
        this.smallIcon = smallIcon;
    }

    public PolicyCategoryBean(String name, String id, String unitId, int icon, int background, int smallIcon, String unReadNum) {
        this.name = name;
        this.id = id;
        this.unitId = unitId;
        this.icon = icon;
        this.background = background;
        this.smallIcon = smallIcon;
        // Stores the given count as it is, so null or empty input passes through here, unlike
        // setUnReadNum.
        this.unReadNum = unReadNum;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getUnitId() {
        return unitId;
    }

    public int getIcon() {
        return icon;
    }

    public int getBackground() {
        return background;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public String getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(String unReadNum) {
        // Turns null or empty input into "0". For example, setUnReadNum("") stores "0" and
        // setUnReadNum("5") stores "5".
        this.unReadNum = TextUtils.isEmpty(unReadNum) ? "0" : unReadNum;
    }
}
