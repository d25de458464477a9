/*
 * Read-only model of one person's record, filled from JSON by Gson. The outer object groups three
 * things: a block of basic details, a block of four integer marks and an integer type code, each
 * bound to a short JSON key through @SerializedName. The nested classes have no logic beyond
 * getters, so every value comes straight from the parsed payload. A key missing from the payload
 * leaves its field at the Java default: null for objects, 0 for ints. There are no setters, so
 * callers can only read what the parser filled in.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has no constructor arguments or setters, so its fields are set only by Gson's reflection when a
 * payload is parsed.
 */
public class PersonnelBasicInformationBean {

    @SerializedName("jbxx")
    private BasicInformationBean basicInformation;

    @SerializedName("ryxx")
    private PersonnelInformationBean personnelInformation;

    /**
     * Plain int taken from the payload; a missing key leaves it at 0, so 0 cannot be told apart
     * from an absent value.
     */
    @SerializedName("wzbz")
    private int homeownerType;

    public PersonnelInformationBean getPersonnelInformation() {
        return personnelInformation;
    }

    public BasicInformationBean getBasicInformation() {
        return basicInformation;
    }

    public int getHomeownerType() {
        return homeownerType;
    }

    /**
     * The four flags are ints read from one JSON object. Each is 0 when its key is absent, and the
     * class does not restrict which values are allowed.
     */
    public static class PersonnelInformationBean {

        @SerializedName("liushry")
        private int leftBehindMark;
        @SerializedName("zulrk")
        private int leaseMark;
        @SerializedName("hujrk")
        private int householdRegisterMark;
        @SerializedName("liudrk")
        private int floatMark;

        public int getLeftBehindMark() {
            return leftBehindMark;
        }

        public int getLeaseMark() {
            return leaseMark;
        }

        public int getHouseholdRegisterMark() {
            return householdRegisterMark;
        }

        public int getFloatMark() {
            return floatMark;
        }
    }

    /**
     * Only this nested class implements Serializable. The enclosing bean and
     * PersonnelInformationBean do not, so this block can go through Java serialization on its own
     * but the whole record cannot.
     */
    public static class BasicInformationBean implements Serializable {

        @SerializedName("shjlx")
        private String dataType;
        /**
         * Kept as the raw string from the payload. No date parsing happens here, so any format
         * check belongs to the caller.
         */
        @SerializedName("chshrq")
        private String birthday;
        /**
         * Coded values such as this one are typed as nested objects rather than strings. Gson
         * therefore expects a JSON object under these keys and fails to parse if it finds a plain
         * string.
         */
        @SerializedName("zhylb")
        private OptionBean professionType;
        @SerializedName("shfzhdry")
        private String attentionPersonnelType;
        private String id;
        @SerializedName("xb")
        private GenderBean gender;
        @SerializedName("mz")
        private EthnicGroupBean ethnicGroup;
        /**
         * This household-register field and the one read from hjd come from different keys and
         * have different types, so they must stay separate fields.
         */
        @SerializedName("hkxzh")
        private HouseholdRegisterTypeBean householdRegisterTypeBean;
        @SerializedName("sfzh")
        private String identificationNumber;
        @SerializedName("xl")
        private EducationBean education;
        @SerializedName("xm")
        private String name;
        @SerializedName("cym")
        private String usedName;
        @SerializedName("attachmentphotoid")
        private String photoId;
        @SerializedName("zhzhmm")
        private PoliticalStatusBean politicalStatus;
        @SerializedName("hyzhk")
        private MaritalStatusBean maritalStatus;
        @SerializedName("lxfsh")
        private String phone;
        @SerializedName("zjxy")
        private ReligiousBeliefBean religiousBelief;
        @SerializedName("tchah")
        private String specialtyInterest;
        @SerializedName("hjxz")
        private String address;
        @SerializedName("hjd")
        private HouseholdRegisterBean householdRegisterBean;
        @SerializedName("gzdw")
        private String employer;
        @SerializedName("byzhk")
        private String militaryServiceStatus;
        @SerializedName("zhy")
        private String profession;

        /**
         * The getters that return the two household-register objects keep the Bean suffix in their
         * names, unlike the other getters.
         */
        public HouseholdRegisterBean getHouseholdRegisterBean() {
            return householdRegisterBean;
        }

        public String getDataType() {
            return dataType;
        }

        public String getBirthday() {
            return birthday;
        }

        public OptionBean getProfessionType() {
            return professionType;
        }

        public String getAttentionPersonnelType() {
            return attentionPersonnelType;
        }

        public GenderBean getGender() {
            return gender;
        }

        public EthnicGroupBean getEthnicGroup() {
            return ethnicGroup;
        }

        public HouseholdRegisterTypeBean getHouseholdRegisterTypeBean() {
            return householdRegisterTypeBean;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public EducationBean getEducation() {
            return education;
        }

        public String getName() {
            return name;
        }

        public String getUsedName() {
            return usedName;
        }

        public String getId() {
            return id;
        }

        public PoliticalStatusBean getPoliticalStatus() {
            return politicalStatus;
        }

        public MaritalStatusBean getMaritalStatus() {
            return maritalStatus;
        }

        public String getPhone() {
            return phone;
        }

        public ReligiousBeliefBean getReligiousBelief() {
            return religiousBelief;
        }

        public String getSpecialtyInterest() {
            return specialtyInterest;
        }

        public String getAddress() {
            return address;
        }

        public String getEmployer() {
            return employer;
        }

        public String getMilitaryServiceStatus() {
            return militaryServiceStatus;
        }

        public String getProfession() {
            return profession;
        }

        public String getPhotoId() {
            return photoId;
        }
    }
}
