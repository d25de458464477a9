/*
 * Holds one paged response as Gson fills it from JSON: the outer object carries three int counters
 * and a list of DataBean records, and each record nests its own SuoShDZZhBean, RenKVBean, XueWBean
 * and AttchListBean objects. Field names double as JSON keys, except that @SerializedName maps the
 * key shenHZhT to reviewStatus and the key wuXYY to invalidReason. Nearly every member is a plain
 * getter or setter with no checks. The only logic is in DataBean, where isEditable and
 * getReviewStatus both treat a null or empty review status as "0". Object and list fields are null
 * when the JSON omits them, while int fields stay 0.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.dangyuan.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level wrapper: Gson binds total, pageSize and page by their own names and stores the records
 * in data. Nothing here checks that the size of data agrees with pageSize or that page lies within
 * any range.
 */
public class PartyMemberBean {


    /**
     * Read as the int under the JSON key "total". It stays 0 when the key is absent, so a missing
     * value cannot be told apart from a real zero; the same holds for pageSize and page.
     */
    private int total;
    private int pageSize;
    private int page;
    /**
     * Null, not an empty list, when the response has no "data" key, so code that loops over
     * getData() has to check for null first.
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

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through it
     * changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as given, including null; later changes to that list show
     * through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {


        private String shiFJGQLDY;
        private SuoShDZZhBean suoShDZZh;
        private String xiuGShJ;
        /**
         * Several fields come in pairs, such as shiFYXDY and shiFYXDYStr. Each half is its own
         * JSON key, and the bean never derives one from the other, so setting one leaves its
         * partner unchanged.
         */
        private String shiFYXDYStr;
        private String canJZZhShHQK;
        private String id;
        private String shiFZCStr;
        private String ruDRQ;
        private String shiFZC;
        private String shenHZhTStr;
        private String shiFChGChJ;
        /**
         * The only int in DataBean. A missing key leaves it 0, and the JSON value must be a number
         * for Gson to bind it.
         */
        private int yueJNDF;
        private String shiFYXDY;
        private String shiFJGQLDYStr;
        private RenKVBean renKV;
        private String chuangJRName;
        private String jiangChQK;
        private XueWBean xueW;
        private String chuangJR;
        private String dangNZhW;
        private String chuangJShJ;
        private String danWZhWHZhY;
        /**
         * Gson fills this from the key shenHZhT, not from reviewStatus. isEditable reads the raw
         * value, which may be null, while getReviewStatus replaces null or empty with "0".
         */
        @SerializedName("shenHZhT")
        private String reviewStatus;

        /**
         * Bound to the key wuXYY and returned exactly as stored, possibly null or empty.
         */
        @SerializedName("wuXYY")
        private String invalidReason;

        private String beiZh;
        private String xiuGR;
        private String shiFChGChJStr;
        /**
         * Null when the record has no attchList key. getAttchList hands back this same list
         * object.
         */
        private List<AttchListBean> attchList;


        // Editable only while the review status is empty or "0".
        public boolean isEditable() {
            // TextUtils.isEmpty is true for both null and "", so a record that arrived without
            // shenHZhT counts as editable.
            if (TextUtils.isEmpty(reviewStatus)) {
                return true;
            }

            // TextUtils.equals tolerates null on either side. For example "0" gives true, while
            // "1", "00" or " 0" with a space all give false, because no trimming or numeric
            // parsing is done.
            return TextUtils.equals("0", reviewStatus);
        }

        public String getShenHZhTStr() {
            return shenHZhTStr;
        }

        public void setShenHZhTStr(String shenHZhTStr) {
            this.shenHZhTStr = shenHZhTStr;
        }

        public String getBeiZh() {
            return beiZh;
        }

        public void setBeiZh(String beiZh) {
            this.beiZh = beiZh;
        }

        public String getXiuGR() {
            return xiuGR;
        }

        public void setXiuGR(String xiuGR) {
            this.xiuGR = xiuGR;
        }

        public String getShiFChGChJStr() {
            return shiFChGChJStr;
        }

        public void setShiFChGChJStr(String shiFChGChJStr) {
            this.shiFChGChJStr = shiFChGChJStr;
        }

        public String getDangNZhW() {
            return dangNZhW;
        }

        public void setDangNZhW(String dangNZhW) {
            this.dangNZhW = dangNZhW;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }

        public String getDanWZhWHZhY() {
            return danWZhWHZhY;
        }

        public void setDanWZhWHZhY(String danWZhWHZhY) {
            this.danWZhWHZhY = danWZhWHZhY;
        }

        public String getShiFJGQLDY() {
            return shiFJGQLDY;
        }

        public void setShiFJGQLDY(String shiFJGQLDY) {
            this.shiFJGQLDY = shiFJGQLDY;
        }

        public SuoShDZZhBean getSuoShDZZh() {
            return suoShDZZh;
        }

        public void setSuoShDZZh(SuoShDZZhBean suoShDZZh) {
            this.suoShDZZh = suoShDZZh;
        }

        public String getXiuGShJ() {
            return xiuGShJ;
        }

        public void setXiuGShJ(String xiuGShJ) {
            this.xiuGShJ = xiuGShJ;
        }

        public String getShiFYXDYStr() {
            return shiFYXDYStr;
        }

        public void setShiFYXDYStr(String shiFYXDYStr) {
            this.shiFYXDYStr = shiFYXDYStr;
        }

        public String getCanJZZhShHQK() {
            return canJZZhShHQK;
        }

        public void setCanJZZhShHQK(String canJZZhShHQK) {
            this.canJZZhShHQK = canJZZhShHQK;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShiFZCStr() {
            return shiFZCStr;
        }

        public void setShiFZCStr(String shiFZCStr) {
            this.shiFZCStr = shiFZCStr;
        }

        public String getRuDRQ() {
            return ruDRQ;
        }

        public void setRuDRQ(String ruDRQ) {
            this.ruDRQ = ruDRQ;
        }

        public String getShiFZC() {
            return shiFZC;
        }

        public void setShiFZC(String shiFZC) {
            this.shiFZC = shiFZC;
        }

        public String getShiFChGChJ() {
            return shiFChGChJ;
        }

        public void setShiFChGChJ(String shiFChGChJ) {
            this.shiFChGChJ = shiFChGChJ;
        }

        public int getYueJNDF() {
            return yueJNDF;
        }

        public void setYueJNDF(int yueJNDF) {
            this.yueJNDF = yueJNDF;
        }

        public String getShiFYXDY() {
            return shiFYXDY;
        }

        public void setShiFYXDY(String shiFYXDY) {
            this.shiFYXDY = shiFYXDY;
        }

        public String getShiFJGQLDYStr() {
            return shiFJGQLDYStr;
        }

        public void setShiFJGQLDYStr(String shiFJGQLDYStr) {
            this.shiFJGQLDYStr = shiFJGQLDYStr;
        }

        public RenKVBean getRenKV() {
            return renKV;
        }

        public void setRenKV(RenKVBean renKV) {
            this.renKV = renKV;
        }

        public String getChuangJRName() {
            return chuangJRName;
        }

        public void setChuangJRName(String chuangJRName) {
            this.chuangJRName = chuangJRName;
        }

        public String getJiangChQK() {
            return jiangChQK;
        }

        public void setJiangChQK(String jiangChQK) {
            this.jiangChQK = jiangChQK;
        }

        public XueWBean getXueW() {
            return xueW;
        }

        public void setXueW(XueWBean xueW) {
            this.xueW = xueW;
        }

        public String getChuangJR() {
            return chuangJR;
        }

        public void setChuangJR(String chuangJR) {
            this.chuangJR = chuangJR;
        }

        /**
         * Returns the live list, which may be null; changes made through it are kept in this
         * record.
         */
        public List<AttchListBean> getAttchList() {
            return attchList;
        }

        public void setAttchList(List<AttchListBean> attchList) {
            this.attchList = attchList;
        }

        /**
         * Never returns null or empty: null or "" comes back as "0", and any other value comes
         * back unchanged. For example null yields "0" and "2" yields "2". This keeps isEditable()
         * equal to "0".equals(getReviewStatus()) for every input.
         */
        public String getReviewStatus() {
            if (TextUtils.isEmpty(reviewStatus)) {
                return "0";
            }
            return reviewStatus;
        }

        /**
         * Stores the value as given. Passing null or "" makes getReviewStatus report "0" and
         * isEditable report true afterwards.
         */
        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        /**
         * No default is applied here, unlike getReviewStatus, so callers may receive null.
         */
        public String getInvalidReason() {
            return invalidReason;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }

        /**
         * Nested object under the record's suoShDZZh key. It holds three small coded objects and a
         * SysClimeBean, each of which is null when its key is absent.
         */
        public static class SuoShDZZhBean {

            private String xiuGR;
            /**
             * The capitalised field name means Gson expects the key ShuDGX with a capital S. The
             * getter and setter keep that case, so lower-casing the field would stop it binding.
             */
            private String ShuDGX;
            private XuanJFShBean xuanJFSh;
            private String chuangJShJ;
            private DangZZhLXBean dangZZhLX;
            private DangZZhXZhBean dangZZhXZh;
            /**
             * An int, so it stays 0 when the key is missing and needs a JSON number to parse.
             */
            private int benJLDBZJC;
            private SysClimeBean sysClime;
            private String xiuGShJ;
            private String dangZZhMCh;
            private String id;
            /**
             * Stored as a plain string. No SuoShDZZhBean or other object is looked up from it
             * here.
             */
            private String shangJDZZhid;
            private String chuangJR;

            public DangZZhLXBean getDangZZhLX() {
                return dangZZhLX;
            }

            public void setDangZZhLX(DangZZhLXBean dangZZhLX) {
                this.dangZZhLX = dangZZhLX;
            }

            public String getXiuGR() {
                return xiuGR;
            }

            public void setXiuGR(String xiuGR) {
                this.xiuGR = xiuGR;
            }

            public String getShuDGX() {
                return ShuDGX;
            }

            public void setShuDGX(String ShuDGX) {
                this.ShuDGX = ShuDGX;
            }

            public XuanJFShBean getXuanJFSh() {
                return xuanJFSh;
            }

            public void setXuanJFSh(XuanJFShBean xuanJFSh) {
                this.xuanJFSh = xuanJFSh;
            }

            public String getChuangJShJ() {
                return chuangJShJ;
            }

            public void setChuangJShJ(String chuangJShJ) {
                this.chuangJShJ = chuangJShJ;
            }

            public DangZZhXZhBean getDangZZhXZh() {
                return dangZZhXZh;
            }

            public void setDangZZhXZh(DangZZhXZhBean dangZZhXZh) {
                this.dangZZhXZh = dangZZhXZh;
            }

            public int getBenJLDBZJC() {
                return benJLDBZJC;
            }

            public void setBenJLDBZJC(int benJLDBZJC) {
                this.benJLDBZJC = benJLDBZJC;
            }

            public SysClimeBean getSysClime() {
                return sysClime;
            }

            public void setSysClime(SysClimeBean sysClime) {
                this.sysClime = sysClime;
            }

            public String getXiuGShJ() {
                return xiuGShJ;
            }

            public void setXiuGShJ(String xiuGShJ) {
                this.xiuGShJ = xiuGShJ;
            }

            public String getDangZZhMCh() {
                return dangZZhMCh;
            }

            public void setDangZZhMCh(String dangZZhMCh) {
                this.dangZZhMCh = dangZZhMCh;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShangJDZZhid() {
                return shangJDZZhid;
            }

            public void setShangJDZZhid(String shangJDZZhid) {
                this.shangJDZZhid = shangJDZZhid;
            }

            public String getChuangJR() {
                return chuangJR;
            }

            public void setChuangJR(String chuangJR) {
                this.chuangJR = chuangJR;
            }

            /**
             * Nested under sysClime. Every field is a string except isTongB, and values are kept
             * as sent, with no check that the codes agree with one another.
             */
            public static class SysClimeBean {

                private String climename;
                private String climecode;
                private String xiang;
                private String parentcode;
                private String xian;
                private String sheng;
                private String shengshxxc;
                private String xianxc;
                private String shi;
                /**
                 * An int despite the is prefix, so Gson needs a JSON number here. A JSON true or
                 * false in this position would fail to parse into an int.
                 */
                private int isTongB;
                private String climeid;
                private String cun;
                private String sheQLX;

                public String getClimename() {
                    return climename;
                }

                public void setClimename(String climename) {
                    this.climename = climename;
                }

                public String getXiang() {
                    return xiang;
                }

                public void setXiang(String xiang) {
                    this.xiang = xiang;
                }

                public String getParentcode() {
                    return parentcode;
                }

                public void setParentcode(String parentcode) {
                    this.parentcode = parentcode;
                }

                public String getXian() {
                    return xian;
                }

                public void setXian(String xian) {
                    this.xian = xian;
                }

                public String getClimecode() {
                    return climecode;
                }

                public void setClimecode(String climecode) {
                    this.climecode = climecode;
                }

                public String getSheQLX() {
                    return sheQLX;
                }

                public void setSheQLX(String sheQLX) {
                    this.sheQLX = sheQLX;
                }

                public String getSheng() {
                    return sheng;
                }

                public void setSheng(String sheng) {
                    this.sheng = sheng;
                }

                public String getShengshxxc() {
                    return shengshxxc;
                }

                public void setShengshxxc(String shengshxxc) {
                    this.shengshxxc = shengshxxc;
                }

                public String getXianxc() {
                    return xianxc;
                }

                public void setXianxc(String xianxc) {
                    this.xianxc = xianxc;
                }

                public String getShi() {
                    return shi;
                }

                public void setShi(String shi) {
                    this.shi = shi;
                }

                /**
                 * Returns 0 when the key was missing from the response.
                 */
                public int getIsTongB() {
                    return isTongB;
                }

                public void setIsTongB(int isTongB) {
                    this.isTongB = isTongB;
                }

                public String getClimeid() {
                    return climeid;
                }

                public void setClimeid(String climeid) {
                    this.climeid = climeid;
                }

                public String getCun() {
                    return cun;
                }

                public void setCun(String cun) {
                    this.cun = cun;
                }
            }

            /**
             * Coded entry holding a string code, a string field named like the class, an int
             * orderby and an int id. XuanJFShBean and DangZZhLXBean have the same shape but are
             * distinct types.
             */
            public static class DangZZhXZhBean {

                private String code;
                private String dangZZhXZh;
                /**
                 * Lower-case orderby here, unlike orderBy in XueWBean, so the two classes read
                 * different JSON keys.
                 */
                private int orderby;
                /**
                 * An int id here, whereas the ids of DataBean and SuoShDZZhBean are strings.
                 */
                private int id;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public int getOrderby() {
                    return orderby;
                }

                public void setOrderby(int orderby) {
                    this.orderby = orderby;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getDangZZhXZh() {
                    return dangZZhXZh;
                }

                public void setDangZZhXZh(String dangZZhXZh) {
                    this.dangZZhXZh = dangZZhXZh;
                }
            }

            /**
             * Same four-field shape as DangZZhXZhBean, bound under the xuanJFSh key of
             * SuoShDZZhBean.
             */
            public static class XuanJFShBean {

                private String code;
                private String xuanJFSh;
                private int orderby;
                private int id;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getXuanJFSh() {
                    return xuanJFSh;
                }

                public void setXuanJFSh(String xuanJFSh) {
                    this.xuanJFSh = xuanJFSh;
                }

                public int getOrderby() {
                    return orderby;
                }

                public void setOrderby(int orderby) {
                    this.orderby = orderby;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }

            /**
             * Same shape again, bound under the dangZZhLX key; all int fields default to 0 when
             * absent.
             */
            public static class DangZZhLXBean {

                private String dangZZhLX;
                private String code;
                private int orderby;
                private int id;

                public String getDangZZhLX() {
                    return dangZZhLX;
                }

                public void setDangZZhLX(String dangZZhLX) {
                    this.dangZZhLX = dangZZhLX;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public int getOrderby() {
                    return orderby;
                }

                public void setOrderby(int orderby) {
                    this.orderby = orderby;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }

        /**
         * Nested under renKV. Both shenfzhh and chushrq have a Str partner read from a separate
         * key, and no conversion is made between the two forms.
         */
        public static class RenKVBean {

            private String cengym;
            private String chushrqStr;
            private String chushrq;
            private String xingb;
            private String id;
            private String xingm;
            private String shenfzhh;
            private String xingbcode;
            private String shenfzhhStr;

            public String getChushrqStr() {
                return chushrqStr;
            }

            public void setChushrqStr(String chushrqStr) {
                this.chushrqStr = chushrqStr;
            }

            public String getChushrq() {
                return chushrq;
            }

            public void setChushrq(String chushrq) {
                this.chushrq = chushrq;
            }

            public String getXingb() {
                return xingb;
            }

            public void setXingb(String xingb) {
                this.xingb = xingb;
            }

            public String getShenfzhh() {
                return shenfzhh;
            }

            public void setShenfzhh(String shenfzhh) {
                this.shenfzhh = shenfzhh;
            }

            public String getXingbcode() {
                return xingbcode;
            }

            public void setXingbcode(String xingbcode) {
                this.xingbcode = xingbcode;
            }

            public String getShenfzhhStr() {
                return shenfzhhStr;
            }

            public void setShenfzhhStr(String shenfzhhStr) {
                this.shenfzhhStr = shenfzhhStr;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returned as stored; the class applies no defaults, so any field may be null.
             */
            public String getCengym() {
                return cengym;
            }

            public void setCengym(String cengym) {
                this.cengym = cengym;
            }


            public String getXingm() {
                return xingm;
            }

            public void setXingm(String xingm) {
                this.xingm = xingm;
            }


        }

        /**
         * Has the same four fields as PartyMemberDicsBean.XuewBean, but it is a separate type, so
         * moving a value between them means copying each field.
         */
        public static class XueWBean {

            private int orderBy;
            private String code;
            private String xueW;
            private int id;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getXueW() {
                return xueW;
            }

            public void setXueW(String xueW) {
                this.xueW = xueW;
            }

            public int getOrderBy() {
                return orderBy;
            }

            public void setOrderBy(int orderBy) {
                this.orderBy = orderBy;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Every attribute is kept as a string, including size and uploadTime, so any numeric or
         * date handling must parse it first.
         */
        public static class AttchListBean {

            private String fileName;

            private String attachType;

            /**
             * A string rather than a number; nothing here checks its format.
             */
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

            /**
             * The attachment id is a string, unlike the int ids of the coded classes above.
             */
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
