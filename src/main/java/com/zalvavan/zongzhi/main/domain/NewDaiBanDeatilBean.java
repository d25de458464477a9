/*
 * Holds the detail of one item as plain mutable fields with getters and setters, plus static
 * nested classes for list entries, attachments and an extra block. Nothing here computes or
 * validates: each accessor reads or writes one field directly, so values stay exactly as supplied,
 * with null for unset objects and lists and 0 or false for unset primitives. The outer object
 * holds the lists guoChs, jieGTP and shangBTP and the single zuixyj and mdjfbcxx objects. Getters
 * hand back those same references, so changes made through them change this object. No call order
 * is required between any of the accessors.
 */
package com.zalvavan.zongzhi.main.domain;

import java.util.List;

/**
 * There is no declared constructor, so only the implicit no-argument one exists. A mapper that
 * creates the object first and then fills fields or calls setters can build it, and anything it
 * does not fill keeps its Java default.
 */
public class NewDaiBanDeatilBean {

    /**
     * Kept as a String, so two ids must be compared with equals rather than ==; it is null until
     * setId is called.
     */
    private String id;
    private String chuangJRHead;
    private String chuangJR;
    private String shouLZhX;
    private String shiJZhT;
    private String jinJChD;
    private String wangG;
    private String lat;
    private String lng;
    private String shiFWZhMSh;
    private String shiJLY;
    /**
     * Despite the is prefix this is a String, so its accessors are getIsNormal/setIsNormal and the
     * bean property name stays isNormal, unlike the boolean fields further down.
     */
    private String isNormal;//区分是否是公安的
    private String shiJLXId;
    private String chuZhShX;
    private String staff;
    private String lianXRName;
    private String lianXRPhone;
    private String lastOprateTime;
    /**
     * Being an int, an absent value reads as 0, which is the first state in the note beside it.
     * setIsDuB does no range check, so a value such as 2 is stored and returned unchanged.
     */
    private int isDuB;//是否包含督办 0不包含 1包含
    private String shiJMSh;//是否立案
    /**
     * Same int rules as isDuB: it defaults to 0 when never set, and setIsCuiB accepts any int
     * without a check.
     */
    private int isCuiB;//是否包含催办 0不包含 1包含
    /**
     * It defaults to 0 when never set, so an object built without this value reads as the first
     * state in the note beside it.
     */
    private int isHandle;//单子是否完结 0未完结  1完结
    /**
     * Null until setGuoChs is called, and it keeps whatever order the list was given in. Each
     * GuoChsBean carries its own sn, but nothing here sorts the list by it.
     */
    private List<GuoChsBean> guoChs;
    private String canChange;
    //是否包含驳回给办理部门
    private boolean isBack;
    /**
     * Both jieGTP and shangBTP hold ShangBTPMyMessageBean, not ShangBTPBean. Lists of the other
     * type cannot be passed to their setters.
     */
    private List<ShangBTPMyMessageBean> jieGTP;//接改图片 要显示为撤销上报
    private List<ShangBTPMyMessageBean> shangBTP;//上报图片 要显示为反馈结果
    /**
     * A single object, not a list; it stays null unless setZuixyj is called, so readers of
     * getZuixyj must handle null.
     */
    private ZuixyjBean zuixyj;


    /**
     * A primitive boolean, so it is false until setShiJSHS(true) is called.
     */
    private boolean isShiJSHS;

    private String shiJEJLXP;
    private String shiJEJLX;
    private String shiJEJLXId;
    /**
     * Typed as MdjfBcxx, which has ten fields. This is not MdjfbcxxBean, which has six, so the
     * four extra fields are available through getMdjfbcxx.
     */
    private MdjfBcxx mdjfbcxx;
    //事件类型
    private String shiJLX ;
    private String danW;
    private String chuangJShJ ;
    /**
     * Stored as text, so any numeric use needs parsing elsewhere; it is null until setDeptId is
     * called.
     */
    private String deptId;
    //事件类上一级类型
    private String parentLX;
    /**
     * With a boolean field named isBack, the JavaBeans accessor pair is isBack()/setBack().
     * Mappers that work through accessors therefore see the property as back, while ones that read
     * fields directly see isBack. A change to either name must keep both in mind.
     */
    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }
    /**
     * Same naming rule as isBack: accessor-based introspection exposes this as shiJSHS, while the
     * field itself is named isShiJSHS.
     */
    public boolean isShiJSHS() {
        return isShiJSHS;
    }

    public void setShiJSHS(boolean shiJSHS) {
        isShiJSHS = shiJSHS;
    }

    public String getShiJEJLXP() {
        return shiJEJLXP;
    }

    public void setShiJEJLXP(String shiJEJLXP) {
        this.shiJEJLXP = shiJEJLXP;
    }

    public String getShiJEJLX() {
        return shiJEJLX;
    }

    public void setShiJEJLX(String shiJEJLX) {
        this.shiJEJLX = shiJEJLX;
    }
    public String getShiJEJLXId() {
        return shiJEJLXId;
    }

    public void setShiJEJLXId(String shiJEJLXId) {
        this.shiJEJLXId = shiJEJLXId;
    }
    public String getDeptId() {
        return deptId;
    }


    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
    public String getParentLX() {
        return parentLX;
    }

    public void setParentLX(String parentLX) {
        this.parentLX = parentLX;
    }
    /**
     * Returns the held MdjfBcxx reference or null. It does not create an empty instance on demand.
     */
    public MdjfBcxx getMdjfbcxx() {
        return mdjfbcxx;
    }

    public void setMdjfbcxx(MdjfBcxx mdjfbcxx) {
        this.mdjfbcxx = mdjfbcxx;
    }
    public String getShiJMSh() {
        return shiJMSh;
    }

    public void setShiJMSh(String shiJMSh) {
        this.shiJMSh = shiJMSh;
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


    public String getCanChange() {
        return canChange;
    }

    public void setCanChange(String canChange) {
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

    /**
     * This reads a field declared below the method. Java resolves fields regardless of where they
     * are declared, so the order has no effect.
     */
    public int getJinJChDId() {
        return jinJChDId;
    }

    public void setJinJChDId(int jinJChDId) {
        this.jinJChDId = jinJChDId;
    }

    /**
     * It defaults to 0 when never set. It is kept separately from the String jinJChD, and no code
     * here keeps the two in step.
     */
    private int jinJChDId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChuangJRHead() {
        return chuangJRHead;
    }

    public void setChuangJRHead(String chuangJRHead) {
        this.chuangJRHead = chuangJRHead;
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

    /**
     * Latitude and longitude are held as text. Nothing here converts or validates them, so any
     * numeric use must parse them and handle null or malformed values.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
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

    public ZuixyjBean getZuixyj() {
        return zuixyj;
    }

    public void setZuixyj(ZuixyjBean zuixyj) {
        this.zuixyj = zuixyj;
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

    /**
     * Returns the live list, not a copy. Adding to or removing from the result changes this
     * object's contents.
     */
    public List<GuoChsBean> getGuoChs() {
        return guoChs;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here too;
     * passing null clears it.
     */
    public void setGuoChs(List<GuoChsBean> guoChs) {
        this.guoChs = guoChs;
    }

    public List<ShangBTPMyMessageBean> getShangBTP() {
        return shangBTP;
    }

    public void setShangBTP(List<ShangBTPMyMessageBean> shangBTP) {
        this.shangBTP = shangBTP;
    }

    public List<ShangBTPMyMessageBean> getJieGTP() {
        return jieGTP;
    }

    public void setJieGTP(List<ShangBTPMyMessageBean> jieGTP) {
        this.jieGTP = jieGTP;
    }

    /**
     * One entry of guoChs. It is static, so it can be created without an outer NewDaiBanDeatilBean
     * instance.
     */
    public static class GuoChsBean {

        private String caoZLX;
        private String caoZDW;
        private String caoZR;
        private String caoZShJ;
        private String shiJXXId;

        /**
         * It defaults to 0 when absent. Entries are not ordered by this value anywhere in this
         * class.
         */
        private int sn;


        private String caoZDWId;

        private String danW;

        /**
         * An int with no range check. An entry that was never given a status reads as 0.
         */
        private int status;

        private String caoZRId;

        /**
         * The element type is unchecked, so setFuJ accepts a list of anything. Code reading getFuJ
         * must cast each element and must be ready for types it does not expect.
         */
        private List<?> fuJ;
        private String staff;

        public String getCaoZRId() {
            return caoZRId;
        }

        public void setCaoZRId(String caoZRId) {
            this.caoZRId = caoZRId;
        }

        public String getCaoZDW() {
            return caoZDW;
        }

        public void setCaoZDW(String caoZDW) {
            this.caoZDW = caoZDW;
        }

        public String getCaoZDWId() {
            return caoZDWId;
        }

        public void setCaoZDWId(String caoZDWId) {
            this.caoZDWId = caoZDWId;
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

        public String getCaoZShJ() {
            return caoZShJ;
        }

        public void setCaoZShJ(String caoZShJ) {
            this.caoZShJ = caoZShJ;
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

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getCaoZLX() {
            return caoZLX;
        }

        public void setCaoZLX(String caoZLX) {
            this.caoZLX = caoZLX;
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
     * Holds three String fields spelled in all lower case, unlike the mixed case used in the outer
     * class. A mapper that matches by name needs the source keys in exactly this spelling.
     */
    public static class ZuixyjBean {

        private String caozlx;
        private String caozshj;
        private String yij;

        public String getCaozshj() {
            return caozshj;
        }

        public void setCaozshj(String caozshj) {
            this.caozshj = caozshj;
        }

        public String getCaozlx() {
            return caozlx;
        }

        public void setCaozlx(String caozlx) {
            this.caozlx = caozlx;
        }

        public String getYij() {
            return yij;
        }

        public void setYij(String yij) {
            this.yij = yij;
        }
    }

    /**
     * Three independent String fields with plain accessors. Nothing here links it to the isCuiB
     * flag or to any list in the outer class.
     */
    public static class CuiBListBean {

        private String clime;
        private String cuiBYJ;
        private String cuiBShJ;

        public String getClime() {
            return clime;
        }

        public void setClime(String clime) {
            this.clime = clime;
        }

        public String getCuiBYJ() {
            return cuiBYJ;
        }

        public void setCuiBYJ(String cuiBYJ) {
            this.cuiBYJ = cuiBYJ;
        }

        public String getCuiBShJ() {
            return cuiBShJ;
        }

        public void setCuiBShJ(String cuiBShJ) {
            this.cuiBShJ = cuiBShJ;
        }
    }

    /**
     * It has the same shape as CuiBListBean, including the field name clime, but it is a separate
     * type, so values of the two cannot be used in place of each other.
     */
    public static class DuBListBean {

        private String clime;
        private String duBYJ;
        private String duBShJ;

        public String getClime() {
            return clime;
        }

        public void setClime(String clime) {
            this.clime = clime;
        }

        public String getDuBYJ() {
            return duBYJ;
        }

        public void setDuBYJ(String duBYJ) {
            this.duBYJ = duBYJ;
        }

        public String getDuBShJ() {
            return duBShJ;
        }

        public void setDuBShJ(String duBShJ) {
            this.duBShJ = duBShJ;
        }
    }

    /**
     * It has the same seven String fields as ShangBTPMyMessageBean but is a distinct type.
     * Converting between the two means copying each field.
     */
    public static class ShangBTPBean {

        private String fileName;
        private String attachType;
        /**
         * Kept as text; any arithmetic on it, such as adding sizes, needs parsing first and must
         * handle null.
         */
        private String size;
        private String physicalName;
        private String attachName;
        private String id;
        /**
         * Kept as text with no format enforced, so any ordering by upload time depends on how the
         * string was written.
         */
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
     * The element type of jieGTP and shangBTP in the outer class. Each field is a String and
     * starts as null.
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
     * Holds six fields, the same as the first six of MdjfBcxx. It has no link to the outer class's
     * mdjfbcxx field, which uses MdjfBcxx.
     */
    public static class MdjfbcxxBean {

        private String sheJDW;
        private String shiJGM;
        /**
         * A primitive int, so a missing count reads as 0 rather than null.
         */
        private int sheJRSh;
        private String dangShRZhJHM;

        private String dangShRJZhXZh;

        private String dangShRXM;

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

    }
    /**
     * Extends the shape of MdjfbcxxBean with huaJFSh, huaJFShcode, huaJShFChG and shiJGMcode.
     * huaJFSh and shiJGM each have a companion field with a code suffix, set through its own
     * setter, and nothing here keeps each pair consistent.
     */
    public static class MdjfBcxx {

        private String sheJDW;
        private String shiJGM;
        private String huaJFSh;
        private String huaJFShcode;
        private String huaJShFChG;
        private String shiJGMcode;

        /**
         * It defaults to 0 when absent, so a stored 0 and a never-set value look the same.
         */
        private int sheJRSh;
        private String dangShRZhJHM;

        private String dangShRJZhXZh;

        private String dangShRXM;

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
