/*
 * Holds one page of records from a paged list: total, pageSize and page describe the page, and
 * data carries the records as DataBean objects. Each DataBean stores strings and ints, and two
 * methods derive values from them: isSupervise reads isDuB, and getReviewStatusIcon maps
 * zhuangTCode to a mipmap resource id. Each record keeps two separate attachment lists of
 * ShangBTPBean, shBTP and shangBTP. No method checks values or copies lists, so getters return the
 * same list objects the setters received.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.bean;

import com.zalvavan.zongzhi.R;

import java.util.List;

public class DaiBanBeans {

    private int total;
    private int pageSize;
    private int page;
    /**
     * Stays null until setData is called, so code that iterates getData needs a null check.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record in the page. zhuangTCode and isNew are ints and read 0 when never set, while
     * every string and list field reads null.
     */
    public static class DataBean {

        private String shiJEJLXP;
        private String shiJEJLX;
        private String parentLX;
        private String shiJEJLXId;
        /**
         * Drives getReviewStatusIcon, which lists the bands it falls into.
         */
        private int zhuangTCode;
        private String shiJLX;
        private String shiJLXId;
        private String shiFWZhMSh;
        private String jinJChD;
        private String id;
        private String lastOprateTime;
        private String lianXRName;
        private String chuangJShJ;
        private String lianXRPhone;
        private String shiJZhT;
        private String shiJMSh;
        /**
         * Kept as a String here and compared with the literal "0" in isSupervise, while
         * DaiBanInfoBean declares a field of the same name as an int.
         */
        private String isDuB;
        private String isCuiB;
        private String xunchzht;
        private List<ShangBTPBean> shBTP;
        private String shangBRName;
        private int isNew;
        /**
         * Has the same element type as shBTP, but the two lists are stored and returned separately
         * and this class never merges them.
         */
        private List<ShangBTPBean> shangBTP;

        /**
         * True for any isDuB other than the exact string "0": "1" gives true and "0" gives false.
         * A null isDuB also gives true, and cannot throw, because equals is called on the literal
         * and not on the field.
         */
        public boolean isSupervise() {
            return !"0".equals(isDuB);
        }

        public String getIsDuB() {
            return isDuB;
        }

        public void setIsDuB(String isDuB) {
            this.isDuB = isDuB;
        }

        public String getIsCuiB() {
            return isCuiB;
        }

        public void setIsCuiB(String isCuiB) {
            this.isCuiB = isCuiB;
        }

        public String getXunchzht() {
            return xunchzht;
        }

        public void setXunchzht(String xunchzht) {
            this.xunchzht = xunchzht;
        }

        public List<ShangBTPBean> getShBTP() {
            return shBTP;
        }

        public void setShBTP(List<ShangBTPBean> shBTP) {
            this.shBTP = shBTP;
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

        public String getParentLX() {
            return parentLX;
        }

        public void setParentLX(String parentLX) {
            this.parentLX = parentLX;
        }


        public int getZhuangTCode() {
            return zhuangTCode;
        }

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public void setZhuangTCode(int zhuangTCode) {
            this.zhuangTCode = zhuangTCode;
        }

        public String getShiJMSh() {
            return shiJMSh;
        }

        public void setShiJMSh(String shiJMSh) {
            this.shiJMSh = shiJMSh;
        }


        public String getShiJLX() {
            return shiJLX;
        }

        public void setShiJLX(String shiJLX) {
            this.shiJLX = shiJLX;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }


        public String getShangBRName() {
            return shangBRName;
        }

        public void setShangBRName(String shangBRName) {
            this.shangBRName = shangBRName;
        }

        public String getLastOprateTime() {
            return lastOprateTime;
        }

        public void setLastOprateTime(String lastOprateTime) {
            this.lastOprateTime = lastOprateTime;
        }

        public String getLianXRName() {
            return lianXRName;
        }

        public void setLianXRName(String lianXRName) {
            this.lianXRName = lianXRName;
        }

        public String getJinJChD() {
            return jinJChD;
        }

        public void setJinJChD(String jinJChD) {
            this.jinJChD = jinJChD;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShiFWZhMSh() {
            return shiFWZhMSh;
        }

        public void setShiFWZhMSh(String shiFWZhMSh) {
            this.shiFWZhMSh = shiFWZhMSh;
        }

        public String getLianXRPhone() {
            return lianXRPhone;
        }

        public void setLianXRPhone(String lianXRPhone) {
            this.lianXRPhone = lianXRPhone;
        }

        public String getShiJZhT() {
            return shiJZhT;
        }

        public void setShiJZhT(String shiJZhT) {
            this.shiJZhT = shiJZhT;
        }

        public List<ShangBTPBean> getShangBTP() {
            return shangBTP;
        }

        public void setShangBTP(List<ShangBTPBean> shangBTP) {
            this.shangBTP = shangBTP;
        }

        /**
         * Returns a mipmap id chosen by the range that zhuangTCode falls in, tested top to bottom
         * so the first match wins. Below 10, including 0 and negatives, gives inspect_unprocessed,
         * 10 to 19 gives inspect_processing2, 20 to 29 gives inspect_processed, exactly 31 gives
         * inspect_settled and above 31 gives inspect_invalid. For example, 15 fails the first test
         * and passes the second, so it returns inspect_processing2.
         */
        public int getReviewStatusIcon() {
            // Starts at 0 and is returned unchanged when no branch matches, which happens only for
            // zhuangTCode 30.
            int result = 0;

            if (zhuangTCode < 10) {
                result = R.mipmap.inspect_unprocessed;
            } else if (zhuangTCode < 20) {
                result = R.mipmap.inspect_processing2;
            } else if (zhuangTCode < 30) {
                result = R.mipmap.inspect_processed;
            } else if (zhuangTCode == 31) {
                result = R.mipmap.inspect_settled;
            } else if (zhuangTCode > 31) {
                result = R.mipmap.inspect_invalid;
            }

            return result;
        }

        public String getShiJLXId() {
            return shiJLXId;
        }

        public void setShiJLXId(String shiJLXId) {
            this.shiJLXId = shiJLXId;
        }
        /**
         * One attachment, held as seven strings. size and uploadTime are text, so any numeric or
         * time use needs parsing by the caller. Because the class is static, it can be created
         * without a DataBean instance.
         */
        public static class ShangBTPBean {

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
    }
}
