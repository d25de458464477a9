/*
 * Holds one detailed record as parsed by Gson: a long flat set of string fields, several nested
 * objects, and two fields read from renamed JSON keys. Every scalar is kept as a raw String, so no
 * number or date parsing or validation happens here. Apart from plain accessors there is no logic.
 * A code string and its matching nested object, such as tianBLXcode and tianBLX, are filled
 * independently, and nothing checks that they describe the same entry. Unlike
 * JiShengListBean.DataBean, getReviewStatus here returns the raw value, which may be null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import com.google.gson.annotations.SerializedName;

/**
 * Gson matches fields by exact, case-sensitive name, so each field name must equal its JSON key
 * unless annotated. A key that matches no field is dropped, and a field whose key is absent stays
 * null.
 */
public class JsDetailsBean {

    /**
     * Left null when the response has no "id"; nothing here generates or checks identifiers.
     */
    private String id;
    private String renKid;
    private String zhuFid;
    private String climecode;
    /**
     * SysClimeBean declares no fields, so whatever object arrives under "sysClime" parses to an
     * empty instance and its contents are lost.
     */
    private SysClimeBean sysClime;
    private String huBM;
    private String tianBLXcode;
    /**
     * A separate type from JiShengListBean.DataBean.TianBLXBean despite the same three fields. A
     * value cannot move between the two beans without copying id, bianM and mingCh across one by
     * one.
     */
    private TianBLXBean tianBLX;
    private String yunFXM;
    private String chuShShJ;
    private String shenFZhH;
    private String lianXFSh;
    private String peiOXM;
    private String peiOChShShJ;
    private String peiOShFZhH;
    private String peiOLXFSh;
    private String nanH;
    private String nvH;
    private String hunYZhKcode;
    private HunYZhKBean hunYZhK;
    private String jieHShJ;
    private String nvFYJZhD;
    private String nvFYJZhDcode;
    private String nanFYJZhD;
    private String nanFYJZhDcode;
    private String nvFXJZhD;
    private String nvFXJZhDcode;
    private String nanFXJZhD;
    private String nanFXJZhDcode;
    private String qiShShJ;
    private String haiC;
    private String shengYHC;
    private String huaiYZhCNW;
    private String shengYZhCNW;
    private String shiFBY;
    private String biYJYcode;
    private BiYJYBean biYJY;
    private String biYShJ;
    private String biYShShDW;
    private String biYShShYSh;
    private String biYZhZhShJ;
    private String biYZhZhYY;
    private String yiDLXcode;
    private YiDLXBean yiDLX;
    private String yiDShJ;
    private String xianHJD;
    private String xianHJDcode;
    private String siWXM;
    private String siWShFZhH;
    private String siWShJ;
    private String shiFXShJShJL;
    private String jiangLLXcode;
    private JiangLLXBean jiangLLX;

    /**
     * Filled from JSON key "shenHZhT", the same key the list row reads. Only a getter exists, so
     * parsing is what sets it.
     */
    @SerializedName("shenHZhT")
    private String reviewStatus;

    /**
     * Filled from JSON key "wuXYY"; like reviewStatus, it has a getter but no setter.
     */
    @SerializedName("wuXYY")
    private String invalidReason;

    private String haiZXM;
    private String haiZChShShJ;
    private HaiZXBBean haiZXB;
    /**
     * Spelled with a capital C, unlike the other code fields. Because Gson is case-sensitive, the
     * JSON key must be exactly "haiZXBCode" for this to be filled.
     */
    private String haiZXBCode;

    public String getSiWXM() {
        return siWXM;
    }

    public void setSiWXM(String siWXM) {
        this.siWXM = siWXM;
    }

    public String getSiWShFZhH() {
        return siWShFZhH;
    }

    public void setSiWShFZhH(String siWShFZhH) {
        this.siWShFZhH = siWShFZhH;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRenKid() {
        return renKid;
    }

    public void setRenKid(String renKid) {
        this.renKid = renKid;
    }

    public String getZhuFid() {
        return zhuFid;
    }

    public void setZhuFid(String zhuFid) {
        this.zhuFid = zhuFid;
    }

    public String getClimecode() {
        return climecode;
    }

    public void setClimecode(String climecode) {
        this.climecode = climecode;
    }

    public SysClimeBean getSysClime() {
        return sysClime;
    }

    public void setSysClime(SysClimeBean sysClime) {
        this.sysClime = sysClime;
    }

    public String getHuBM() {
        return huBM;
    }

    public void setHuBM(String huBM) {
        this.huBM = huBM;
    }

    public String getTianBLXcode() {
        return tianBLXcode;
    }

    public void setTianBLXcode(String tianBLXcode) {
        this.tianBLXcode = tianBLXcode;
    }

    public TianBLXBean getTianBLX() {
        return tianBLX;
    }

    /**
     * Replacing tianBLX leaves tianBLXcode untouched, and setting the code does not change this
     * object. A caller changing one must set the other to keep them matched.
     */
    public void setTianBLX(TianBLXBean tianBLX) {
        this.tianBLX = tianBLX;
    }

    public String getYunFXM() {
        return yunFXM;
    }

    public void setYunFXM(String yunFXM) {
        this.yunFXM = yunFXM;
    }

    public String getChuShShJ() {
        return chuShShJ;
    }

    public void setChuShShJ(String chuShShJ) {
        this.chuShShJ = chuShShJ;
    }

    public String getShenFZhH() {
        return shenFZhH;
    }

    public void setShenFZhH(String shenFZhH) {
        this.shenFZhH = shenFZhH;
    }

    public String getLianXFSh() {
        return lianXFSh;
    }

    public void setLianXFSh(String lianXFSh) {
        this.lianXFSh = lianXFSh;
    }

    public String getPeiOXM() {
        return peiOXM;
    }

    public void setPeiOXM(String peiOXM) {
        this.peiOXM = peiOXM;
    }

    public String getPeiOChShShJ() {
        return peiOChShShJ;
    }

    public void setPeiOChShShJ(String peiOChShShJ) {
        this.peiOChShShJ = peiOChShShJ;
    }

    public String getPeiOShFZhH() {
        return peiOShFZhH;
    }

    public void setPeiOShFZhH(String peiOShFZhH) {
        this.peiOShFZhH = peiOShFZhH;
    }

    public String getPeiOLXFSh() {
        return peiOLXFSh;
    }

    public void setPeiOLXFSh(String peiOLXFSh) {
        this.peiOLXFSh = peiOLXFSh;
    }

    public String getNanH() {
        return nanH;
    }

    public void setNanH(String nanH) {
        this.nanH = nanH;
    }

    public String getNvH() {
        return nvH;
    }

    public void setNvH(String nvH) {
        this.nvH = nvH;
    }

    public String getHunYZhKcode() {
        return hunYZhKcode;
    }

    /**
     * Independent of hunYZhK: the nested bean's own code field is not updated when this changes,
     * so the two can hold different values.
     */
    public void setHunYZhKcode(String hunYZhKcode) {
        this.hunYZhKcode = hunYZhKcode;
    }

    public HunYZhKBean getHunYZhK() {
        return hunYZhK;
    }

    public void setHunYZhK(HunYZhKBean hunYZhK) {
        this.hunYZhK = hunYZhK;
    }

    public String getJieHShJ() {
        return jieHShJ;
    }

    public void setJieHShJ(String jieHShJ) {
        this.jieHShJ = jieHShJ;
    }

    public String getNvFYJZhD() {
        return nvFYJZhD;
    }

    public void setNvFYJZhD(String nvFYJZhD) {
        this.nvFYJZhD = nvFYJZhD;
    }

    public String getNvFYJZhDcode() {
        return nvFYJZhDcode;
    }

    public void setNvFYJZhDcode(String nvFYJZhDcode) {
        this.nvFYJZhDcode = nvFYJZhDcode;
    }

    public String getNanFYJZhD() {
        return nanFYJZhD;
    }

    public void setNanFYJZhD(String nanFYJZhD) {
        this.nanFYJZhD = nanFYJZhD;
    }

    public String getNanFYJZhDcode() {
        return nanFYJZhDcode;
    }

    public void setNanFYJZhDcode(String nanFYJZhDcode) {
        this.nanFYJZhDcode = nanFYJZhDcode;
    }

    public String getNvFXJZhD() {
        return nvFXJZhD;
    }

    public void setNvFXJZhD(String nvFXJZhD) {
        this.nvFXJZhD = nvFXJZhD;
    }

    public String getNvFXJZhDcode() {
        return nvFXJZhDcode;
    }

    public void setNvFXJZhDcode(String nvFXJZhDcode) {
        this.nvFXJZhDcode = nvFXJZhDcode;
    }

    public String getNanFXJZhD() {
        return nanFXJZhD;
    }

    public void setNanFXJZhD(String nanFXJZhD) {
        this.nanFXJZhD = nanFXJZhD;
    }

    public String getNanFXJZhDcode() {
        return nanFXJZhDcode;
    }

    public void setNanFXJZhDcode(String nanFXJZhDcode) {
        this.nanFXJZhDcode = nanFXJZhDcode;
    }

    public String getQiShShJ() {
        return qiShShJ;
    }

    public void setQiShShJ(String qiShShJ) {
        this.qiShShJ = qiShShJ;
    }

    public String getHaiC() {
        return haiC;
    }

    public void setHaiC(String haiC) {
        this.haiC = haiC;
    }

    public String getHuaiYZhCNW() {
        return huaiYZhCNW;
    }

    public void setHuaiYZhCNW(String huaiYZhCNW) {
        this.huaiYZhCNW = huaiYZhCNW;
    }

    public String getHaiZChShShJ() {
        return haiZChShShJ;
    }

    public void setHaiZChShShJ(String haiZChShShJ) {
        this.haiZChShShJ = haiZChShShJ;
    }

    public String getHaiZXM() {
        return haiZXM;
    }

    public void setHaiZXM(String haiZXM) {
        this.haiZXM = haiZXM;
    }

    public String getShengYHC() {
        return shengYHC;
    }

    public void setShengYHC(String shengYHC) {
        this.shengYHC = shengYHC;
    }

    public String getHaiZXBCode() {
        return haiZXBCode;
    }

    public void setHaiZXBCode(String haiZXBCode) {
        this.haiZXBCode = haiZXBCode;
    }

    public HaiZXBBean getHaiZXB() {
        return haiZXB;
    }

    public void setHaiZXB(HaiZXBBean haiZXB) {
        this.haiZXB = haiZXB;
    }

    public String getShengYZhCNW() {
        return shengYZhCNW;
    }

    public void setShengYZhCNW(String shengYZhCNW) {
        this.shengYZhCNW = shengYZhCNW;
    }

    public String getShiFBY() {
        return shiFBY;
    }

    public void setShiFBY(String shiFBY) {
        this.shiFBY = shiFBY;
    }

    public String getBiYJYcode() {
        return biYJYcode;
    }

    public void setBiYJYcode(String biYJYcode) {
        this.biYJYcode = biYJYcode;
    }

    public BiYJYBean getBiYJY() {
        return biYJY;
    }

    /**
     * Does not touch biYJYcode, so after this call the code string and the object may name
     * different entries.
     */
    public void setBiYJY(BiYJYBean biYJY) {
        this.biYJY = biYJY;
    }

    public String getBiYShJ() {
        return biYShJ;
    }

    public void setBiYShJ(String biYShJ) {
        this.biYShJ = biYShJ;
    }

    public String getBiYShShDW() {
        return biYShShDW;
    }

    public void setBiYShShDW(String biYShShDW) {
        this.biYShShDW = biYShShDW;
    }

    public String getBiYShShYSh() {
        return biYShShYSh;
    }

    public void setBiYShShYSh(String biYShShYSh) {
        this.biYShShYSh = biYShShYSh;
    }

    public String getBiYZhZhShJ() {
        return biYZhZhShJ;
    }

    public void setBiYZhZhShJ(String biYZhZhShJ) {
        this.biYZhZhShJ = biYZhZhShJ;
    }

    public String getBiYZhZhYY() {
        return biYZhZhYY;
    }

    public void setBiYZhZhYY(String biYZhZhYY) {
        this.biYZhZhYY = biYZhZhYY;
    }

    public String getYiDLXcode() {
        return yiDLXcode;
    }

    public void setYiDLXcode(String yiDLXcode) {
        this.yiDLXcode = yiDLXcode;
    }

    public YiDLXBean getYiDLX() {
        return yiDLX;
    }

    /**
     * Sets only the nested object; yiDLXcode keeps whatever value it had.
     */
    public void setYiDLX(YiDLXBean yiDLX) {
        this.yiDLX = yiDLX;
    }

    public String getYiDShJ() {
        return yiDShJ;
    }

    public void setYiDShJ(String yiDShJ) {
        this.yiDShJ = yiDShJ;
    }

    public String getXianHJD() {
        return xianHJD;
    }

    public void setXianHJD(String xianHJD) {
        this.xianHJD = xianHJD;
    }

    public String getXianHJDcode() {
        return xianHJDcode;
    }

    public void setXianHJDcode(String xianHJDcode) {
        this.xianHJDcode = xianHJDcode;
    }

    public String getSiWShJ() {
        return siWShJ;
    }

    public void setSiWShJ(String siWShJ) {
        this.siWShJ = siWShJ;
    }

    public String getShiFXShJShJL() {
        return shiFXShJShJL;
    }

    public void setShiFXShJShJL(String shiFXShJShJL) {
        this.shiFXShJShJL = shiFXShJShJL;
    }

    public String getJiangLLXcode() {
        return jiangLLXcode;
    }

    public void setJiangLLXcode(String jiangLLXcode) {
        this.jiangLLXcode = jiangLLXcode;
    }

    public JiangLLXBean getJiangLLX() {
        return jiangLLX;
    }

    /**
     * As with the other code/object pairs, jiangLLXcode is not derived from this object and stays
     * as parsed or as last set.
     */
    public void setJiangLLX(JiangLLXBean jiangLLX) {
        this.jiangLLX = jiangLLX;
    }

    public String getBeiZh() {
        return beiZh;
    }

    public void setBeiZh(String beiZh) {
        this.beiZh = beiZh;
    }

    /**
     * Declared after its accessors; field order has no effect on Gson or on the getter and setter
     * above.
     */
    private String beiZh;

    /**
     * Returns the raw value with no defaulting, so it is null when "shenHZhT" is absent or null.
     * Code moving from the list row's normalised status to this bean has to handle null itself
     * before comparing with "0".
     */
    public String getReviewStatus() {
        return reviewStatus;
    }

    /**
     * Null when "wuXYY" is absent from the response; there is no default text.
     */
    public String getInvalidReason() {
        return invalidReason;
    }

    /**
     * An empty type. Gson skips keys with no matching field, so any JSON object here yields an
     * instance with nothing in it.
     */
    public static class SysClimeBean {
    }

    /**
     * TianBLXBean, BiYJYBean, YiDLXBean and JiangLLXBean share the same id, bianM and mingCh shape
     * but no supertype. Code handling them generically has to treat each class separately.
     */
    public static class TianBLXBean {

        private String id;
        private String bianM;
        private String mingCh;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBianM() {
            return bianM;
        }

        public void setBianM(String bianM) {
            this.bianM = bianM;
        }

        public String getMingCh() {
            return mingCh;
        }

        public void setMingCh(String mingCh) {
            this.mingCh = mingCh;
        }
    }

    /**
     * Its four fields differ from the id, bianM and mingCh shape of the other nested types. The
     * object under "hunYZhK" needs the keys sysid, code, gb and hunyzhk to fill them.
     */
    public static class HunYZhKBean {

        private String sysid;
        private String code;
        private String gb;
        private String hunyzhk;

        public String getSysid() {
            return sysid;
        }

        public void setSysid(String sysid) {
            this.sysid = sysid;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getGb() {
            return gb;
        }

        public void setGb(String gb) {
            this.gb = gb;
        }

        public String getHunyzhk() {
            return hunyzhk;
        }

        public void setHunyzhk(String hunyzhk) {
            this.hunyzhk = hunyzhk;
        }
    }

    public static class BiYJYBean {

        private String id;
        private String bianM;
        private String mingCh;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBianM() {
            return bianM;
        }

        public void setBianM(String bianM) {
            this.bianM = bianM;
        }

        public String getMingCh() {
            return mingCh;
        }

        public void setMingCh(String mingCh) {
            this.mingCh = mingCh;
        }
    }

    public static class YiDLXBean {

        private String id;
        private String bianM;
        private String mingCh;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBianM() {
            return bianM;
        }

        public void setBianM(String bianM) {
            this.bianM = bianM;
        }

        public String getMingCh() {
            return mingCh;
        }

        public void setMingCh(String mingCh) {
            this.mingCh = mingCh;
        }
    }

    public static class JiangLLXBean {

        private String id;
        private String bianM;
        private String mingCh;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBianM() {
            return bianM;
        }

        public void setBianM(String bianM) {
            this.bianM = bianM;
        }

        public String getMingCh() {
            return mingCh;
        }

        public void setMingCh(String mingCh) {
            this.mingCh = mingCh;
        }
    }

    /**
     * Holds id and name rather than bianM and mingCh; an object under "haiZXB" with other keys
     * leaves both null.
     */
    public static class HaiZXBBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
