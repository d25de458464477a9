/*
 * Carries a server result as a code and msg pair plus a set of string fields. It has no Gson
 * annotations, so a JSON mapper binds each key to the field with the identical name, case
 * included.
 */
package com.zalvavan.zongzhi.packageModule.domain;

public class HuzhuSuccessBean {
    /**
     * code and msg have getters but no setters, so outside this class they can be set only through
     * reflection-based mapping. The remaining fields can also be assigned by callers through their
     * setters.
     */
    private String code;
    private String msg;
    private String xiuGR;
    private String fangWXXId;
    private String chuangJShJ;
    private String xiuGShJ;
    private String id;
    private String renKId;
    private String climesysid;
    private String chuangJR;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getXiuGR() {
        return xiuGR;
    }

    public void setXiuGR(String xiuGR) {
        this.xiuGR = xiuGR;
    }

    public String getFangWXXId() {
        return fangWXXId;
    }

    public void setFangWXXId(String fangWXXId) {
        this.fangWXXId = fangWXXId;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public void setChuangJShJ(String chuangJShJ) {
        this.chuangJShJ = chuangJShJ;
    }

    public String getXiuGShJ() {
        return xiuGShJ;
    }

    public void setXiuGShJ(String xiuGShJ) {
        this.xiuGShJ = xiuGShJ;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRenKId() {
        return renKId;
    }

    public void setRenKId(String renKId) {
        this.renKId = renKId;
    }

    public String getClimesysid() {
        return climesysid;
    }

    public void setClimesysid(String climesysid) {
        this.climesysid = climesysid;
    }

    public String getChuangJR() {
        return chuangJR;
    }

    public void setChuangJR(String chuangJR) {
        this.chuangJR = chuangJR;
    }
}
