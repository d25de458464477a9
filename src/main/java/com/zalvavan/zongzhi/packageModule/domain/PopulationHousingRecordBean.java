/*
 * Gson model of one change record and its field-level details. Both act as list items for
 * PplHousingRecordDetailsActivity through its ChildBean interface. The record reports TYPE_INFO
 * and each DetailBean reports TYPE_ALTER, so a list that mixes the two can choose a view for each
 * entry through getItemType. The last flag on each is transient, so Gson neither reads nor writes
 * it; callers set it after parsing with setLast.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import com.google.gson.annotations.SerializedName;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.PplHousingRecordDetailsActivity;

import java.util.List;

public class PopulationHousingRecordBean implements PplHousingRecordDetailsActivity.ChildBean {

    @SerializedName("extime")
    private String time;

    @SerializedName("czlx")
    private String operateType;

    @SerializedName("bglx")
    private String alterType;

    @SerializedName("caozdxxm")
    private String targetName;

    private List<DetailBean> detail;

    /**
     * Is false right after parsing and stays false until setLast is called.
     */
    private transient boolean last;

    @Override
    public boolean isLast() {
        return last;
    }

    @Override
    public void setLast(boolean last) {
        this.last = last;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTime() {
        return time;
    }

    public String getOperateType() {
        return operateType;
    }

    public String getAlterType() {
        return alterType;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    /**
     * Stores the given list reference directly, without copying it, so later changes to that list
     * show through getDetail.
     */
    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    @Override
    public int getItemType() {
        return PplHousingRecordDetailsActivity.TYPE_INFO;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing instance.
     */
    public static class DetailBean implements PplHousingRecordDetailsActivity.ChildBean {
        @SerializedName("coldesc")
        private String description;

        /**
         * The before and after values are kept as the strings sent. No comparison between them is
         * made here.
         */
        @SerializedName("realoldval")
        private String beforeOperate;
        @SerializedName("realnewval")
        private String afterOperate;

        private transient boolean last;

        @Override
        public boolean isLast() {
            return last;
        }

        @Override
        public void setLast(boolean last) {
            this.last = last;
        }

        public String getDescription() {
            return description;
        }

        public String getBeforeOperate() {
            return beforeOperate;
        }

        public String getAfterOperate() {
            return afterOperate;
        }

        @Override
        public int getItemType() {
            return PplHousingRecordDetailsActivity.TYPE_ALTER;
        }
    }
}
