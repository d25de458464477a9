/*
 * Summarizes one patrol: record and event counts, total mileage and total duration as strings, the
 * nested PatrolBean, and two coordinate lists. The getters for the nested bean and for both lists
 * never return null, so callers can read or iterate without checks. Each Position converts its
 * string coordinates to double on every call.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PatrolDetailsBean {

    /**
     * xlentity	json	巡路json详细数据
     * xccnt	String	巡查数量
     * sjcnt	String	事件数量
     * xllccnt	String	巡路里程
     * xlsccnt	String	巡路时长
     * sjzb	String	事件坐标
     * xczb	String	巡查坐标
     */

    @SerializedName("xccnt")
    private String recordNum;   //巡查数量
    @SerializedName("sjcnt")
    private String reportNum;   //事件数量
    @SerializedName("xllccnt")
    private String mileageTotal;    //巡路里程
    @SerializedName("xlsccnt")
    private String durationTotal;   //巡路时长

    @SerializedName("xlentity")
    private PatrolBean patrolBean;
    @SerializedName("sjzb")
    private List<Position> reportPositions; //事件坐标
    @SerializedName("xczb")
    private List<Position> troublePositions;    //巡查坐标

    public String getReportNum() {
        return reportNum;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public String getMileageTotal() {
        return mileageTotal;
    }

    public String getDurationTotal() {
        return durationTotal;
    }

    /**
     * When no patrol object was read, this creates an empty PatrolBean once and stores it, so
     * repeated calls return the same instance, whose getters all return null.
     */
    public PatrolBean getPatrolBean() {
        if (patrolBean == null) {
            patrolBean = new PatrolBean();
        }
        return patrolBean;
    }

    public List<Position> getReportPositions() {
        // When the field is null, a fresh empty list is returned on each call and is not stored,
        // so anything a caller adds to it is lost; getTroublePositions works the same way.
        return reportPositions == null ? new ArrayList<>() : reportPositions;
    }

    public List<Position> getTroublePositions() {
        return troublePositions == null ? new ArrayList<>() : troublePositions;
    }

    public class Position {

        @SerializedName("lat")
        private String latitude;
        @SerializedName("lng")
        private String longitude;

        /**
         * Returns 0 for a null latitude (NullPointerException) or for text that is not a number
         * (NumberFormatException). For example, "30.25" gives 30.25, while "" or null gives 0, so
         * 0 cannot be told apart from a missing value; getLongitude behaves the same way.
         */
        public double getLatitude() {
            try {
                return Double.parseDouble(latitude);
            } catch (Exception e) {
                return 0;
            }
        }

        public double getLongitude() {
            try {
                return Double.parseDouble(longitude);
            } catch (Exception e) {
                return 0;
            }
        }
    }

}
