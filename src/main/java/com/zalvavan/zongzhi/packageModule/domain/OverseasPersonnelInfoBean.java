/*
 * Holds one person's record as a read-only bean. Gson maps most fields to their JSON keys through
 * @SerializedName; the top-level id, plus code in NationalityBean and code and id in
 * CertificateTypeBean, use their own field names as keys. Nothing has a setter, so all values come
 * from deserialization. Several attributes arrive as nested objects, while religious belief
 * arrives twice: once as a plain code string and once as an entity object.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

public class OverseasPersonnelInfoBean {

    private String id;
    /**
     * Every date and time in this class stays as the string received; nothing parses or checks its
     * format.
     */
    @SerializedName("chuShRQ")
    private String birthday; //出生日期
    @SerializedName("xingMCH")
    private String name; //姓名
    @SerializedName("zhengJZhL")
    private CertificateTypeBean certificateType; //证件种类
    @SerializedName("daoDShJ")
    private String arrivalTime; //到达时间
    /**
     * Kept as a String rather than a boolean, so callers must compare its text; nothing here
     * converts it.
     */
    @SerializedName("shiFZhDGZhRY")
    private String isAttentionPersonnel; //是否关注人员
    @SerializedName("shjlx")
    private String dataType; //数据类型
    @SerializedName("guoJ")
    private NationalityBean nationality; //国籍
    /**
     * A plain code read from zongJXY, while religiousBelief comes from the separate key
     * zongJXYEntity. Nothing here keeps the two consistent.
     */
    @SerializedName("zongJXY")
    private String religiousBeliefCode;
    @SerializedName("xingEN")
    private String surnameEn;
    @SerializedName("zongJXYEntity")
    private ReligiousBeliefBean religiousBelief; //宗教信仰
    @SerializedName("xingB")
    private GenderBean gender;  //性别
    @SerializedName("zhengJYXQ")
    private String certificateExpirationDate; //证件有效期
    /**
     * Read from zhengJHM; its getter keeps the field's spelling as getIdNubmer.
     */
    @SerializedName("zhengJHM")
    private String idNubmer;
    @SerializedName("fuWChS")
    private String servicePlace; //服务处所
    @SerializedName("xingMEN")
    private String nameEn;
    @SerializedName("lianXFSh")
    private String phone; //联系方式
    /**
     * professionType and purposeComingToChina share the OptionBean type, each under its own key.
     */
    @SerializedName("zhiYLB")
    private OptionBean professionType; //职业类别
    @SerializedName("laiHMD")
    private OptionBean purposeComingToChina; //来华目的
    @SerializedName("yuJLKShJ")
    private String estimatedDepartureTime; //预计离开时间

    public String getServicePlace() {
        return servicePlace;
    }

    public String getIsAttentionPersonnel() {
        return isAttentionPersonnel;
    }

    public String getDataType() {
        return dataType;
    }

    public ReligiousBeliefBean getReligiousBelief() {
        return religiousBelief;
    }

    public String getPhone() {
        return phone;
    }

    public String getCertificateExpirationDate() {
        return certificateExpirationDate;
    }

    public String getEstimatedDepartureTime() {
        return estimatedDepartureTime;
    }

    public OptionBean getProfessionType() {
        return professionType;
    }

    /**
     * name is read from the key nameCH, while code uses its own field name as the key.
     */
    public static class NationalityBean {

        @SerializedName("nameCH")
        private String name;
        private String code;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * categoryCode and id are ints, so missing keys read as 0. categoryCode comes from zzgb and
     * name from mc.
     */
    public static class CertificateTypeBean {

        @SerializedName("zzgb")
        private int categoryCode;
        @SerializedName("mc")
        private String name;
        private String code;
        private int id;

        public int getCategoryCode() {
            return categoryCode;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getSurnameEn() {
        return surnameEn;
    }

    public GenderBean getGender() {
        return gender;
    }

    public CertificateTypeBean getCertificateType() {
        return certificateType;
    }

    public String getIdNubmer() {
        return idNubmer;
    }

    public OptionBean getPurposeComingToChina() {
        return purposeComingToChina;
    }

    public NationalityBean getNationality() {
        return nationality;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getId() {
        return id;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getReligiousBeliefCode() {
        return religiousBeliefCode;
    }

    public String getName() {
        return name;
    }

}
