/*
 * Read-only record of one person with identity, contact, address and status strings, timing
 * strings, and lists of attachments and itinerary entries. Unlike DailyMonitoringBean, the two
 * attachment fields are lists, so a record can carry several files per kind.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain;

import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;

import java.io.Serializable;
import java.util.List;

public class RtnEpodemicBean implements Serializable{

    private String chuangJShJ;
    private String fanBQJZHD;
    private String fanBZFID;
    private String xingM;
    private String xingB;
    private String phone;
    private String shenFZhH;
    private String fanBSHJ;
    private String geLZHT;
    private String id;
    private String zhuZH;
    private String renYLX;
    /**
     * A list rather than a single AttachmentBean; may be null or empty when nothing is attached.
     */
    private List<AttachmentBean> xingCHM;
    private String zhuFID;
    private String jianKMYS;
    private String fuMYY;
    private String fuMSHJ;
    /**
     * Itinerary entries of XingChenBean, each with its own times, address and id.
     */
    private List<XingChenBean> fengXRYXCHXXList;
    private List<AttachmentBean> jianKM;

    public String getFuMYY() {
        return fuMYY;
    }

    public String getFuMSHJ() {
        return fuMSHJ;
    }

    public String getFanBSHJ() {
        return fanBSHJ;
    }

    public String getFanBQJZHD() {
        return fanBQJZHD;
    }

    public String getFanBZFID() {
        return fanBZFID;
    }

    public List<XingChenBean> getFengXRYXCHXXList() {
        return fengXRYXCHXXList;
    }

    public String getRenYLX() {
        return renYLX;
    }

    public String getShenFZhH() {
        return shenFZhH;
    }

    public String getZhuFID() {
        return zhuFID;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public String getJianKMYS() {
        return jianKMYS;
    }

    public String getGeLZHT() {
        return geLZHT;
    }

    public String getXingM() {
        return xingM;
    }

    public String getXingB() {
        return xingB;
    }

    public String getPhone() {
        return phone;
    }

    public String getId() {
        return id;
    }

    public String getZhuZH() {
        return zhuZH;
    }

    public List<AttachmentBean> getXingCHM() {
        return xingCHM;
    }

    public List<AttachmentBean> getJianKM() {
        return jianKM;
    }

}
