/*
 * Holds one record read from JSON. It has mostly flat string fields, an int flag, several small
 * nested objects and a list of AddJSBean entries. Gson's @SerializedName binds two fields to the
 * keys shenHZhT and wuXYY. Under Gson's default naming, the other fields match JSON keys by their
 * own names. The only logic is in isEditable and getReviewStatus, which read the same reviewStatus
 * field and both treat a null or empty value as "0", so the two always agree.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jingwai.doamin;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, and so does each nested bean and AddJSBean. Java serialization walks
 * every non-transient field, so a single non-serializable object anywhere in the graph makes
 * writing the record throw NotSerializableException.
 */
public class AbroadDetails implements Serializable {

    /**
     * Every field here is private and has no initializer, so an absent JSON key leaves a String or
     * object field null.
     */
    private String biYShJ;
    private String lianXRXM;
    /**
     * A primitive int, so a missing JSON key leaves it at 0 rather than null.
     * AbroadListBean.DataBean holds the same key as a String.
     */
    private int deleted;
    /**
     * Nested objects such as this one stay null when the JSON omits the key or sends null, so
     * callers must null-check them before reading their fields.
     */
    private HunYZhKBean hunYZhK;
    private MinZBean minZ;
    private LiuXRYJDGJBean liuXRYJDGJ;
    private QiaojuGuojBean qiaoJGJ;

    /**
     * Gson reads and writes this field under the JSON key shenHZhT. Renaming the Java field
     * changes nothing, but dropping the annotation would change the key to reviewStatus.
     */
    @SerializedName("shenHZhT")
    private String reviewStatus;
    /**
     * Bound to the JSON key wuXYY in the same way. getInvalidReason and setInvalidReason are its
     * only accessors.
     */
    @SerializedName("wuXYY")
    private String invalidReason;

    private String guoWM;
    private String zhuZGTXDZ;
    private String chuangJR;
    private String muQGDXW;
    private String ruXShJ;
    private String lianXRDH;
    private String xiuGR;
    private String chuangJShJ;
    private String yuLXRGX;
    private ClimeVBean climeV;
    private String lianXRDZ;
    private XingBBean xingB;
    private String wanggid;
    private String chuangJRStr;
    private String xiuGShJ;
    private String suoXZhY;
    private String id;
    /**
     * A separate key from shenHZhT. Nothing here derives it from reviewStatus, so setting either
     * one leaves the other unchanged.
     */
    private String shenHZhTStr;
    private String gongZDW;

    /**
     * zhaoP and zhaoPURL have getters but no setters, so their values come only from
     * deserialization.
     */
    public String getZhaoP() {
        return zhaoP;
    }

    public String getZhaoPURL() {
        return zhaoPURL;
    }

    /**
     * Declared after their getters. Java resolves field references anywhere in the class body, so
     * this order has no effect.
     */
    private String zhaoP;
    private String zhaoPURL;

    /**
     * The fields from here down to congShHZhZhY are read-only as well, because only getters are
     * declared for them.
     */
    private String liuXRYJDXX;
    private YuLXShHZhGXBean yuLXShHZhGX;
    private String guanXRJTZhZh;
    private String guanXRSF;
    /**
     * Typed as LiuXRYJDGJBean, the same nested type as liuXRYJDGJ, so both carry the same set of
     * keys.
     */
    private LiuXRYJDGJBean guanXRDJGJ;
    private String huiGDJYY;
    private String congShHZhZhY;

    public String getLiuXRYJDXX() {
        return liuXRYJDXX;
    }

    public YuLXShHZhGXBean getYuLXShHZhGX() {
        return yuLXShHZhGX;
    }

    public String getGuanXRJTZhZh() {
        return guanXRJTZhZh;
    }

    public String getGuanXRSF() {
        return guanXRSF;
    }

    public LiuXRYJDGJBean getGuanXRDJGJ() {
        return guanXRDJGJ;
    }

    public String getHuiGDJYY() {
        return huiGDJYY;
    }

    public String getCongShHZhZhY() {
        return congShHZhZhY;
    }

    /**
     * Has the same four fields as YuGXRHZhGXBean below but is a distinct type, so an instance of
     * one cannot be assigned to a field of the other.
     */
    public static class YuLXShHZhGXBean implements Serializable {

        public String getYubrgx() { return yubrgx; }
        public String getCode() { return code; }
        public String getBiaosh() { return biaosh; }
        public String getId() { return id; }

        private String code;
        private String id;
        private String biaosh;
        private String yubrgx;
    }

    /**
     * Read-only, since qiaoJGJ has no setter. This differs from liuXRYJDGJ, whose nested type has
     * the same field names.
     */
    public QiaojuGuojBean getQiaoJGJ() {
        return qiaoJGJ;
    }

    private String heShChJDJ;
    public String getHeShChJDJ() {
        return heShChJDJ;
    }
    public void setHeShChJDJ(String heShChJDJ) {
        this.heShChJDJ = heShChJDJ;
    }


    private String heShHGDJ;
    public String getHeShHGDJ() {
        return heShHGDJ;
    }
    public void setHeShHGDJ(String heShHGDJ) {
        this.heShHGDJ = heShHGDJ;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    /** Editable while no review status is set or the status is "0". */
    public boolean isEditable() {
        // TextUtils.isEmpty treats null and "" alike, so a record whose JSON lacked shenHZhT is
        // editable. For example, null gives true, "0" gives true, and "1" or " " (not empty and
        // not "0") gives false.
        if (TextUtils.isEmpty(reviewStatus)) {
            return true;
        }
        return TextUtils.equals("0", reviewStatus);
    }
    /**
     * Reports a missing status as "0" while the field itself stays null. So isEditable() is true
     * exactly when this returns "0", and no getter exposes the raw null.
     */
    public String getReviewStatus() {
        if (TextUtils.isEmpty(reviewStatus)) {
            return "0";
        }
        return reviewStatus;
    }

    public String getGongZDW() {
        return gongZDW;
    }

    public void setGongZDW(String gongZDW) {
        this.gongZDW = gongZDW;
    }

    /**
     * Plain string fields. Unlike the block above, each of these has both a getter and a setter.
     */
    private String geRJL;
    private String guoNYX;
    private String xingM;
    private String chuShNY;
    private String jiG;
    private String jiGMC;
    private String chuShD;
    private String renYLX;
    private String youX;
    private String dianH;
    private String guoWJDYX;

    public String getJiaTZhZh() {
        return jiaTZhZh;
    }

    public void setJiaTZhZh(String jiaTZhZh) {
        this.jiaTZhZh = jiaTZhZh;
    }

    private String jiaTZhZh;

    public HunYZhKBean getHunYZhK() {
        return hunYZhK;
    }

    public void setHunYZhK(HunYZhKBean hunYZhK) {
        this.hunYZhK = hunYZhK;
    }

    public String getShenFZhH() {
        return shenFZhH;
    }

    public void setShenFZhH(String shenFZhH) {
        this.shenFZhH = shenFZhH;
    }

    private String shenFZhH;

    public MinZBean getMinZ() {
        return minZ;
    }

    public void setMinZ(MinZBean minZ) {
        this.minZ = minZ;
    }

    /**
     * yuGXRHZhGX has a getter but no setter, while wenHChD below has both.
     */
    public YuGXRHZhGXBean getYuGXRHZhGX() {
        return yuGXRHZhGX;
    }

    public WenhchdBean getWenHChD() {
        return wenHChD;
    }

    public void setWenHChD(WenhchdBean wenHChD) {
        this.wenHChD = wenHChD;
    }

    private YuGXRHZhGXBean yuGXRHZhGX;
    private WenhchdBean wenHChD;

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    /**
     * Setting null or "" here makes the record editable again and makes getReviewStatus return
     * "0". Any value other than "0" makes isEditable return false.
     */
    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getGuoWJDYX() { return guoWJDYX; }
    public void setGuoWJDYX(String guoWJDYX) { this.guoWJDYX = guoWJDYX; }

    /**
     * Each element is an AddJSBean, which is Serializable along with its nested beans, so the
     * elements serialize together with the record.
     */
    private List<AddJSBean> sheHGXList;

    public String getMuQGDXW() {
        return muQGDXW;
    }

    public void setMuQGDXW(String muQGDXW) {
        this.muQGDXW = muQGDXW;
    }

    public String getRuXShJ() {
        return ruXShJ;
    }

    public void setRuXShJ(String ruXShJ) {
        this.ruXShJ = ruXShJ;
    }

    public String getLianXRDH() {
        return lianXRDH;
    }

    public void setLianXRDH(String lianXRDH) {
        this.lianXRDH = lianXRDH;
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

    public String getYuLXRGX() {
        return yuLXRGX;
    }

    public void setYuLXRGX(String yuLXRGX) {
        this.yuLXRGX = yuLXRGX;
    }

    public ClimeVBean getClimeV() {
        return climeV;
    }

    public void setClimeV(ClimeVBean climeV) {
        this.climeV = climeV;
    }

    public String getLianXRDZ() {
        return lianXRDZ;
    }

    public void setLianXRDZ(String lianXRDZ) {
        this.lianXRDZ = lianXRDZ;
    }

    public XingBBean getXingB() {
        return xingB;
    }

    public void setXingB(XingBBean xingB) {
        this.xingB = xingB;
    }

    public String getWanggid() {
        return wanggid;
    }

    public void setWanggid(String wanggid) {
        this.wanggid = wanggid;
    }

    public String getChuangJRStr() {
        return chuangJRStr;
    }

    public void setChuangJRStr(String chuangJRStr) {
        this.chuangJRStr = chuangJRStr;
    }

    public String getXiuGShJ() {
        return xiuGShJ;
    }

    public void setXiuGShJ(String xiuGShJ) {
        this.xiuGShJ = xiuGShJ;
    }

    public String getSuoXZhY() {
        return suoXZhY;
    }

    public void setSuoXZhY(String suoXZhY) {
        this.suoXZhY = suoXZhY;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShenHZhTStr() {
        return shenHZhTStr;
    }

    public void setShenHZhTStr(String shenHZhTStr) {
        this.shenHZhTStr = shenHZhTStr;
    }

    public String getChuShD() {
        return chuShD;
    }

    public void setChuShD(String chuShD) {
        this.chuShD = chuShD;
    }

    public String getRenYLX() {
        return renYLX;
    }

    public void setRenYLX(String renYLX) {
        this.renYLX = renYLX;
    }

    public String getYouX() {
        return youX;
    }

    public void setYouX(String youX) {
        this.youX = youX;
    }

    public String getDianH() {
        return dianH;
    }

    public void setDianH(String dianH) {
        this.dianH = dianH;
    }

    public String getChuShNY() {
        return chuShNY;
    }

    public void setChuShNY(String chuShNY) {
        this.chuShNY = chuShNY;
    }

    public String getJiG() {
        return jiG;
    }

    public void setJiG(String jiG) {
        this.jiG = jiG;
    }

    public String getJiGMC() {
        return jiGMC;
    }

    public void setJiGMC(String jiGMC) {
        this.jiGMC = jiGMC;
    }

    public String getGuoNYX() {
        return guoNYX;
    }

    public void setGuoNYX(String guoNYX) {
        this.guoNYX = guoNYX;
    }

    public String getGeRJL() {
        return geRJL;
    }

    public void setGeRJL(String geRJL) {
        this.geRJL = geRJL;
    }

    public String getXingM() {
        return xingM;
    }

    public void setXingM(String xingM) {
        this.xingM = xingM;
    }

    public String getBiYShJ() {
        return biYShJ;
    }

    public void setBiYShJ(String biYShJ) {
        this.biYShJ = biYShJ;
    }

    public String getLianXRXM() {
        return lianXRXM;
    }

    public void setLianXRXM(String lianXRXM) {
        this.lianXRXM = lianXRXM;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public LiuXRYJDGJBean getLiuXRYJDGJ() {
        return liuXRYJDGJ;
    }

    public void setLiuXRYJDGJ(LiuXRYJDGJBean liuXRYJDGJ) {
        this.liuXRYJDGJ = liuXRYJDGJ;
    }

    public String getGuoWM() {
        return guoWM;
    }

    public void setGuoWM(String guoWM) {
        this.guoWM = guoWM;
    }

    public String getZhuZGTXDZ() {
        return zhuZGTXDZ;
    }

    public void setZhuZGTXDZ(String zhuZGTXDZ) {
        this.zhuZGTXDZ = zhuZGTXDZ;
    }

    public String getChuangJR() {
        return chuangJR;
    }

    public void setChuangJR(String chuangJR) {
        this.chuangJR = chuangJR;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this record. It is
     * null when the JSON had no sheHGXList.
     */
    public List<AddJSBean> getSheHGXList() {
        return sheHGXList;
    }

    public void setSheHGXList(List<AddJSBean> sheHGXList) {
        this.sheHGXList = sheHGXList;
    }


    /**
     * Shared by liuXRYJDGJ and guanXRDJGJ. Unlike QiaojuGuojBean, it can be set field by field.
     */
    public static class LiuXRYJDGJBean implements Serializable {

        public String getChen() {
            return chen;
        }

        public void setChen(String chen) {
            this.chen = chen;
        }

        private String chen;
        private String threeCode;

        public String getThreeCode() {
            return threeCode;
        }

        public void setThreeCode(String threeCode) {
            this.threeCode = threeCode;
        }

        private String code;
        private String paiX;
        private String twoCode;
        private String id;
        private String nameEN;
        private String nameCH;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPaiX() {
            return paiX;
        }

        public void setPaiX(String paiX) {
            this.paiX = paiX;
        }

        public String getTwoCode() {
            return twoCode;
        }

        public void setTwoCode(String twoCode) {
            this.twoCode = twoCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNameEN() {
            return nameEN;
        }

        public void setNameEN(String nameEN) {
            this.nameEN = nameEN;
        }

        public String getNameCH() {
            return nameCH;
        }

        public void setNameCH(String nameCH) {
            this.nameCH = nameCH;
        }
    }


    /**
     * Declares the same eight field names as LiuXRYJDGJBean but only getters. It is therefore
     * filled by deserialization alone and cannot be assigned to or from that type.
     */
    public static class QiaojuGuojBean implements Serializable {

        public String getChen() {
            return chen;
        }

        public String getThreeCode() {
            return threeCode;
        }

        private String chen;
        private String threeCode;
        private String code;
        private String paiX;
        private String twoCode;
        private String id;
        private String nameEN;
        private String nameCH;

        public String getCode() {
            return code;
        }

        public String getPaiX() {
            return paiX;
        }

        public String getTwoCode() {
            return twoCode;
        }

        public String getId() {
            return id;
        }

        public String getNameEN() {
            return nameEN;
        }

        public String getNameCH() {
            return nameCH;
        }
    }


    /**
     * Five string fields, all with getters and setters. AbroadListBean.DataBean declares its own
     * ClimeVBean with the same fields but getters only.
     */
    public static class ClimeVBean implements Serializable{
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

        private String parentcode;
        private String climename;
        private String climecode;

        public String getClimecode() {
            return climecode;
        }

        public void setClimecode(String climecode) {
            this.climecode = climecode;
        }

        public String getClimeid() {
            return climeid;
        }

        public void setClimeid(String climeid) {
            this.climeid = climeid;
        }

        public String getXxmc() {
            return xxmc;
        }

        public void setXxmc(String xxmc) {
            this.xxmc = xxmc;
        }

        private String climeid;
        private String xxmc;
    }


    /**
     * Also distinct from AbroadListBean.DataBean.XingBBean, which keeps only code and xingb. The
     * id and gb fields exist only in this one.
     */
    public static class XingBBean implements Serializable{
        private String code;
        private String xingb;
        private String id;
        private String gb;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getXingb() {
            return xingb;
        }

        public void setXingb(String xingb) {
            this.xingb = xingb;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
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
     * Settable and has no id field. In contrast, MinZBean, YuGXRHZhGXBean and WenhchdBean below
     * each have an id and getters only.
     */
    public static class HunYZhKBean implements Serializable{
        public String getHunyzhk() { return hunyzhk; }
        public void setHunyzhk(String hunyzhk) { this.hunyzhk = hunyzhk; }
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        private String hunyzhk;
        private String code;
    }

    /**
     * Read-only. getMinz and its siblings return whatever deserialization stored, which is null
     * for any missing key.
     */
    public static class MinZBean implements Serializable{
        public String getId() { return id; }
        public String getGb() { return gb; }
        public String getCode() { return code; }
        public String getMinz() { return minz; }
        private String id;
        private String gb;
        private String code;
        private String minz;

    }

    /**
     * Same four string fields and getters as YuLXShHZhGXBean above. getYuGXRHZhGX is the only way
     * to reach it.
     */
    public static class YuGXRHZhGXBean implements Serializable{
        public String getYubrgx() { return yubrgx; }
        public String getCode() { return code; }
        public String getBiaosh() { return biaosh; }
        public String getId() { return id; }

        private String code;
        private String id;
        private String biaosh;
        private String yubrgx;
    }

    /**
     * Spelled WenhchdBean here, while AbroadListBean and AddJSBean each declare their own
     * WenHChDBean. The three are unrelated types.
     */
    public static class WenhchdBean implements Serializable {
        public String getCode() { return code; }
        public String getWenhchd() { return wenhchd; }
        public String getId() { return id; }

        private String code;
        private String id;
        private String wenhchd;
    }
}
