/*
 * Holds one page of records read from JSON through Gson, whose @SerializedName annotation it uses:
 * SoldierBean carries three int paging values and a list of DataBean records, and each DataBean
 * carries many plain strings plus small nested beans for grouped values. Data goes into the
 * objects when the JSON is parsed and comes back out through the getters. The beans share no state
 * and need no call order. The only logic is in DataBean, where a missing or empty review status
 * counts as "0", both when deciding whether a record is editable and when reporting the status.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.junren.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level result object. Under Gson's default naming each field is filled from the JSON key
 * spelled the same way. Gson reads fields, not getters, so renaming a field changes which key it
 * reads, and renaming a getter does not.
 */
public class SoldierBean {

    /**
     * The three paging ints are 0 when their keys are absent. Nothing here checks them against
     * each other or against the size of data, so a page of 3 records with pageSize 10 and total 0
     * is accepted as it is.
     */
    private int total;
    private int pageSize;
    private int page;
    /**
     * Never initialised here, so it stays null when the response has no data key or sends null.
     * Callers of getData must handle null as well as an empty list.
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
     * Returns the stored list itself, so any change a caller makes to it shows up in every later
     * getData call on this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference; passing null puts the field back into its unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the page. Most values stay as the raw JSON strings, with no parsing or
     * checking here, and grouped values are nested beans. Only the review status, bound to a
     * differently named key, has any logic.
     */
    public static class DataBean {

        /**
         * Each String field gets the JSON value unchanged, and a key missing from the record
         * leaves its field null. So any of these getters can return null.
         */
        private String chuangJR;
        private String canJRLXBT;
        private String jiaoYPXQK;
        private String zhuFQKId;
        private String youXQStart;
        private String ruWShJ;
        /**
         * Each nested-bean field is null unless the record holds an object under that key. A
         * chained call such as getZhengZhMM().getCode() therefore needs a null check on the outer
         * getter first.
         */
        private ZhengZhMMBean zhengZhMM;
        /**
         * shouJHStr and shouJH, like chuangJRStr and chuangJR, are separate fields with separate
         * setters. No code here derives one from the other, so setting one leaves the other as it
         * was.
         */
        private String shouJHStr;
        /**
         * zhuFQKName and zhuFQKPMSh are plain strings kept beside zhuFQKId rather than inside a
         * nested bean, so nothing here keeps them in step with that id when one of them changes.
         */
        private String zhuFQKName;
        private String zhuFQKPMSh;
        private WenHChDBean wenHChD;
        private String qianFJG;
        private String anZhRQ;
        private LiGShJQKBean liGShJQK;
        private RuWShHKXZhBean ruWShHKXZh;
        private String shenFZhH;
        private String xingM;
        private String youXQEnd;
        private MinZBean minZ;
        private HunYZhKBean hunYZhK;
        private String shiFShQXGGRP;
        private String chuShRQ;
        private String tuiYShJ;
        private String guDDH;
        private GeRNShRBean geRNShR;
        private String guoJFXBZhQK;
        private String cengYM;
        private String xianGZDW;
        private String chuangJShJ;
        private SheHJZhZhKBean sheHJZhZhK;
        private TuiYAZhFShBean tuiYAZhFSh;
        private HuKXZhBean huKXZh;
        private String xuanGGRPShJ;
        private String chuangJRStr;
        private String yuanBDDH;
        private XingBBean xingB;
        private String shouJH;
        private HuJDBean huJD;
        private String tuiYZhJH;
        private String xiuGShJ;
        private AnZhDBean anZhD;
        private YiLBXBean yiLBX;
        private String shenQXGGRPShJ;
        private String anZhDWMCh;
        private String xiuGR;
        private String xianZhZh;
        private YangLBXBean yangLBX;
        /**
         * The record id is a String, unlike the int id inside several nested beans. Gson stores a
         * numeric JSON value here as its text.
         */
        private String id;
        private AnZhDWXZhBean anZhDWXZh;
        private String zhuFGJJ;
        private XianDWXZhBean xianDWXZh;
        private YuanXJBean yuanXJ;
        private XianJYZhTBean xianJYZhT;

        /**
         * These accessors only read or store the field, with no defaulting and no copying. The
         * review-status getter further down is the only one that substitutes a value.
         */
        public GeRNShRBean getGeRNShR() {
            return geRNShR;
        }

        public void setGeRNShR(GeRNShRBean geRNShR) {
            this.geRNShR = geRNShR;
        }

        public String getZhuFQKName() {
            return zhuFQKName;
        }

        public void setZhuFQKName(String zhuFQKName) {
            this.zhuFQKName = zhuFQKName;
        }

        public String getZhuFQKPMSh() {
            return zhuFQKPMSh;
        }

        public void setZhuFQKPMSh(String zhuFQKPMSh) {
            this.zhuFQKPMSh = zhuFQKPMSh;
        }

        public HuKXZhBean getHuKXZh() {
            return huKXZh;
        }

        public void setHuKXZh(HuKXZhBean huKXZh) {
            this.huKXZh = huKXZh;
        }

        public String getAnZhRQ() {
            return anZhRQ;
        }

        public void setAnZhRQ(String anZhRQ) {
            this.anZhRQ = anZhRQ;
        }

        public String getYouXQEnd() {
            return youXQEnd;
        }

        public void setYouXQEnd(String youXQEnd) {
            this.youXQEnd = youXQEnd;
        }

        public String getZhuFGJJ() {
            return zhuFGJJ;
        }

        public void setZhuFGJJ(String zhuFGJJ) {
            this.zhuFGJJ = zhuFGJJ;
        }

        public String getZhuFQKId() {
            return zhuFQKId;
        }

        public void setZhuFQKId(String zhuFQKId) {
            this.zhuFQKId = zhuFQKId;
        }

        public String getJiaoYPXQK() {
            return jiaoYPXQK;
        }

        public void setJiaoYPXQK(String jiaoYPXQK) {
            this.jiaoYPXQK = jiaoYPXQK;
        }

        public String getGuoJFXBZhQK() {
            return guoJFXBZhQK;
        }

        public void setGuoJFXBZhQK(String guoJFXBZhQK) {
            this.guoJFXBZhQK = guoJFXBZhQK;
        }

        public String getXianGZDW() {
            return xianGZDW;
        }

        public void setXianGZDW(String xianGZDW) {
            this.xianGZDW = xianGZDW;
        }

        public String getChuangJRStr() {
            return chuangJRStr;
        }

        public void setChuangJRStr(String chuangJRStr) {
            this.chuangJRStr = chuangJRStr;
        }

        public String getShenQXGGRPShJ() {
            return shenQXGGRPShJ;
        }

        public void setShenQXGGRPShJ(String shenQXGGRPShJ) {
            this.shenQXGGRPShJ = shenQXGGRPShJ;
        }

        public String getYouXQStart() {
            return youXQStart;
        }

        public void setYouXQStart(String youXQStart) {
            this.youXQStart = youXQStart;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public TuiYAZhFShBean getTuiYAZhFSh() {
            return tuiYAZhFSh;
        }

        public void setTuiYAZhFSh(TuiYAZhFShBean tuiYAZhFSh) {
            this.tuiYAZhFSh = tuiYAZhFSh;
        }

        public String getShouJHStr() {
            return shouJHStr;
        }

        public void setShouJHStr(String shouJHStr) {
            this.shouJHStr = shouJHStr;
        }

        public HunYZhKBean getHunYZhK() {
            return hunYZhK;
        }

        public void setHunYZhK(HunYZhKBean hunYZhK) {
            this.hunYZhK = hunYZhK;
        }

        public String getRuWShJ() {
            return ruWShJ;
        }

        public void setRuWShJ(String ruWShJ) {
            this.ruWShJ = ruWShJ;
        }

        public String getTuiYZhJH() {
            return tuiYZhJH;
        }

        public void setTuiYZhJH(String tuiYZhJH) {
            this.tuiYZhJH = tuiYZhJH;
        }

        public AnZhDWXZhBean getAnZhDWXZh() {
            return anZhDWXZh;
        }

        public void setAnZhDWXZh(AnZhDWXZhBean anZhDWXZh) {
            this.anZhDWXZh = anZhDWXZh;
        }

        public ZhengZhMMBean getZhengZhMM() {
            return zhengZhMM;
        }

        public void setZhengZhMM(ZhengZhMMBean zhengZhMM) {
            this.zhengZhMM = zhengZhMM;
        }

        public HuJDBean getHuJD() {
            return huJD;
        }

        public void setHuJD(HuJDBean huJD) {
            this.huJD = huJD;
        }

        public String getAnZhDWMCh() {
            return anZhDWMCh;
        }

        public void setAnZhDWMCh(String anZhDWMCh) {
            this.anZhDWMCh = anZhDWMCh;
        }

        public String getChuShRQ() {
            return chuShRQ;
        }

        public void setChuShRQ(String chuShRQ) {
            this.chuShRQ = chuShRQ;
        }

        public String getChuangJR() {
            return chuangJR;
        }

        public void setChuangJR(String chuangJR) {
            this.chuangJR = chuangJR;
        }

        public RuWShHKXZhBean getRuWShHKXZh() {
            return ruWShHKXZh;
        }

        public void setRuWShHKXZh(RuWShHKXZhBean ruWShHKXZh) {
            this.ruWShHKXZh = ruWShHKXZh;
        }

        public String getXianZhZh() {
            return xianZhZh;
        }

        public void setXianZhZh(String xianZhZh) {
            this.xianZhZh = xianZhZh;
        }

        public String getXiuGR() {
            return xiuGR;
        }

        public void setXiuGR(String xiuGR) {
            this.xiuGR = xiuGR;
        }

        public String getShenFZhH() {
            return shenFZhH;
        }

        public void setShenFZhH(String shenFZhH) {
            this.shenFZhH = shenFZhH;
        }

        public String getQianFJG() {
            return qianFJG;
        }

        public void setQianFJG(String qianFJG) {
            this.qianFJG = qianFJG;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }

        public String getShiFShQXGGRP() {
            return shiFShQXGGRP;
        }

        public void setShiFShQXGGRP(String shiFShQXGGRP) {
            this.shiFShQXGGRP = shiFShQXGGRP;
        }

        public YiLBXBean getYiLBX() {
            return yiLBX;
        }

        public void setYiLBX(YiLBXBean yiLBX) {
            this.yiLBX = yiLBX;
        }

        public String getShouJH() {
            return shouJH;
        }

        public void setShouJH(String shouJH) {
            this.shouJH = shouJH;
        }

        public String getCanJRLXBT() {
            return canJRLXBT;
        }

        public void setCanJRLXBT(String canJRLXBT) {
            this.canJRLXBT = canJRLXBT;
        }

        public XingBBean getXingB() {
            return xingB;
        }

        public void setXingB(XingBBean xingB) {
            this.xingB = xingB;
        }

        public String getYuanBDDH() {
            return yuanBDDH;
        }

        public void setYuanBDDH(String yuanBDDH) {
            this.yuanBDDH = yuanBDDH;
        }

        public YangLBXBean getYangLBX() {
            return yangLBX;
        }

        public void setYangLBX(YangLBXBean yangLBX) {
            this.yangLBX = yangLBX;
        }

        public String getXiuGShJ() {
            return xiuGShJ;
        }

        public void setXiuGShJ(String xiuGShJ) {
            this.xiuGShJ = xiuGShJ;
        }

        public String getCengYM() {
            return cengYM;
        }

        public void setCengYM(String cengYM) {
            this.cengYM = cengYM;
        }

        public XianDWXZhBean getXianDWXZh() {
            return xianDWXZh;
        }

        public void setXianDWXZh(XianDWXZhBean xianDWXZh) {
            this.xianDWXZh = xianDWXZh;
        }

        public YuanXJBean getYuanXJ() {
            return yuanXJ;
        }

        public void setYuanXJ(YuanXJBean yuanXJ) {
            this.yuanXJ = yuanXJ;
        }

        public AnZhDBean getAnZhD() {
            return anZhD;
        }

        public void setAnZhD(AnZhDBean anZhD) {
            this.anZhD = anZhD;
        }

        public XianJYZhTBean getXianJYZhT() {
            return xianJYZhT;
        }

        public void setXianJYZhT(XianJYZhTBean xianJYZhT) {
            this.xianJYZhT = xianJYZhT;
        }

        public String getXingM() {
            return xingM;
        }

        public void setXingM(String xingM) {
            this.xingM = xingM;
        }

        public String getTuiYShJ() {
            return tuiYShJ;
        }

        public void setTuiYShJ(String tuiYShJ) {
            this.tuiYShJ = tuiYShJ;
        }

        public SheHJZhZhKBean getSheHJZhZhK() {
            return sheHJZhZhK;
        }

        public void setSheHJZhZhK(SheHJZhZhKBean sheHJZhZhK) {
            this.sheHJZhZhK = sheHJZhZhK;
        }

        public LiGShJQKBean getLiGShJQK() {
            return liGShJQK;
        }

        public void setLiGShJQK(LiGShJQKBean liGShJQK) {
            this.liGShJQK = liGShJQK;
        }

        public String getXuanGGRPShJ() {
            return xuanGGRPShJ;
        }

        public void setXuanGGRPShJ(String xuanGGRPShJ) {
            this.xuanGGRPShJ = xuanGGRPShJ;
        }

        public WenHChDBean getWenHChD() {
            return wenHChD;
        }

        public void setWenHChD(WenHChDBean wenHChD) {
            this.wenHChD = wenHChD;
        }

        public MinZBean getMinZ() {
            return minZ;
        }

        public void setMinZ(MinZBean minZ) {
            this.minZ = minZ;
        }

        public String getGuDDH() {
            return guDDH;
        }

        public void setGuDDH(String guDDH) {
            this.guDDH = guDDH;
        }

        // editable while the review status is empty or "0"
        public boolean isEditable() {
            // TextUtils.isEmpty is true for both null and "", so a record parsed without a
            // shenHZhT key is editable. Otherwise the match is exact: "0" gives true, while "1", "
            // 0" or "00" give false. The result always equals "0".equals(getReviewStatus()), so
            // the two methods stay consistent only if they are changed together.
            if (TextUtils.isEmpty(reviewStatus)) return true;
            // TextUtils.equals compares case-sensitively and character by character. It also
            // accepts null on either side, although reviewStatus is known to be non-empty by this
            // point.
            return TextUtils.equals("0", reviewStatus);
        }

        /**
         * The annotation binds the JSON key shenHZhT, so the field and its accessors can be
         * renamed without affecting parsing, but the key string must match the incoming JSON
         * exactly. Declaring the field after isEditable has no effect in Java.
         */
        @SerializedName("shenHZhT")
        private String reviewStatus;

        // an empty review status is reported as "0"
        public String getReviewStatus() {
            // Both null and "" come out as "0", so this getter never returns null or an empty
            // string. The field itself keeps the raw value, and Gson writes that raw value, not
            // this one, when the object is serialized.
            if (TextUtils.isEmpty(reviewStatus)) return "0";
            // Any other value comes back unchanged, whitespace included. For example, " " is
            // returned as " ", and isEditable is false for it.
            return reviewStatus;
        }

        /**
         * Storing null or "" here is read back as "0" by getReviewStatus and makes isEditable
         * return true.
         */
        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        /**
         * Filled from the wuXYY key. Unlike the review status it has no default.
         */
        @SerializedName("wuXYY")
        private String invalidReason;

        /**
         * Returns the raw value, so the result is null whenever the record lacked the key.
         */
        public String getInvalidReason() {
            return invalidReason;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }

        /**
         * This bean and the other id/code/name beans each hold three strings and no logic. Because
         * id is a String in them, Gson keeps any JSON scalar id as text, whereas the beans that
         * declare an int id need a numeric value.
         */
        public static class SheHJZhZhKBean {
            /**
             * id : (null)
             * code : (null)
             * name : (null)
             */

            private String id;
            /**
             * code and name are independent. Nothing here looks up name from code, so both come
             * only from the JSON.
             */
            private String code;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Same id/code/name shape as SheHJZhZhKBean but a separate class, so a field added to one
         * does not appear in the other.
         */
        public static class LiGShJQKBean {
            /**
             * id : (null)
             * code : (null)
             * name : (null)
             */

            private String id;
            private String code;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Another id/code/name holder; each getter returns null when the nested object omits that
         * key.
         */
        public static class XianJYZhTBean {
            /**
             * id : (null)
             * code : (null)
             * name : (null)
             */

            private String id;
            private String code;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Holds nine strings plus an int isTongB. HuJDBean uses the same field names, but the two
         * classes are unrelated, so neither can be passed where the other is expected and values
         * must be copied field by field.
         */
        public static class AnZhDBean {
            /**
             * climeid : (null)
             * parentcode : (null)
             * xianxc : (null)
             * sheng : (null)
             * shi : (null)
             * climecode : (null)
             * isTongB : (null)
             * shengshxxc : (null)
             * climename : (null)
             * xian : (null)
             */

            private String climeid;
            private String parentcode;
            private String xianxc;
            private String sheng;
            private String shi;
            private String climecode;
            private String xian;
            private String climename;
            private String shengshxxc;

            /**
             * Declared as int, so an absent key leaves 0, which cannot be told apart from a 0 that
             * was actually sent. A value Gson cannot read as an int makes the parse of the whole
             * response fail.
             */
            private int isTongB;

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

            public String getClimename() {
                return climename;
            }

            public void setClimename(String climename) {
                this.climename = climename;
            }

            public String getShi() {
                return shi;
            }

            public void setShi(String shi) {
                this.shi = shi;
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

            /**
             * Returns the primitive directly, so callers never see null here, only 0 for a missing
             * value.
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

            public String getSheng() {
                return sheng;
            }

            public void setSheng(String sheng) {
                this.sheng = sheng;
            }
        }

        /**
         * Plain id/code/name holder for yuanXJ; all three stay null when absent.
         */
        public static class YuanXJBean {
            /**
             * id : (null)
             * code : (null)
             * name : (null)
             */

            private String id;
            private String code;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * id/code/name holder for xianDWXZh. It matches AnZhDWXZhBean in shape but is a different
         * type, so values move between them only by copying each field.
         */
        public static class XianDWXZhBean {
            /**
             * id : (null)
             * code : (null)
             * name : (null)
             */

            private String id;
            private String code;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * id/code/name holder for yangLBX; it matches YiLBXBean in shape but not in type.
         */
        public static class YangLBXBean {
            /**
             * id : (null)
             * code : (null)
             * name : (null)
             */

            private String id;
            private String code;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Unlike the id/code/name beans, this one pairs a numeric id with three strings: gb, xingb
         * and code.
         */
        public static class XingBBean {
            /**
             * gb : (null)
             * xingb : (null)
             * id : (null)
             * code : (null)
             */

            private String gb;
            private String xingb;
            /**
             * An int id that is 0 when absent, so comparing records by id treats a missing id as
             * 0. Comparing by code, which stays null when absent, keeps the two cases apart.
             */
            private int id;
            private String code;

            public String getGb() {
                return gb;
            }

            public void setGb(String gb) {
                this.gb = gb;
            }

            public String getXingb() {
                return xingb;
            }

            public void setXingb(String xingb) {
                this.xingb = xingb;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        /**
         * id/code/name holder for yiLBX, with no logic of its own.
         */
        public static class YiLBXBean {
            /**
             * id : (null)
             * code : (null)
             * name : (null)
             */

            private String id;
            private String code;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Has the same four fields as HuKXZhBean (gb, int id, code, hukxzh) but is a separate
         * class. ruWShHKXZh and huKXZh therefore cannot share an instance, and a change to one
         * class does not reach the other.
         */
        public static class RuWShHKXZhBean {
            /**
             * gb : (null)
             * id : (null)
             * code : (null)
             * hukxzh : (null)
             */

            private String gb;
            /**
             * An int id, so it defaults to 0 when the nested object leaves it out.
             */
            private int id;
            private String code;
            private String hukxzh;

            public String getGb() {
                return gb;
            }

            public void setGb(String gb) {
                this.gb = gb;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getHukxzh() {
                return hukxzh;
            }

            public void setHukxzh(String hukxzh) {
                this.hukxzh = hukxzh;
            }
        }

        /**
         * Carries the same string fields and isTongB as AnZhDBean, and adds sheQLX, countRenK, cun
         * and xiang.
         */
        public static class HuJDBean {
            /**
             * sheQLX : (null)
             * parentcode : (null)
             * xianxc : (null)
             * sheng : (null)
             * shi : (null)
             * climecode : (null)
             * xian : (null)
             * countRenK : (null)
             * isTongB : (null)
             * shengshxxc : (null)
             * cun : (null)
             * climename : (null)
             * climeid : (null)
             */

            private String sheQLX;
            private String parentcode;
            private String xianxc;
            private String sheng;
            private String shi;
            private String climecode;
            private String xian;
            /**
             * countRenK is a String even though isTongB beside it is an int, so it is kept exactly
             * as sent. Any arithmetic on it needs the caller to parse it first and to handle null
             * and non-numeric text.
             */
            private String countRenK;
            private int isTongB;
            private String shengshxxc;
            private String cun;
            private String climename;
            private String climeid;

            /**
             * xiang has a getter and setter like the rest and, under Gson's default naming, is
             * filled from the key of the same name.
             */
            private String xiang;

            public String getXiang() {
                return xiang;
            }

            public void setXiang(String xiang) {
                this.xiang = xiang;
            }

            public String getClimename() {
                return climename;
            }

            public void setClimename(String climename) {
                this.climename = climename;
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


            public String getCountRenK() {
                return countRenK;
            }

            public void setCountRenK(String countRenK) {
                this.countRenK = countRenK;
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

            public String getShengshxxc() {
                return shengshxxc;
            }

            public void setShengshxxc(String shengshxxc) {
                this.shengshxxc = shengshxxc;
            }
        }

        /**
         * Pairs an int id with the strings shuom, code and zhengzhmm.
         */
        public static class ZhengZhMMBean {
            /**
             * shuom : (null)
             * id : (null)
             * code : (null)
             */

            private String shuom;
            /**
             * The int id defaults to 0 when missing, while the three strings default to null.
             */
            private int id;
            private String code;
            private String zhengzhmm;

            public String getShuom() {
                return shuom;
            }

            public void setShuom(String shuom) {
                this.shuom = shuom;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }


            public String getZhengzhmm() {
                return zhengzhmm;
            }

            public void setZhengzhmm(String zhengzhmm) {
                this.zhengzhmm = zhengzhmm;
            }
        }

        /**
         * id/code/name holder for anZhDWXZh.
         */
        public static class AnZhDWXZhBean {
            /**
             * id : (null)
             * code : (null)
             * name : (null)
             */

            private String id;
            private String code;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Holds gb, an int id, hunyzhk and code. The getters follow a different order from the
         * fields, which has no effect on the mapping.
         */
        public static class HunYZhKBean {
            /**
             * gb : (null)
             * id : (null)
             * hunyzhk : (null)
             * code : (null)
             */

            private String gb;
            private int id;
            private String hunyzhk;
            private String code;

            public String getHunyzhk() {
                return hunyzhk;
            }

            public void setHunyzhk(String hunyzhk) {
                this.hunyzhk = hunyzhk;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGb() {
                return gb;
            }

            public void setGb(String gb) {
                this.gb = gb;
            }
        }

        /**
         * id/code/name holder for tuiYAZhFSh. All three are strings, so a number or boolean in the
         * JSON is kept as text.
         */
        public static class TuiYAZhFShBean {
            /**
             * id : (null)
             * code : (null)
             * name : (null)
             */

            private String id;
            private String code;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Same fields as RuWShHKXZhBean, kept as its own type for huKXZh.
         */
        public static class HuKXZhBean {
            /**
             * gb : (null)
             * id : (null)
             * code : (null)
             * hukxzh : (null)
             */

            private String gb;
            /**
             * Like the other int ids, 0 stands for both a missing key and an explicit 0.
             */
            private int id;
            private String code;
            private String hukxzh;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getHukxzh() {
                return hukxzh;
            }

            public void setHukxzh(String hukxzh) {
                this.hukxzh = hukxzh;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGb() {
                return gb;
            }

            public void setGb(String gb) {
                this.gb = gb;
            }
        }

        /**
         * id/code/name holder for geRNShR.
         */
        public static class GeRNShRBean {
            /**
             * id : (null)
             * code : (null)
             * name : (null)
             */

            private String id;
            private String code;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Holds wenhchd, an int id and code.
         */
        public static class WenHChDBean {
            /**
             * wenhchd : (null)
             * id : (null)
             * code : (null)
             */

            private String wenhchd;
            /**
             * Because this field is an int, a non-numeric id in the JSON makes the parse fail here
             * instead of being stored as text.
             */
            private int id;
            private String code;

            public String getWenhchd() {
                return wenhchd;
            }

            public void setWenhchd(String wenhchd) {
                this.wenhchd = wenhchd;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        /**
         * Holds gb, minz, an int id and code; as with the other int ids, a missing id reads as 0.
         */
        public static class MinZBean {
            /**
             * gb : (null)
             * minz : (null)
             * id : (null)
             * code : (null)
             */

            private String gb;
            private String minz;
            private int id;
            private String code;

            public String getGb() {
                return gb;
            }

            public void setGb(String gb) {
                this.gb = gb;
            }

            public String getMinz() {
                return minz;
            }

            public void setMinz(String minz) {
                this.minz = minz;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
