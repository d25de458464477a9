/*
 * Holds one record as plain mutable properties: four strings and two int counts, each read and
 * written through its own getter and setter with no checks or conversion. Because every field is a
 * String or an int, the object can be written through Java serialization as it stands.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment.domain;

import java.io.Serializable;

public class FloorBean implements Serializable {
    private String climename;
    private String id;

    /**
     * The int counts start at 0 when never set, so a missing value cannot be told apart from a
     * real zero.
     */
    private int rkcnt;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    private String filename;

    public String getClimename() {
        return climename;
    }

    public void setClimename(String climename) {
        this.climename = climename;
    }

    public int getRkcnt() {
        return rkcnt;
    }

    public void setRkcnt(int rkcnt) {
        this.rkcnt = rkcnt;
    }

    public String getSuozdxzh() {
        return suozdxzh;
    }

    public void setSuozdxzh(String suozdxzh) {
        this.suozdxzh = suozdxzh;
    }

    private String suozdxzh;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachmentid() {
        return attachmentid;
    }

    public void setAttachmentid(String attachmentid) {
        this.attachmentid = attachmentid;
    }

    private String attachmentid;

    public int getFwcnt() {
        return fwcnt;
    }

    public void setFwcnt(int fwcnt) {
        this.fwcnt = fwcnt;
    }

    private int fwcnt;
}
