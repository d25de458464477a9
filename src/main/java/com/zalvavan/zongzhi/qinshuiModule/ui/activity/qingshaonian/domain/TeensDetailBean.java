/*
 * Holds one detail record as a plain data object whose fields are filled from JSON by Gson and
 * read back through getters and setters. Almost every accessor passes its field straight through.
 * The exception is reviewStatus, which drives two derived reads: isEditable turns it into a yes/no
 * answer, and getReviewStatus substitutes a default when it is blank. Nested JSON objects map onto
 * the static nested classes at the end, and AppendBean in turn holds two classes of its own. No
 * method depends on another being called first, and nothing is checked when a setter runs.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.qingshaonian.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：青少年详情bean
 */

public class TeensDetailBean {

    /**
     * 是否可以修改
     */
    public boolean isEditable() {
        // TextUtils.isEmpty is true for both null and "", so a record whose reviewStatus was never
        // sent in the JSON, or was sent as an empty string, counts as editable.
        if (TextUtils.isEmpty(reviewStatus)) {
            return true;
        } else {
            // TextUtils.equals is null-safe, but by this point reviewStatus is non-empty anyway;
            // only the exact string "0" passes, so "1", " 0" or "00" all make the record
            // read-only.
            return TextUtils.equals("0", reviewStatus);
        }
    }

    /**
     * Substitutes "0" for a null or empty status, which keeps this getter in step with isEditable:
     * for any stored value, isEditable() is true exactly when getReviewStatus() equals "0". For
     * example, null gives "0" here and true there, and "2" gives "2" here and false there.
     */
    public String getReviewStatus() {
        if (TextUtils.isEmpty(reviewStatus)) {
            return "0";
        } else {
            return reviewStatus;
        }
    }

    /**
     * Stores the value as given, null included; the blank-to-"0" default is applied only on read,
     * so the field itself can still hold null after this call.
     */
    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    /**
     * Gson reads and writes this field under the JSON key "shenHZhT" rather than under the Java
     * field name, so the field can be renamed freely but the key must match what the server sends.
     */
    @SerializedName("shenHZhT")
    private String reviewStatus;

    /**
     * Unlike getReviewStatus, no default is applied here, so this returns null when the key was
     * absent from the JSON.
     */
    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    /**
     * Bound to the JSON key "wuXYY"; as with reviewStatus, the field name itself plays no part in
     * the mapping.
     */
    @SerializedName("wuXYY")
    private String invalidReason;

    private YuJHRGXBean yuJHRGX;

    private ZhiYLBEntityBean zhiYLBEntity;
    /**
     * Several fields come in pairs with and without a Str suffix, such as this one and
     * bangFRYLXFSh. The class keeps no link between the two: each is set and read on its own, and
     * neither is derived from the other.
     */
    private String bangFRYLXFShStr;
    private String liuChShJ;
    private String bangFQK;
    private String youWJXYYStr;
    private String zhiylb;

    /**
     * Declared as a nested object rather than a string, so the JSON must supply an object under
     * this key for Gson to build a BangFShDBean.
     */
    private BangFShDBean bangFShD;
    private String qyrenKID;
    private String youWJXYY;
    private String youWJYYYStr;
    private String jianHRLXFShStr;
    private String xiuGShJ;
    private String liuLQTYY;
    private String muQZhK;
    private String biYXX;
    private String liuRD;
    private String shiFZBDZhXStr;

    private JiaTQKBean jiaTQK;

    /**
     * The append object carries its own chuangJR, xiuGR, chuangJShJ and xiuGShJ fields, separate
     * from the same-named fields declared in this outer class.
     */
    private AppendBean append;
    private String youWJShJYPXYYStr;
    private String chuangJR;
    private String chuangJShJ;
    private String xiuGR;
    private String yanZhBLQKID;
    private String jianHRXM;

    private QingShNLXBean qingShNLX;
    private String liuChD;
    private String buLQKID;
    private String bangFRYLXFSh;
    private String fuwchs;
    private String shiFWFFZStr;
    private String weiFFZQK;
    private String youWJYYY;
    private String fuMDHJGZDW;
    private String bangFRYXM;
    private String jianHRLXFSh;

    private RenKVBean renKV;
    private String jiuDXX;
    private String shiFZBDZhX;
    private String shiFWFFZ;
    private String biYXXXianS;
    private String xianJDXX;
    /**
     * The outer record's id is a String, while most nested beans use an int id; code that compares
     * or passes ids between the two levels has to convert.
     */
    private String id;
    private String liuRShJ;
    private String jianHRShFZhHMStr;
    private String jianHRJZhDZh;
    private String buLQK;
    private String youWJShJYPXYY;
    private String yanZhBLQK;
    private String muQZhKStr;
    private String jianHRShFZhHM;

    /**
     * Returns the stored nested instance itself, not a copy, so changes made through the returned
     * object are visible through this bean too.
     */
    public YuJHRGXBean getYuJHRGX() {
        return yuJHRGX;
    }

    /**
     * Replaces the reference outright; passing null clears the nested object, and callers of
     * getYuJHRGX then receive null.
     */
    public void setYuJHRGX(YuJHRGXBean yuJHRGX) {
        this.yuJHRGX = yuJHRGX;
    }

    public ZhiYLBEntityBean getZhiYLBEntity() {
        return zhiYLBEntity;
    }

    public void setZhiYLBEntity(ZhiYLBEntityBean zhiYLBEntity) {
        this.zhiYLBEntity = zhiYLBEntity;
    }

    public String getBangFRYLXFShStr() {
        return bangFRYLXFShStr;
    }

    public void setBangFRYLXFShStr(String bangFRYLXFShStr) {
        this.bangFRYLXFShStr = bangFRYLXFShStr;
    }

    public String getLiuChD() {
        return liuChD;
    }

    public void setLiuChD(String liuChD) {
        this.liuChD = liuChD;
    }

    public String getBuLQKID() {
        return buLQKID;
    }

    public void setBuLQKID(String buLQKID) {
        this.buLQKID = buLQKID;
    }

    public String getFuwchs() {
        return fuwchs;
    }

    public void setFuwchs(String fuwchs) {
        this.fuwchs = fuwchs;
    }

    public String getShiFWFFZStr() {
        return shiFWFFZStr;
    }

    public void setShiFWFFZStr(String shiFWFFZStr) {
        this.shiFWFFZStr = shiFWFFZStr;
    }

    public String getWeiFFZQK() {
        return weiFFZQK;
    }

    public void setWeiFFZQK(String weiFFZQK) {
        this.weiFFZQK = weiFFZQK;
    }

    public String getYouWJYYY() {
        return youWJYYY;
    }

    public void setYouWJYYY(String youWJYYY) {
        this.youWJYYY = youWJYYY;
    }

    public String getFuMDHJGZDW() {
        return fuMDHJGZDW;
    }

    public void setFuMDHJGZDW(String fuMDHJGZDW) {
        this.fuMDHJGZDW = fuMDHJGZDW;
    }

    public QingShNLXBean getQingShNLX() {
        return qingShNLX;
    }

    public void setQingShNLX(QingShNLXBean qingShNLX) {
        this.qingShNLX = qingShNLX;
    }

    /**
     * Returns null when the JSON had no "id" key, since String fields start as null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJianHRShFZhHM() {
        return jianHRShFZhHM;
    }

    public void setJianHRShFZhHM(String jianHRShFZhHM) {
        this.jianHRShFZhHM = jianHRShFZhHM;
    }

    public String getYanZhBLQK() {
        return yanZhBLQK;
    }

    public void setYanZhBLQK(String yanZhBLQK) {
        this.yanZhBLQK = yanZhBLQK;
    }

    public String getLiuRShJ() {
        return liuRShJ;
    }

    public void setLiuRShJ(String liuRShJ) {
        this.liuRShJ = liuRShJ;
    }

    public String getJianHRShFZhHMStr() {
        return jianHRShFZhHMStr;
    }

    public void setJianHRShFZhHMStr(String jianHRShFZhHMStr) {
        this.jianHRShFZhHMStr = jianHRShFZhHMStr;
    }

    public String getJianHRJZhDZh() {
        return jianHRJZhDZh;
    }

    public void setJianHRJZhDZh(String jianHRJZhDZh) {
        this.jianHRJZhDZh = jianHRJZhDZh;
    }

    public String getBuLQK() {
        return buLQK;
    }

    public void setBuLQK(String buLQK) {
        this.buLQK = buLQK;
    }

    public String getXianJDXX() {
        return xianJDXX;
    }

    public void setXianJDXX(String xianJDXX) {
        this.xianJDXX = xianJDXX;
    }

    public String getShiFWFFZ() {
        return shiFWFFZ;
    }

    public void setShiFWFFZ(String shiFWFFZ) {
        this.shiFWFFZ = shiFWFFZ;
    }

    public String getBiYXXXianS() {
        return biYXXXianS;
    }

    public void setBiYXXXianS(String biYXXXianS) {
        this.biYXXXianS = biYXXXianS;
    }

    /**
     * The returned RenKVBean is shared with this bean, so edits to its fields change this record
     * directly.
     */
    public RenKVBean getRenKV() {
        return renKV;
    }

    public void setRenKV(RenKVBean renKV) {
        this.renKV = renKV;
    }

    public String getJiuDXX() {
        return jiuDXX;
    }

    public void setJiuDXX(String jiuDXX) {
        this.jiuDXX = jiuDXX;
    }

    public String getShiFZBDZhX() {
        return shiFZBDZhX;
    }

    public void setShiFZBDZhX(String shiFZBDZhX) {
        this.shiFZBDZhX = shiFZBDZhX;
    }

    public String getBangFRYLXFSh() {
        return bangFRYLXFSh;
    }

    public void setBangFRYLXFSh(String bangFRYLXFSh) {
        this.bangFRYLXFSh = bangFRYLXFSh;
    }

    public String getBangFRYXM() {
        return bangFRYXM;
    }

    public void setBangFRYXM(String bangFRYXM) {
        this.bangFRYXM = bangFRYXM;
    }

    public String getJianHRLXFSh() {
        return jianHRLXFSh;
    }

    public void setJianHRLXFSh(String jianHRLXFSh) {
        this.jianHRLXFSh = jianHRLXFSh;
    }

    public String getChuangJR() {
        return chuangJR;
    }

    public void setChuangJR(String chuangJR) {
        this.chuangJR = chuangJR;
    }

    public String getXiuGR() {
        return xiuGR;
    }

    public void setXiuGR(String xiuGR) {
        this.xiuGR = xiuGR;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public void setChuangJShJ(String chuangJShJ) {
        this.chuangJShJ = chuangJShJ;
    }

    public String getYanZhBLQKID() {
        return yanZhBLQKID;
    }

    public void setYanZhBLQKID(String yanZhBLQKID) {
        this.yanZhBLQKID = yanZhBLQKID;
    }

    public String getJianHRXM() {
        return jianHRXM;
    }

    public void setJianHRXM(String jianHRXM) {
        this.jianHRXM = jianHRXM;
    }

    public String getYouWJShJYPXYY() {
        return youWJShJYPXYY;
    }

    public void setYouWJShJYPXYY(String youWJShJYPXYY) {
        this.youWJShJYPXYY = youWJShJYPXYY;
    }

    public String getMuQZhKStr() {
        return muQZhKStr;
    }

    public void setMuQZhKStr(String muQZhKStr) {
        this.muQZhKStr = muQZhKStr;
    }

    public String getLiuChShJ() {
        return liuChShJ;
    }

    public void setLiuChShJ(String liuChShJ) {
        this.liuChShJ = liuChShJ;
    }

    public String getBangFQK() {
        return bangFQK;
    }

    public void setBangFQK(String bangFQK) {
        this.bangFQK = bangFQK;
    }

    public String getYouWJXYYStr() {
        return youWJXYYStr;
    }

    public void setYouWJXYYStr(String youWJXYYStr) {
        this.youWJXYYStr = youWJXYYStr;
    }

    public String getZhiylb() {
        return zhiylb;
    }

    public void setZhiylb(String zhiylb) {
        this.zhiylb = zhiylb;
    }

    public BangFShDBean getBangFShD() {
        return bangFShD;
    }

    public void setBangFShD(BangFShDBean bangFShD) {
        this.bangFShD = bangFShD;
    }

    public String getQyrenKID() {
        return qyrenKID;
    }

    public void setQyrenKID(String qyrenKID) {
        this.qyrenKID = qyrenKID;
    }

    public String getYouWJXYY() {
        return youWJXYY;
    }

    public void setYouWJXYY(String youWJXYY) {
        this.youWJXYY = youWJXYY;
    }

    public String getYouWJYYYStr() {
        return youWJYYYStr;
    }

    public void setYouWJYYYStr(String youWJYYYStr) {
        this.youWJYYYStr = youWJYYYStr;
    }

    public String getJianHRLXFShStr() {
        return jianHRLXFShStr;
    }

    public void setJianHRLXFShStr(String jianHRLXFShStr) {
        this.jianHRLXFShStr = jianHRLXFShStr;
    }

    public String getXiuGShJ() {
        return xiuGShJ;
    }

    public void setXiuGShJ(String xiuGShJ) {
        this.xiuGShJ = xiuGShJ;
    }

    public String getLiuLQTYY() {
        return liuLQTYY;
    }

    public void setLiuLQTYY(String liuLQTYY) {
        this.liuLQTYY = liuLQTYY;
    }

    public String getMuQZhK() {
        return muQZhK;
    }

    public void setMuQZhK(String muQZhK) {
        this.muQZhK = muQZhK;
    }

    public String getBiYXX() {
        return biYXX;
    }

    public void setBiYXX(String biYXX) {
        this.biYXX = biYXX;
    }

    public String getLiuRD() {
        return liuRD;
    }

    public void setLiuRD(String liuRD) {
        this.liuRD = liuRD;
    }

    public String getShiFZBDZhXStr() {
        return shiFZBDZhXStr;
    }

    public void setShiFZBDZhXStr(String shiFZBDZhXStr) {
        this.shiFZBDZhXStr = shiFZBDZhXStr;
    }

    public JiaTQKBean getJiaTQK() {
        return jiaTQK;
    }

    public void setJiaTQK(JiaTQKBean jiaTQK) {
        this.jiaTQK = jiaTQK;
    }

    /**
     * Returns the nested AppendBean by reference, and it may be null if the JSON had no "append"
     * object.
     */
    public AppendBean getAppend() {
        return append;
    }

    public void setAppend(AppendBean append) {
        this.append = append;
    }

    public String getYouWJShJYPXYYStr() {
        return youWJShJYPXYYStr;
    }

    public void setYouWJShJYPXYYStr(String youWJShJYPXYYStr) {
        this.youWJShJYPXYYStr = youWJShJYPXYYStr;
    }

    /**
     * Static, so Gson and other callers can create it without an enclosing TeensDetailBean
     * instance; the same holds for every nested class below.
     */
    public static class YuJHRGXBean {
        private String code;

        private String biaosh;
        private String yubrgx;

        /**
         * As a primitive int, id reads 0 when the key is missing from the JSON, so a missing id
         * cannot be told apart from an id of 0.
         */
        private int id;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getYubrgx() {
            return yubrgx;
        }

        public void setYubrgx(String yubrgx) {
            this.yubrgx = yubrgx;
        }

        public String getBiaosh() {
            return biaosh;
        }

        public void setBiaosh(String biaosh) {
            this.biaosh = biaosh;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Holds a code/name pair plus a second gbcode/gbname pair, all stored separately; nothing here
     * keeps the two pairs consistent with each other.
     */
    public static class ZhiYLBEntityBean {
        private String code;
        private String name;
        /**
         * Primitive int like the other nested ids, so it defaults to 0 when absent.
         */
        private int id;
        private String gbcode;
        private String gbname;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGbname() {
            return gbname;
        }

        public void setGbname(String gbname) {
            this.gbname = gbname;
        }

        public String getGbcode() {
            return gbcode;
        }

        public void setGbcode(String gbcode) {
            this.gbcode = gbcode;
        }
    }

    /**
     * Has the same four fields as QingShNLXBean and JiaTQKBean but is a separate type, so adding a
     * field to one of them does not change the others.
     */
    public static class BangFShDBean {
        private String code;
        private String name;
        private int id;
        /**
         * paiX is an int here, but ZongJXYBean declares its paiX as a String, so code that sorts
         * or compares across both types must convert one side.
         */
        private int paiX;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getPaiX() {
            return paiX;
        }

        public void setPaiX(int paiX) {
            this.paiX = paiX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Unlike most of the nested beans, this one keys its record by a String id, matching the outer
     * class's id type rather than the int ids nearby.
     */
    public static class RenKVBean {
        private String hukxzh;
        private String xingb;
        private String shenfzhh;
        private String xingbcode;
        private String juzhd;
        private String hujd;
        private String zhengzhmm;
        /**
         * shenfzhhStr is stored independently of shenfzhh; setting one leaves the other unchanged,
         * and the same holds for chushrq and chushrqStr.
         */
        private String shenfzhhStr;
        private String juzhdcode;
        private String id;
        private String xingm;
        private String minz;
        /**
         * nianl is a primitive int, so it reads 0 when the JSON omits it, and an age of 0 cannot
         * be distinguished from a missing value.
         */
        private int nianl;
        private String chushrq;
        private String cengym;
        private String hujdcode;
        private String chushrqStr;

        public String getChushrq() {
            return chushrq;
        }

        public void setChushrq(String chushrq) {
            this.chushrq = chushrq;
        }

        public String getJuzhd() {
            return juzhd;
        }

        public void setJuzhd(String juzhd) {
            this.juzhd = juzhd;
        }

        public String getJuzhdcode() {
            return juzhdcode;
        }

        public void setJuzhdcode(String juzhdcode) {
            this.juzhdcode = juzhdcode;
        }

        public String getXingm() {
            return xingm;
        }

        public void setXingm(String xingm) {
            this.xingm = xingm;
        }

        public String getChushrqStr() {
            return chushrqStr;
        }

        public void setChushrqStr(String chushrqStr) {
            this.chushrqStr = chushrqStr;
        }

        public String getHujdcode() {
            return hujdcode;
        }

        public void setHujdcode(String hujdcode) {
            this.hujdcode = hujdcode;
        }

        public String getHukxzh() {
            return hukxzh;
        }

        public void setHukxzh(String hukxzh) {
            this.hukxzh = hukxzh;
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

        public String getHujd() {
            return hujd;
        }

        public void setHujd(String hujd) {
            this.hujd = hujd;
        }

        public String getShenfzhhStr() {
            return shenfzhhStr;
        }

        public void setShenfzhhStr(String shenfzhhStr) {
            this.shenfzhhStr = shenfzhhStr;
        }

        public String getZhengzhmm() {
            return zhengzhmm;
        }

        public void setZhengzhmm(String zhengzhmm) {
            this.zhengzhmm = zhengzhmm;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored int without any check, so negative or otherwise implausible values
         * from the JSON pass through unchanged.
         */
        public int getNianl() {
            return nianl;
        }

        public void setNianl(int nianl) {
            this.nianl = nianl;
        }

        public String getMinz() {
            return minz;
        }

        public void setMinz(String minz) {
            this.minz = minz;
        }

        public String getCengym() {
            return cengym;
        }

        public void setCengym(String cengym) {
            this.cengym = cengym;
        }
    }

    /**
     * Same shape as BangFShDBean (code, name, int id, int paiX), kept as its own type for this
     * field.
     */
    public static class QingShNLXBean {
        private String code;
        private String name;
        private int id;
        private int paiX;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getPaiX() {
            return paiX;
        }

        public void setPaiX(int paiX) {
            this.paiX = paiX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Same four-field shape again; a JSON object under "jiaTQK" with a non-numeric id or paiX
     * would make Gson fail while parsing the int fields.
     */
    public static class JiaTQKBean {
        private String code;
        private String name;
        private int id;
        private int paiX;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getPaiX() {
            return paiX;
        }

        public void setPaiX(int paiX) {
            this.paiX = paiX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Groups a second set of audit-style string fields together with two nested objects, jiGuan
     * and zongJXY, so the outer record reaches these objects two levels deep.
     */
    public static class AppendBean {
        private String chuangJR;

        /**
         * May be null when the append object has no jiGuan key, so callers chaining
         * getAppend().getJiGuan() need a null check at each level.
         */
        private JiGuanBean jiGuan;
        private String xiuGShJ;
        private String huJXZh;
        private String huZhShFZhHMStr;
        private String xiuGR;
        private String renKID;
        private String chuangJShJ;

        private ZongJXYBean zongJXY;

        public String getRenKID() {
            return renKID;
        }

        public void setRenKID(String renKID) {
            this.renKID = renKID;
        }

        public JiGuanBean getJiGuan() {
            return jiGuan;
        }

        public void setJiGuan(JiGuanBean jiGuan) {
            this.jiGuan = jiGuan;
        }

        public String getHuJXZh() {
            return huJXZh;
        }

        public void setHuJXZh(String huJXZh) {
            this.huJXZh = huJXZh;
        }

        public String getXiuGR() {
            return xiuGR;
        }

        public void setXiuGR(String xiuGR) {
            this.xiuGR = xiuGR;
        }

        public String getHuZhShFZhHMStr() {
            return huZhShFZhHMStr;
        }

        public void setHuZhShFZhHMStr(String huZhShFZhHMStr) {
            this.huZhShFZhHMStr = huZhShFZhHMStr;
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

        public ZongJXYBean getZongJXY() {
            return zongJXY;
        }

        public void setZongJXY(ZongJXYBean zongJXY) {
            this.zongJXY = zongJXY;
        }

        public String getChuangJR() {
            return chuangJR;
        }

        public void setChuangJR(String chuangJR) {
            this.chuangJR = chuangJR;
        }

        /**
         * Every field is a String except isTongB, so values such as countRenK arrive as text, and
         * any numeric use is left to the caller.
         */
        public static class JiGuanBean {
            private String shengshxxc;
            private String shi;
            private String sheng;
            private String climeid;
            private String xian;
            private String xiang;
            private String parentcode;
            private String climename;
            private String xianxc;
            private String cun;
            /**
             * isTongB is a primitive int and defaults to 0 when absent; the only values stored are
             * whatever the JSON supplies.
             */
            private int isTongB;
            private String climecode;
            private String sheQLX;
            private String countRenK;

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

            /**
             * Returns countRenK as raw text; parsing it as a number is left to the caller, who
             * should expect null if the key is missing.
             */
            public String getCountRenK() {
                return countRenK;
            }

            public void setCountRenK(String countRenK) {
                this.countRenK = countRenK;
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
         * Mixes an int id with a String paiX, the reverse of the paiX type in BangFShDBean,
         * QingShNLXBean and JiaTQKBean.
         */
        public static class ZongJXYBean {
            private String code;
            private String gb;
            private int id;
            private String xinYZJMCh;
            /**
             * Kept as a String here, so any ordering by paiX compares text unless the caller
             * converts it; for example, "10" sorts before "9" as text.
             */
            private String paiX;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getPaiX() {
                return paiX;
            }

            /**
             * Stores the string as given, with no numeric validation; null and empty values are
             * both accepted.
             */
            public void setPaiX(String paiX) {
                this.paiX = paiX;
            }

            public String getXinYZJMCh() {
                return xinYZJMCh;
            }

            public void setXinYZJMCh(String xinYZJMCh) {
                this.xinYZJMCh = xinYZJMCh;
            }

            /**
             * Reads 0 when the zongJXY object has no id key, following the same primitive-int
             * default as the other nested beans.
             */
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
    }
}
