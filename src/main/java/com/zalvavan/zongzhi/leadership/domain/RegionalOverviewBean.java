/*
 * Holds area totals parsed from JSON: four string totals plus a nested PopulationBean split by
 * gender, each field filled by Gson from its SerializedName key. Only the nested PopulationBean is
 * Parcelable, so it can be handed on through a Parcel by itself while the outer object cannot. The
 * only setter is for floorTotal; every other value comes from parsing.
 */
package com.zalvavan.zongzhi.leadership.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 属地概况
 */
public class RegionalOverviewBean {

    /**
     * 按性别划分
     */
    @SerializedName("nann")
    private PopulationBean poplulation;
    /**
     * Kept as strings exactly as received; callers doing arithmetic must parse them and handle
     * null when a key is absent.
     */
    @SerializedName("renk")
    private String populationTotal;
    @SerializedName("zhuf")
    private String houseTotal;
    @SerializedName("wgsl")
    private String gridTotal;
    @SerializedName("lysl")
    private String floorTotal;

    public PopulationBean getPoplulation() {
        return poplulation;
    }

    /**
     * Five strings, all from the nested nann object; rates are kept as text, so whatever format
     * the JSON uses is kept as is.
     */
    public static class PopulationBean implements Parcelable {
        @SerializedName("num_nan")
        private String maleTotal;
        @SerializedName("num_nv")
        private String femaleTotal;
        @SerializedName("zhanb_nan")
        private String maleRate;
        @SerializedName("zhanb_nv")
        private String femaleRate;
        /**
         * 登记率
         */
        @SerializedName("bili")
        private String rate;

        /**
         * Public no-arg constructor lets Gson create the object directly before filling its
         * fields.
         */
        public PopulationBean() {
        }

        /**
         * Reads the same five fields, in the same order, that writeToParcel writes. Any change to
         * one side must be made to the other.
         */
        private PopulationBean(Parcel in) {
            maleTotal = in.readString();
            femaleTotal = in.readString();
            maleRate = in.readString();
            femaleRate = in.readString();
            rate = in.readString();
        }

        public String getMaleTotal() {
            return maleTotal;
        }

        public String getFemaleTotal() {
            return femaleTotal;
        }

        public String getMaleRate() {
            return maleRate;
        }

        public String getFemaleRate() {
            return femaleRate;
        }

        public String getRate() {
            return rate;
        }

        public static final Creator<PopulationBean> CREATOR = new Creator<PopulationBean>() {
            @Override
            public PopulationBean createFromParcel(Parcel in) {
                return new PopulationBean(in);
            }

            @Override
            public PopulationBean[] newArray(int size) {
                return new PopulationBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes maleTotal, femaleTotal, maleRate, femaleRate, rate in that order; a null string
         * is written and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(maleTotal);
            dest.writeString(femaleTotal);
            dest.writeString(maleRate);
            dest.writeString(femaleRate);
            dest.writeString(rate);
        }
    }

    public String getPopulationTotal() {
        return populationTotal;
    }

    public String getHouseTotal() {
        return houseTotal;
    }

    public String getGridTotal() {
        return gridTotal;
    }

    public String getFloorTotal() {
        return floorTotal;
    }

    public void setFloorTotal(String floorTotal) {
        this.floorTotal = floorTotal;
    }
}
