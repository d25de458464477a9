package com.zalvavan.zongzhi.qinshuiModule.ui.activity.fanzha.domain;

import com.zalvavan.zongzhi.packageModule.domain.PageBean;

/**
 * One page of anti-fraud cases (反诈警情). Also the reply of the accept request, which the caller
 * only checks for null.
 */
public class AntiFraudBean extends PageBean<AntiFraudBean.DataBean> {
    public static class DataBean {
        private String id;
        /**
         * 姓名
         */
        private String name;
        /**
         * 身份证号
         */
        private String sfz;
        /**
         * 派遣内容
         */
        private String pqContent;
        /**
         * 状态, shown by Utils.setFanZhaStatusIcon
         */
        private String zt;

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

        public String getSfz() {
            return sfz;
        }

        public void setSfz(String sfz) {
            this.sfz = sfz;
        }

        public String getPqContent() {
            return pqContent;
        }

        public void setPqContent(String pqContent) {
            this.pqContent = pqContent;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }
    }
}
