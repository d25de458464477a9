/*
 * Holds the full detail of one record: scalar fields, three lists and one nested MdjfBcxx block.
 * Values go in through the setters and come back out through the getters with no conversion, so
 * strings such as lat and lng stay text and the int flags stay raw numbers. shangBTP and jieGTP
 * share the element type ShangBTPMyMessageBean, guoChs holds GuoChsMyMessageBean entries, and
 * mdjfbcxx stays null until it is set. Nothing here checks values or copies lists, so changing a
 * returned list changes the bean's own state.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

import java.util.List;

public class DaiBanInfoBean {

    private String chuLJG;
    private String isNormal;
    private String shiJLY;
    private String shiJLX;
    private String danW;
    private String chuangJShJ;
    private String lastOprateTime;
    private String shiJLXId;
    private String lianXRName;
    /**
     * An int with no boolean view, unlike DataBean.isSupervise, so an unset value reads as 0 and
     * callers compare the raw number.
     */
    private int canChange;
    private String shouLZhX;
    /**
     * An int here but a String in DaiBanBeans.DataBean, so the same name is compared as a number
     * here and as text there.
     */
    private int isCuiB;
    private String jinJChD;
    /**
     * Numeric counterpart stored apart from the text field jinJChD; nothing here keeps the two in
     * step.
     */
    private int jinJChDId;
    private String id;
    private String clime;
    /**
     * An int that reads 0 when unset, so an absent value cannot be told apart from an explicit 0.
     */
    private int isHandle;
    private String lianXRPhone;
    private String wangG;
    /**
     * Stored as a String, as lng is, so code using coordinates must parse both; a null or
     * non-numeric value fails at that parse, not here.
     */
    private String lat;
    private String shiJMSh;
    private String lng;
    private String staff;
    private String chuZhShX;
    private String shiFWZhMSh;
    /**
     * An int here, while DataBean keeps isDuB as a String and tests it against "0"; an unset value
     * here reads as 0.
     */
    private int isDuB;
    private String shiJZhT;
    private String chuangJR;
    /**
     * Null until setShangBTP runs, and the getter returns this same list, not a copy.
     */
    private List<ShangBTPMyMessageBean> shangBTP;
    /**
     * Each entry carries its own sn and status, but this class never sorts the list, so entries
     * stay in the order the list was given.
     */
    private List<GuoChsMyMessageBean> guoChs;
    /**
     * Declared with ShangBTPMyMessageBean like shangBTP, not with the nested JieGTPMyMessageBean,
     * so any change to this list's element fields belongs in ShangBTPMyMessageBean.
     */
    private List<ShangBTPMyMessageBean> jieGTP;
    /**
     * A single nested object, not a list. It stays null when never set, so callers of getMdjfbcxx
     * need a null check before using its getters.
     */
    private MdjfBcxx mdjfbcxx;

    public MdjfBcxx getMdjfbcxx() {
        return mdjfbcxx;
    }

    public void setMdjfbcxx(MdjfBcxx mdjfbcxx) {
        this.mdjfbcxx = mdjfbcxx;
    }

    public String getChuLJG() {
        return chuLJG;
    }

    public void setChuLJG(String chuLJG) {
        this.chuLJG = chuLJG;
    }

    public String getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(String isNormal) {
        this.isNormal = isNormal;
    }

    public String getShiJLY() {
        return shiJLY;
    }

    public void setShiJLY(String shiJLY) {
        this.shiJLY = shiJLY;
    }

    public String getShiJLX() {
        return shiJLX;
    }

    public void setShiJLX(String shiJLX) {
        this.shiJLX = shiJLX;
    }

    public String getDanW() {
        return danW;
    }

    public void setDanW(String danW) {
        this.danW = danW;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public void setChuangJShJ(String chuangJShJ) {
        this.chuangJShJ = chuangJShJ;
    }

    public String getLastOprateTime() {
        return lastOprateTime;
    }

    public void setLastOprateTime(String lastOprateTime) {
        this.lastOprateTime = lastOprateTime;
    }

    public String getShiJLXId() {
        return shiJLXId;
    }

    public void setShiJLXId(String shiJLXId) {
        this.shiJLXId = shiJLXId;
    }

    public String getLianXRName() {
        return lianXRName;
    }

    public void setLianXRName(String lianXRName) {
        this.lianXRName = lianXRName;
    }

    public int getCanChange() {
        return canChange;
    }

    public void setCanChange(int canChange) {
        this.canChange = canChange;
    }

    public String getShouLZhX() {
        return shouLZhX;
    }

    public void setShouLZhX(String shouLZhX) {
        this.shouLZhX = shouLZhX;
    }

    public int getIsCuiB() {
        return isCuiB;
    }

    public void setIsCuiB(int isCuiB) {
        this.isCuiB = isCuiB;
    }

    public String getJinJChD() {
        return jinJChD;
    }

    public void setJinJChD(String jinJChD) {
        this.jinJChD = jinJChD;
    }

    public int getJinJChDId() {
        return jinJChDId;
    }

    public void setJinJChDId(int jinJChDId) {
        this.jinJChDId = jinJChDId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClime() {
        return clime;
    }

    public void setClime(String clime) {
        this.clime = clime;
    }

    public int getIsHandle() {
        return isHandle;
    }

    public void setIsHandle(int isHandle) {
        this.isHandle = isHandle;
    }

    public String getLianXRPhone() {
        return lianXRPhone;
    }

    public void setLianXRPhone(String lianXRPhone) {
        this.lianXRPhone = lianXRPhone;
    }

    public String getWangG() {
        return wangG;
    }

    public void setWangG(String wangG) {
        this.wangG = wangG;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getShiJMSh() {
        return shiJMSh;
    }

    public void setShiJMSh(String shiJMSh) {
        this.shiJMSh = shiJMSh;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public String getChuZhShX() {
        return chuZhShX;
    }

    public void setChuZhShX(String chuZhShX) {
        this.chuZhShX = chuZhShX;
    }

    public String getShiFWZhMSh() {
        return shiFWZhMSh;
    }

    public void setShiFWZhMSh(String shiFWZhMSh) {
        this.shiFWZhMSh = shiFWZhMSh;
    }

    public int getIsDuB() {
        return isDuB;
    }

    public void setIsDuB(int isDuB) {
        this.isDuB = isDuB;
    }

    public String getShiJZhT() {
        return shiJZhT;
    }

    public void setShiJZhT(String shiJZhT) {
        this.shiJZhT = shiJZhT;
    }

    public String getChuangJR() {
        return chuangJR;
    }

    public void setChuangJR(String chuangJR) {
        this.chuangJR = chuangJR;
    }

    public List<ShangBTPMyMessageBean> getShangBTP() {
        return shangBTP;
    }

    public void setShangBTP(List<ShangBTPMyMessageBean> shangBTP) {
        this.shangBTP = shangBTP;
    }

    public List<GuoChsMyMessageBean> getGuoChs() {
        return guoChs;
    }

    public void setGuoChs(List<GuoChsMyMessageBean> guoChs) {
        this.guoChs = guoChs;
    }

    public List<ShangBTPMyMessageBean> getJieGTP() {
        return jieGTP;
    }

    public void setJieGTP(List<ShangBTPMyMessageBean> jieGTP) {
        this.jieGTP = jieGTP;
    }

    /**
     * One attachment entry of seven strings, used as the element type of both shangBTP and jieGTP.
     * size and uploadTime are text, so numeric or time comparisons need parsing first.
     */
    public static class ShangBTPMyMessageBean {

        private String fileName;
        private String attachType;
        private String size;
        private String physicalName;
        private String attachName;
        private String id;
        private String uploadTime;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getAttachType() {
            return attachType;
        }

        public void setAttachType(String attachType) {
            this.attachType = attachType;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getPhysicalName() {
            return physicalName;
        }

        public void setPhysicalName(String physicalName) {
            this.physicalName = physicalName;
        }

        public String getAttachName() {
            return attachName;
        }

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }

    /**
     * One entry of guoChs. sn and status are ints that read 0 when unset, fuJ is a wildcard list,
     * and every other field is a string passed through unchanged.
     */
    public static class GuoChsMyMessageBean {

        private String caoZDW;
        private String danW;
        private String caoZR;
        private String shiJXXId;
        private String staff;
        private String caoZLX;
        private String caoZRId;
        private String caoZShJ;
        /**
         * A plain int; nothing in this class uses it to order guoChs.
         */
        private int sn;
        private String caoZClime;
        private String clime;
        private int status;
        /**
         * Declared as List<?>, so elements come out only as Object and only null can be added
         * through this reference; a caller needing typed access must cast each element.
         */
        private List<?> fuJ;

        public String getCaoZDW() {
            return caoZDW;
        }

        public void setCaoZDW(String caoZDW) {
            this.caoZDW = caoZDW;
        }

        public String getDanW() {
            return danW;
        }

        public void setDanW(String danW) {
            this.danW = danW;
        }

        public String getCaoZR() {
            return caoZR;
        }

        public void setCaoZR(String caoZR) {
            this.caoZR = caoZR;
        }

        public String getShiJXXId() {
            return shiJXXId;
        }

        public void setShiJXXId(String shiJXXId) {
            this.shiJXXId = shiJXXId;
        }

        public String getStaff() {
            return staff;
        }

        public void setStaff(String staff) {
            this.staff = staff;
        }

        public String getCaoZLX() {
            return caoZLX;
        }

        public void setCaoZLX(String caoZLX) {
            this.caoZLX = caoZLX;
        }

        public String getCaoZRId() {
            return caoZRId;
        }

        public void setCaoZRId(String caoZRId) {
            this.caoZRId = caoZRId;
        }

        public String getCaoZShJ() {
            return caoZShJ;
        }

        public void setCaoZShJ(String caoZShJ) {
            this.caoZShJ = caoZShJ;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getCaoZClime() {
            return caoZClime;
        }

        public void setCaoZClime(String caoZClime) {
            this.caoZClime = caoZClime;
        }

        public String getClime() {
            return clime;
        }

        public void setClime(String clime) {
            this.clime = clime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<?> getFuJ() {
            return fuJ;
        }

        public void setFuJ(List<?> fuJ) {
            this.fuJ = fuJ;
        }
    }

    /**
     * Has the same seven string fields as ShangBTPMyMessageBean but is a distinct type, so a List
     * of one is not assignable to a List of the other and the two cannot be swapped without
     * changing declarations.
     */
    public static class JieGTPMyMessageBean {

        private String fileName;
        private String attachType;
        private String size;
        private String physicalName;
        private String attachName;
        private String id;
        private String uploadTime;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getAttachType() {
            return attachType;
        }

        public void setAttachType(String attachType) {
            this.attachType = attachType;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getPhysicalName() {
            return physicalName;
        }

        public void setPhysicalName(String physicalName) {
            this.physicalName = physicalName;
        }

        public String getAttachName() {
            return attachName;
        }

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }

    /**
     * The extra detail block held by mdjfbcxx. Every field is a string stored and returned
     * unchanged, except sheJRSh, which is an int that reads 0 when unset.
     */
    public static class MdjfBcxx {
        private String dangShRJZhXZh;//当事人居住详址
        private String dangShRZhJHM;//当事人证件号码
        private String sheJDW;
        private String shiJGM;
        /**
         * shiJGM and shiJGMcode are independent fields: setting one leaves the other untouched, so
         * the caller keeps the pair consistent.
         */
        private String shiJGMcode;
        /**
         * An int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int sheJRSh;
        private String dangShRXM;//当事人姓名
        private String huaJFSh;
        /**
         * As with shiJGM, huaJFSh and huaJFShcode are set separately and nothing here checks that
         * they agree.
         */
        private String huaJFShcode;
        private String huaJShFChG;

        public String getDangShRJZhXZh() {
            return dangShRJZhXZh;
        }

        public void setDangShRJZhXZh(String dangShRJZhXZh) {
            this.dangShRJZhXZh = dangShRJZhXZh;
        }

        public String getDangShRZhJHM() {
            return dangShRZhJHM;
        }

        public void setDangShRZhJHM(String dangShRZhJHM) {
            this.dangShRZhJHM = dangShRZhJHM;
        }

        public String getSheJDW() {
            return sheJDW;
        }

        public void setSheJDW(String sheJDW) {
            this.sheJDW = sheJDW;
        }

        public String getShiJGM() {
            return shiJGM;
        }

        public void setShiJGM(String shiJGM) {
            this.shiJGM = shiJGM;
        }

        public int getSheJRSh() {
            return sheJRSh;
        }

        public void setSheJRSh(int sheJRSh) {
            this.sheJRSh = sheJRSh;
        }

        public String getDangShRXM() {
            return dangShRXM;
        }

        public void setDangShRXM(String dangShRXM) {
            this.dangShRXM = dangShRXM;
        }

        public String getHuaJFSh() {
            return huaJFSh;
        }

        public void setHuaJFSh(String huaJFSh) {
            this.huaJFSh = huaJFSh;
        }

        public String getHuaJFShcode() {
            return huaJFShcode;
        }

        public void setHuaJFShcode(String huaJFShcode) {
            this.huaJFShcode = huaJFShcode;
        }

        public String getShiJGMcode() {
            return shiJGMcode;
        }

        public void setShiJGMcode(String shiJGMcode) {
            this.shiJGMcode = shiJGMcode;
        }

        public String getHuaJShFChG() {
            return huaJShFChG;
        }

        public void setHuaJShFChG(String huaJShFChG) {
            this.huaJShFChG = huaJShFChG;
        }
    }
}
