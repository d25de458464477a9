/*
 * Holds one page of records: three ints named total, pageSize and page, plus a list of
 * DataMyMessageBean items. Each item is a flat set of strings, ints and one long, together with
 * four nested objects and two lists. Every method is a plain getter or setter that stores or
 * returns the given reference, so no paging arithmetic, bounds checking or cross-field consistency
 * happens here. One nested type describes the elements of the shangBTP list. Four others share
 * identical fields and back the shiBiaoQ, shiXBiaoQ, biaoQ and xianBiaoQ fields.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.bean;

import java.util.List;

public class ShiJianYuJingBean {

    /**
     * total, pageSize and page are independent ints that default to 0; nothing here checks that
     * data holds at most pageSize items or that the page numbers stay within total, so any such
     * relation is up to whoever fills the bean.
     */
    private int total;
    private int pageSize;
    private int page;
    /**
     * Null until set; the setter keeps the caller's list rather than a copy, so later changes to
     * that list show through getData.
     */
    private List<DataMyMessageBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    /**
     * Shares its simple name with the nested DataMyMessageBean of ShiJianQuShiFenXiBean, but the
     * two are unrelated classes, so code using both must qualify each by its outer class. Being
     * static, it can be created without an instance of ShiJianYuJingBean.
     */
    public static class DataMyMessageBean {

        private String lianXRPhone;
        private String lianXRName;
        /**
         * yuQ is the only long field, so it can hold values beyond the int range that the other
         * numeric fields are limited to; it defaults to 0.
         */
        private long yuQ;
        private String shiFGZh;
        private String shiJLXId;
        /**
         * Declared with a wildcard element type, so callers can read elements only as Object and
         * cannot add anything but null through this reference, unlike the typed shangBTP list.
         */
        private List<?> jieGTP;
        private String shiJLXType;
        /**
         * Each nested object is stored apart from its matching id string further down (shiBiaoQ
         * with shiBiaoQId, shiXBiaoQ with shiXBiaoQId, biaoQ with biaoQId, xianBiaoQ with
         * xianBiaoQId). Setting one never updates the other, so code that changes one must change
         * both if they are meant to agree.
         */
        private ShiBiaoQMyMessageBean shiBiaoQ;
        private ShiXBiaoQMyMessageBean shiXBiaoQ;
        private String shiXBiaoQId;
        /**
         * shix and shixText are separate strings; setting one leaves the other as it was.
         */
        private String shix;
        private String parentLX;
        private String shiJLY;
        private String allErJLeiX;
        private String deptId;
        private String shangBRBSh;
        private String shiFWZhMSh;
        private String liuBBH;
        private String chuangJShJ;
        private String shiBiaoQId;
        /**
         * isNew, isChongB, isDuB and isCuiB are ints that default to 0, so a value that was never
         * set cannot be told apart from one explicitly set to 0. isNormal and isHandle, by
         * contrast, are Strings: compare them with equals rather than ==, after a null check.
         */
        private int isNew;
        private String wangG;
        private int isChongB;
        private int isDuB;
        private String shiJZhT;
        /**
         * lat and lng are kept as text, so any numeric use needs parsing. Double.parseDouble
         * throws NumberFormatException on non-numeric text and NullPointerException on null.
         */
        private String lng;
        /**
         * Like chuangJShJ, kept as a String and never parsed here, so ordering records by it uses
         * plain text order unless the caller converts it first.
         */
        private String lastOprateTime;
        private BiaoQMyMessageBean biaoQ;
        private XianBiaoQMyMessageBean xianBiaoQ;
        private int isCuiB;
        private String shouLZhX;
        private String xianBiaoQId;
        /**
         * jinJChD and jinJChDCode are separate fields with no link enforced here: setting the int
         * code leaves the string unchanged, and the reverse holds too.
         */
        private String jinJChD;
        private String biaoQId;
        private int jinJChDCode;
        private String lat;
        private String isNormal;
        private String id;
        /**
         * zhuangTCode defaults to 0 like the other ints, so a record that never received this
         * value reads back as 0 rather than failing.
         */
        private int zhuangTCode;
        private String shiFZhD;
        private String isHandle;
        private String shiJMSh;
        private String shiJEJLXP;
        private String shiJEJLX;
        private String shixText;
        private String shiJLX;
        /**
         * Typed list that is null until set; getShangBTP returns the stored list itself, so
         * iterating it needs a null check, and changes to it alter this record.
         */
        private List<ShangBTPMyMessageBean> shangBTP;

        public String getIsNormal() {
            return isNormal;
        }

        public void setIsNormal(String isNormal) {
            this.isNormal = isNormal;
        }

        public int getIsChongB() {
            return isChongB;
        }

        public void setIsChongB(int isChongB) {
            this.isChongB = isChongB;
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

        /**
         * Returns the stored nested object itself, so edits made through it change this record; it
         * is null when never set.
         */
        public ShiBiaoQMyMessageBean getShiBiaoQ() {
            return shiBiaoQ;
        }

        public void setShiBiaoQ(ShiBiaoQMyMessageBean shiBiaoQ) {
            this.shiBiaoQ = shiBiaoQ;
        }

        public String getShiJEJLX() {
            return shiJEJLX;
        }

        public void setShiJEJLX(String shiJEJLX) {
            this.shiJEJLX = shiJEJLX;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }

        public XianBiaoQMyMessageBean getXianBiaoQ() {
            return xianBiaoQ;
        }

        public void setXianBiaoQ(XianBiaoQMyMessageBean xianBiaoQ) {
            this.xianBiaoQ = xianBiaoQ;
        }

        public String getLastOprateTime() {
            return lastOprateTime;
        }

        public void setLastOprateTime(String lastOprateTime) {
            this.lastOprateTime = lastOprateTime;
        }

        public String getShiFGZh() {
            return shiFGZh;
        }

        public void setShiFGZh(String shiFGZh) {
            this.shiFGZh = shiFGZh;
        }

        public String getShiJLXId() {
            return shiJLXId;
        }

        public void setShiJLXId(String shiJLXId) {
            this.shiJLXId = shiJLXId;
        }

        public String getShixText() {
            return shixText;
        }

        public void setShixText(String shixText) {
            this.shixText = shixText;
        }

        public String getLianXRName() {
            return lianXRName;
        }

        public void setLianXRName(String lianXRName) {
            this.lianXRName = lianXRName;
        }

        public int getZhuangTCode() {
            return zhuangTCode;
        }

        public void setZhuangTCode(int zhuangTCode) {
            this.zhuangTCode = zhuangTCode;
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

        public int getJinJChDCode() {
            return jinJChDCode;
        }

        public void setJinJChDCode(int jinJChDCode) {
            this.jinJChDCode = jinJChDCode;
        }

        public String getJinJChD() {
            return jinJChD;
        }

        public void setJinJChD(String jinJChD) {
            this.jinJChD = jinJChD;
        }

        public String getShiBiaoQId() {
            return shiBiaoQId;
        }

        public void setShiBiaoQId(String shiBiaoQId) {
            this.shiBiaoQId = shiBiaoQId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ShiXBiaoQMyMessageBean getShiXBiaoQ() {
            return shiXBiaoQ;
        }

        public void setShiXBiaoQ(ShiXBiaoQMyMessageBean shiXBiaoQ) {
            this.shiXBiaoQ = shiXBiaoQ;
        }

        public String getIsHandle() {
            return isHandle;
        }

        public void setIsHandle(String isHandle) {
            this.isHandle = isHandle;
        }

        public String getLianXRPhone() {
            return lianXRPhone;
        }

        public void setLianXRPhone(String lianXRPhone) {
            this.lianXRPhone = lianXRPhone;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getWangG() {
            return wangG;
        }

        public void setWangG(String wangG) {
            this.wangG = wangG;
        }

        public String getShiJLXType() {
            return shiJLXType;
        }

        public void setShiJLXType(String shiJLXType) {
            this.shiJLXType = shiJLXType;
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

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getShiFZhD() {
            return shiFZhD;
        }

        public void setShiFZhD(String shiFZhD) {
            this.shiFZhD = shiFZhD;
        }

        public BiaoQMyMessageBean getBiaoQ() {
            return biaoQ;
        }

        public void setBiaoQ(BiaoQMyMessageBean biaoQ) {
            this.biaoQ = biaoQ;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public String getXianBiaoQId() {
            return xianBiaoQId;
        }

        public void setXianBiaoQId(String xianBiaoQId) {
            this.xianBiaoQId = xianBiaoQId;
        }

        public String getBiaoQId() {
            return biaoQId;
        }

        public void setBiaoQId(String biaoQId) {
            this.biaoQId = biaoQId;
        }

        public String getShiXBiaoQId() {
            return shiXBiaoQId;
        }

        public void setShiXBiaoQId(String shiXBiaoQId) {
            this.shiXBiaoQId = shiXBiaoQId;
        }

        public String getShix() {
            return shix;
        }

        public void setShix(String shix) {
            this.shix = shix;
        }

        /**
         * Returns the full long; narrowing it to int with a cast would silently drop the high bits
         * of any value above Integer.MAX_VALUE.
         */
        public long getYuQ() {
            return yuQ;
        }

        public void setYuQ(long yuQ) {
            this.yuQ = yuQ;
        }

        public String getShiJEJLXP() {
            return shiJEJLXP;
        }

        public void setShiJEJLXP(String shiJEJLXP) {
            this.shiJEJLXP = shiJEJLXP;
        }

        public String getShangBRBSh() {
            return shangBRBSh;
        }

        public void setShangBRBSh(String shangBRBSh) {
            this.shangBRBSh = shangBRBSh;
        }

        public String getLiuBBH() {
            return liuBBH;
        }

        public void setLiuBBH(String liuBBH) {
            this.liuBBH = liuBBH;
        }

        public String getAllErJLeiX() {
            return allErJLeiX;
        }

        public void setAllErJLeiX(String allErJLeiX) {
            this.allErJLeiX = allErJLeiX;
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

        public String getParentLX() {
            return parentLX;
        }

        public void setParentLX(String parentLX) {
            this.parentLX = parentLX;
        }

        public String getShiJZhT() {
            return shiJZhT;
        }

        public void setShiJZhT(String shiJZhT) {
            this.shiJZhT = shiJZhT;
        }

        public List<ShangBTPMyMessageBean> getShangBTP() {
            return shangBTP;
        }

        public void setShangBTP(List<ShangBTPMyMessageBean> shangBTP) {
            this.shangBTP = shangBTP;
        }

        /**
         * The wildcard return type means callers must cast each element to the type they expect; a
         * wrong guess fails with ClassCastException at that cast.
         */
        public List<?> getJieGTP() {
            return jieGTP;
        }

        /**
         * Accepts a List of any element type, so lists of unrelated types can be stored here
         * without a compile error.
         */
        public void setJieGTP(List<?> jieGTP) {
            this.jieGTP = jieGTP;
        }

        /**
         * Element type of shangBTP; all seven fields are Strings, including size and uploadTime,
         * so numeric size or time comparisons need parsing by the caller.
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

            /**
             * size comes back as text, not a number; a caller adding sizes together must parse
             * each one and handle null.
             */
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
         * Has the same five fields as ShiXBiaoQMyMessageBean, BiaoQMyMessageBean and
         * XianBiaoQMyMessageBean, but as distinct classes none can be assigned to another's field.
         * Moving values between them means copying each field.
         */
        public static class ShiBiaoQMyMessageBean {

            private String shiFYJZh;
            private String paiX;
            private String name;
            private String moRen;
            private String id;

            public String getShiFYJZh() {
                return shiFYJZh;
            }

            public void setShiFYJZh(String shiFYJZh) {
                this.shiFYJZh = shiFYJZh;
            }

            /**
             * paiX is a String, so sorting by it compares text: "10" sorts before "9" unless the
             * caller parses it first.
             */
            public String getPaiX() {
                return paiX;
            }

            public void setPaiX(String paiX) {
                this.paiX = paiX;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoRen() {
                return moRen;
            }

            public void setMoRen(String moRen) {
                this.moRen = moRen;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Type of the shiXBiaoQ field; a change to the fields of one of the four identically
         * shaped nested types is not mirrored in the others.
         */
        public static class ShiXBiaoQMyMessageBean {

            private String shiFYJZh;
            private String paiX;
            private String name;
            private String moRen;
            private String id;

            public String getShiFYJZh() {
                return shiFYJZh;
            }

            public void setShiFYJZh(String shiFYJZh) {
                this.shiFYJZh = shiFYJZh;
            }

            public String getPaiX() {
                return paiX;
            }

            public void setPaiX(String paiX) {
                this.paiX = paiX;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoRen() {
                return moRen;
            }

            public void setMoRen(String moRen) {
                this.moRen = moRen;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Type of the biaoQ field; kept apart from the string biaoQId, which is not filled in from
         * this object's id.
         */
        public static class BiaoQMyMessageBean {

            private String shiFYJZh;
            private String paiX;
            private String name;
            private String moRen;
            private String id;

            public String getShiFYJZh() {
                return shiFYJZh;
            }

            public void setShiFYJZh(String shiFYJZh) {
                this.shiFYJZh = shiFYJZh;
            }

            public String getPaiX() {
                return paiX;
            }

            public void setPaiX(String paiX) {
                this.paiX = paiX;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoRen() {
                return moRen;
            }

            public void setMoRen(String moRen) {
                this.moRen = moRen;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Type of the xianBiaoQ field, with the same five String fields and defaults of null as
         * its three siblings.
         */
        public static class XianBiaoQMyMessageBean {

            private String shiFYJZh;
            private String paiX;
            private String name;
            private String moRen;
            private String id;

            public String getShiFYJZh() {
                return shiFYJZh;
            }

            public void setShiFYJZh(String shiFYJZh) {
                this.shiFYJZh = shiFYJZh;
            }

            public String getPaiX() {
                return paiX;
            }

            public void setPaiX(String paiX) {
                this.paiX = paiX;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoRen() {
                return moRen;
            }

            public void setMoRen(String moRen) {
                this.moRen = moRen;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                // As in the other nested types, id is stored and returned as given, with no format
                // or null check.
                this.id = id;
            }
        }
    }
}
