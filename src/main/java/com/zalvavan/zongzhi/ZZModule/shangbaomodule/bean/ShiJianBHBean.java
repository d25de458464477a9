/*
 * Carries three String values, shiJID, climecode and folder, and implements Serializable, so an
 * instance can be passed as an Intent or Bundle extra.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class shape, and adding or renaming
 * fields breaks reading forms serialized earlier.
 */
public class ShiJianBHBean implements Serializable {
    private String shiJID;
    private String climecode;
    private String folder;

    public String getShiJID() {
        return shiJID;
    }

    public void setShiJID(String shiJID) {
        this.shiJID = shiJID;
    }

    public String getClimecode() {
        return climecode;
    }

    public void setClimecode(String climecode) {
        this.climecode = climecode;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }
}
