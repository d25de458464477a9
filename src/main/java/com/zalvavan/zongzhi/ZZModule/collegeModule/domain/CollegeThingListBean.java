/*
 * Holds a parsed list response and nothing else: the outer class wraps one list of record objects,
 * and each record nests a tag object, a typed list of attachment records and a list of unknown
 * element type. There is no logic beyond storing and returning values. Getters return the stored
 * references, so lists read from a bean are the same objects the bean keeps. Setters overwrite
 * without checks.
 */
package com.zalvavan.zongzhi.ZZModule.collegeModule.domain;

import java.util.List;

/**
 * The list stays null until setData is called, so callers must treat null and empty as two
 * different states.
 */
public class CollegeThingListBean  {

    private List<DataMyMessageBean> data;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public List<DataMyMessageBean> getData() {
        return data;
    }

    public void setData(List<DataMyMessageBean> data) {
        this.data = data;
    }

    /**
     * One record of the list. Most fields are String, but zhuangTCode and isNew are int, biaoQ is
     * an object, and shangBTP and jieGTP are lists. Each field is declared just before its own
     * getter and setter, not grouped at the top.
     */
    public static class DataMyMessageBean {
        /**
         * Flag-like fields here are Strings, so no set of allowed values is enforced. Tests must
         * compare text, and the value is null until set.
         */
        private String isNormal;

        public String getIsNormal() {
            return isNormal;
        }

        public void setIsNormal(String isNormal) {
            this.isNormal = isNormal;
        }

        /**
         * Kept as raw text like the other is* String fields; no conversion to boolean happens in
         * this class.
         */
        private String isChongB;//重复上报

        public String getIsChongB() {
            return isChongB;
        }

        public void setIsChongB(String isChongB) {
            this.isChongB = isChongB;
        }

        private String shiJLY;

        public String getShiJLY() {
            return shiJLY;
        }

        public void setShiJLY(String shiJLY) {
            this.shiJLY = shiJLY;
        }

        /**
         * Nothing here ties this text to shiJLXId; setting one leaves the other unchanged.
         */
        private String shiJLX;

        public String getShiJLX() {
            return shiJLX;
        }

        public void setShiJLX(String shiJLX) {
            this.shiJLX = shiJLX;
        }

        /**
         * Time values are stored as plain Strings with no parsing, so their format is whatever the
         * setter received. Compare or sort them only after parsing.
         */
        private String chuangJShJ;//创建时间

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }

        private String lastOprateTime;//最后更新时间

        public String getLastOprateTime() {
            return lastOprateTime;
        }

        public void setLastOprateTime(String lastOprateTime) {
            this.lastOprateTime = lastOprateTime;
        }
        private String shiFGZh;

        public String getShiFGZh() {
            return shiFGZh;
        }

        public void setShiFGZh(String shiFGZh) {
            this.shiFGZh = shiFGZh;
        }

        /**
         * Independent of shiJLX: a record can carry an id and a type text that disagree, because
         * no code links them.
         */
        private String shiJLXId;//事件类型id
        public String getShiJLXId() {
            return shiJLXId;
        }

        public void setShiJLXId(String shiJLXId) {
            this.shiJLXId = shiJLXId;
        }
        /**
         * Unrelated in code to the shix field further down; each has its own accessors and neither
         * updates the other.
         */
        private String shixText;

        public String getShixText() {
            return shixText;
        }

        public void setShixText(String shixText) {
            this.shixText = shixText;
        }

        private String lianXRName;//联系人名称
        /**
         * As an int, this defaults to 0 until setZhuangTCode is called, so a stored 0 cannot be
         * told apart from a value that was never set.
         */
        private int zhuangTCode;//状态code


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
        private String shouLZhX;

        public String getShouLZhX() {
            return shouLZhX;
        }

        public void setShouLZhX(String shouLZhX) {
            this.shouLZhX = shouLZhX;
        }
        private String isCuiB;//催办

        public String getIsCuiB() {
            return isCuiB;
        }

        public void setIsCuiB(String isCuiB) {
            this.isCuiB = isCuiB;
        }

        /**
         * The code and the jinJChD text below are stored separately, and no method keeps them in
         * step.
         */
        private String jinJChDCode;//紧急程度

        public String getJinJChDCode() {
            return jinJChDCode;
        }

        public void setJinJChDCode(String jinJChDCode) {
            this.jinJChDCode = jinJChDCode;
        }

        private String jinJChD;

        public String getJinJChD() {
            return jinJChD;
        }

        public void setJinJChD(String jinJChD) {
            this.jinJChD = jinJChD;
        }

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String isHandle;//是否受理

        public String getIsHandle() {
            return isHandle;
        }

        public void setIsHandle(String isHandle) {
            this.isHandle = isHandle;
        }

        private String lianXRPhone;

        public String getLianXRPhone() {
            return lianXRPhone;
        }

        public void setLianXRPhone(String lianXRPhone) {
            this.lianXRPhone = lianXRPhone;
        }

        /**
         * Coordinates are Strings, so they must be parsed before any math. Parsing null or
         * non-numeric text throws.
         */
        private String lat;//lat

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        private String wangG;

        public String getWangG() {
            return wangG;
        }

        public void setWangG(String wangG) {
            this.wangG = wangG;
        }

        private String shiJMSh;

        public String getShiJMSh() {
            return shiJMSh;
        }

        public void setShiJMSh(String shiJMSh) {
            this.shiJMSh = shiJMSh;
        }

        private String lng;//lng

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        private String deptId;
        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }
        private String shiFZhD;
        public String getShiFZhD() {
            return shiFZhD;
        }

        public void setShiFZhD(String shiFZhD) {
            this.shiFZhD = shiFZhD;
        }

        /**
         * The nested tag object and the separate biaoQId string are not kept in step; biaoQId may
         * differ from biaoQ.getId(), and biaoQ may be null while biaoQId is set.
         */
        private BiaoQMyMessageBean biaoQ;

        public BiaoQMyMessageBean getBiaoQ() {
            return biaoQ;
        }

        public void setBiaoQ(BiaoQMyMessageBean biaoQ) {
            this.biaoQ = biaoQ;
        }

        /**
         * Unlike the other is* fields this is an int, so it reads 0 until set rather than null.
         */
        private int isNew;

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        private String biaoQId;

        public String getBiaoQId() {
            return biaoQId;
        }

        public void setBiaoQId(String biaoQId) {
            this.biaoQId = biaoQId;
        }

        private String shix;

        public String getShix() {
            return shix;
        }

        public void setShix(String shix) {
            this.shix = shix;
        }

        private String yuQ;

        public String getYuQ() {
            return yuQ;
        }

        public void setYuQ(String yuQ) {
            this.yuQ = yuQ;
        }

        private String shangBRBSh;

        public String getShangBRBSh() {
            return shangBRBSh;
        }

        public void setShangBRBSh(String shangBRBSh) {
            this.shangBRBSh = shangBRBSh;
        }

        /**
         * These accessors sit above the liuBBH declaration, which Java allows because fields are
         * in scope across the whole class body.
         */
        public String getLiuBBH() {
            return liuBBH;
        }

        public void setLiuBBH(String liuBBH) {
            this.liuBBH = liuBBH;
        }

        private String liuBBH;

        private String shiFWZhMSh;

        public String getShiFWZhMSh() {
            return shiFWZhMSh;
        }

        public void setShiFWZhMSh(String shiFWZhMSh) {
            this.shiFWZhMSh = shiFWZhMSh;
        }

        private String isDuB;//是否督办

        public String getIsDuB() {
            return isDuB;
        }

        public void setIsDuB(String isDuB) {
            this.isDuB = isDuB;
        }

        private String parentLX;//父类型

        public String getParentLX() {
            return parentLX;
        }

        public void setParentLX(String parentLX) {
            this.parentLX = parentLX;
        }

        private String shiJZhT;//标题

        public String getShiJZhT() {
            return shiJZhT;
        }

        public void setShiJZhT(String shiJZhT) {
            this.shiJZhT = shiJZhT;
        }

        /**
         * Typed attachment list, stored and returned by reference, so callers' edits show up in
         * the bean.
         */
        private List<ShangBTPMyMessageBean> shangBTP;//上报图片

        public List<ShangBTPMyMessageBean> getShangBTP() {
            return shangBTP;
        }

        public void setShangBTP(List<ShangBTPMyMessageBean> shangBTP) {
            this.shangBTP = shangBTP;
        }

        /**
         * Element type is unknown, so reading items needs a cast or instanceof check, and List<?>
         * accepts no add except null.
         */
        private List<?> jieGTP;//结果图片

        public List<?> getJieGTP() {
            return jieGTP;
        }

        public void setJieGTP(List<?> jieGTP) {
            this.jieGTP = jieGTP;
        }

        /**
         * One attachment entry. Every field, including size and uploadTime, is a String, so
         * arithmetic on size or time ordering needs parsing first.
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
         * Tag entry. paiX is a String, so ordering by it as text puts "10" before "9"; numeric
         * ordering needs parsing.
         */
        public static class BiaoQMyMessageBean {

            private String paiX;
            private String name;
            private String icon;
            private String moRen;
            private String id;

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

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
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
    }
}
