/*
 * Read-only holder for one daily monitoring record: five string fields including an id, plus three
 * single AttachmentBean attachments. With only getters, values are expected to be written straight
 * into the fields, as a JSON mapper does. Serializable lets a whole record be passed through Java
 * serialization.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing.domain;

import com.zalvavan.zongzhi.packageModule.domain.AttachmentBean;

import java.io.Serializable;

public class DailyMonitoringBean implements Serializable {

    private String geRSQ;
    private String tiW;
    private String chuangJShJ;
    private String isJK;
    private String id;
    //行程卡
    private AttachmentBean xingCHM;
    //健康码
    private AttachmentBean jianKM;
    //核酸检测
    private AttachmentBean heSJCJG;

    public String getGeRSQ() {
        return geRSQ;
    }

    public String getTiW() {
        return tiW;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public String getIsJK() {
        return isJK;
    }

    public String getId() {
        return id;
    }

    public AttachmentBean getXingCHM() {
        return xingCHM;
    }

    public AttachmentBean getJianKM() {
        return jianKM;
    }

    public AttachmentBean getHeSJCJG() {
        return heSJCJG;
    }

}
