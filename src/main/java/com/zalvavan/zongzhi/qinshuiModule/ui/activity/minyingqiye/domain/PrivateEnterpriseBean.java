/*
 * Holds one page of enterprise records as read from JSON: paging counters plus a list of DataBean
 * records, each of which may carry a list of GongYShYListBean entries. Values are filled through
 * the setters or by Gson, whose @SerializedName annotations map the JSON keys shenHZhT and wuXYY
 * onto the fields reviewStatus and invalidReason. The only logic is in isEditable and
 * getReviewStatus, which both treat a null or empty review status as "0". Of the three classes,
 * only GongYShYListBean implements Serializable.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.minyingqiye.domain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged result; no check ties page, pageSize and total to the size of data.
 */
public class PrivateEnterpriseBean {


    /**
     * total, pageSize and page are ints, so a key missing from the JSON leaves them at 0 rather
     * than null.
     */
    private int total;
    private int pageSize;
    private int page;
    /**
     * Null when the JSON has no data key; callers must check before iterating.
     */
    private List<DataBean> data;


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record. All business values, including money amounts and counts, are kept as String, so
     * no number parsing or format checking happens in this class.
     */
    public static class DataBean {

        private String chuangJShJ;//创建时间
        private String chuangJR;//创建人
        private String xiuGR;//修改人
        private String xiuGShJ;//修改时间
        private String id;

        private String chuangJRStr;

        private String qiYMCh;//企业名称
        private String zhuCZJ;//注册资金
        private String chengLRQ;//成立日期
        private String dengJZhCLX;//登记注册类型
        private String jingZCh;//净资产
        private String tongXDZh;//通讯地址
        private String zhuYChPYFW;
        private String zhiGZRSh;//职工总人数
        private String faRXM;//法人姓名
        private String faRLXFSh;//法人联系方式
        private String fuZRXM;//负责人姓名
        private String fuZRLXFSh;//负责人联系方式
        private String dianZYX;//电子邮箱

        private String qiYKYQK;
        private String jiShChX;
        private String yingYShR;//营业收入
        private String liRZE;//利润总额
        private String naShE;//纳税额
        private String yanFZhX;
        private String ziChFZhL;// 资产负债率
        private String zongZCh;//总资产

        /**
         * Gson fills this from the JSON key shenHZhT, not from the field name; renaming the field
         * is safe, but changing the annotation value breaks the mapping.
         */
        @SerializedName("shenHZhT")
        private String reviewStatus;//审核状态
        /**
         * Read from the JSON key wuXYY through the annotation; the getter returns it unchanged,
         * null included.
         */
        @SerializedName("wuXYY")
        private String invalidReason;//无效原因

        private String zhuYYW;//主要业务

        private String jinSNJYQK;//近三年经营情况

        /**
         * Stays null when the JSON has no such array; the getter and setter pass the list
         * reference through without copying.
         */
        private List<GongYShYListBean> gongYShYList;


        public String getZiChFZhL() {
            return ziChFZhL;
        }

        public void setZiChFZhL(String ziChFZhL) {
            this.ziChFZhL = ziChFZhL;
        }

        public String getLiRZE() {
            return liRZE;
        }

        public void setLiRZE(String liRZE) {
            this.liRZE = liRZE;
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

        public String getTongXDZh() {
            return tongXDZh;
        }

        public void setTongXDZh(String tongXDZh) {
            this.tongXDZh = tongXDZh;
        }

        public String getZhuYYW() {
            return zhuYYW;
        }

        public void setZhuYYW(String zhuYYW) {
            this.zhuYYW = zhuYYW;
        }

        public String getDengJZhCLX() {
            return dengJZhCLX;
        }

        public void setDengJZhCLX(String dengJZhCLX) {
            this.dengJZhCLX = dengJZhCLX;
        }

        public String getZhiGZRSh() {
            return zhiGZRSh;
        }

        public void setZhiGZRSh(String zhiGZRSh) {
            this.zhiGZRSh = zhiGZRSh;
        }

        public String getZongZCh() {
            return zongZCh;
        }

        public void setZongZCh(String zongZCh) {
            this.zongZCh = zongZCh;
        }

        public String getZhuCZJ() {
            return zhuCZJ;
        }

        public void setZhuCZJ(String zhuCZJ) {
            this.zhuCZJ = zhuCZJ;
        }

        /**
         * Unlike the text fields this is an int with no annotation, so it defaults to 0 when
         * absent; nothing in this class reads it apart from its getter.
         */
        private int len;

        public int getLen() {
            return len;
        }

        public void setLen(int len) {
            this.len = len;
        }

        public String getFuZRXM() {
            return fuZRXM;
        }

        public void setFuZRXM(String fuZRXM) {
            this.fuZRXM = fuZRXM;
        }

        public String getChuangJRStr() {
            return chuangJRStr;
        }

        public void setChuangJRStr(String chuangJRStr) {
            this.chuangJRStr = chuangJRStr;
        }

        public String getJingZCh() {
            return jingZCh;
        }

        public void setJingZCh(String jingZCh) {
            this.jingZCh = jingZCh;
        }

        public String getXiuGShJ() {
            return xiuGShJ;
        }

        public void setXiuGShJ(String xiuGShJ) {
            this.xiuGShJ = xiuGShJ;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQiYKYQK() {
            return qiYKYQK;
        }

        public void setQiYKYQK(String qiYKYQK) {
            this.qiYKYQK = qiYKYQK;
        }

        public String getFaRLXFSh() {
            return faRLXFSh;
        }

        public void setFaRLXFSh(String faRLXFSh) {
            this.faRLXFSh = faRLXFSh;
        }

        public String getChengLRQ() {
            return chengLRQ;
        }

        public void setChengLRQ(String chengLRQ) {
            this.chengLRQ = chengLRQ;
        }

        public String getDianZYX() {
            return dianZYX;
        }

        public void setDianZYX(String dianZYX) {
            this.dianZYX = dianZYX;
        }

        public String getZhuYChPYFW() {
            return zhuYChPYFW;
        }

        public void setZhuYChPYFW(String zhuYChPYFW) {
            this.zhuYChPYFW = zhuYChPYFW;
        }

        public String getFaRXM() {
            return faRXM;
        }

        public void setFaRXM(String faRXM) {
            this.faRXM = faRXM;
        }

        public String getNaShE() {
            return naShE;
        }

        public void setNaShE(String naShE) {
            this.naShE = naShE;
        }

        public String getYingYShR() {
            return yingYShR;
        }

        public void setYingYShR(String yingYShR) {
            this.yingYShR = yingYShR;
        }

        public String getFuZRLXFSh() {
            return fuZRLXFSh;
        }

        public void setFuZRLXFSh(String fuZRLXFSh) {
            this.fuZRLXFSh = fuZRLXFSh;
        }

        public String getYanFZhX() {
            return yanFZhX;
        }

        public void setYanFZhX(String yanFZhX) {
            this.yanFZhX = yanFZhX;
        }

        public String getQiYMCh() {
            return qiYMCh;
        }

        public void setQiYMCh(String qiYMCh) {
            this.qiYMCh = qiYMCh;
        }

        public String getJiShChX() {
            return jiShChX;
        }

        public void setJiShChX(String jiShChX) {
            this.jiShChX = jiShChX;
        }

        public String getJinSNJYQK() {
            return jinSNJYQK;
        }

        public void setJinSNJYQK(String jinSNJYQK) {
            this.jinSNJYQK = jinSNJYQK;
        }

        public String getChuangJR() {
            return chuangJR;
        }

        public void setChuangJR(String chuangJR) {
            this.chuangJR = chuangJR;
        }

        public List<GongYShYListBean> getGongYShYList() {
            return gongYShYList;
        }

        public void setGongYShYList(List<GongYShYListBean> gongYShYList) {
            this.gongYShYList = gongYShYList;
        }

        /**
         * Null or empty status counts as editable; any other value is editable only if it is
         * exactly "0". Traced: null gives true, "" gives true, "0" gives true, "1" gives false,
         * and " 0" gives false because TextUtils.equals does not trim.
         */
        public boolean isEditable() {
            if (TextUtils.isEmpty(reviewStatus)) {
                return true;
            } else {
                return TextUtils.equals("0", reviewStatus);
            }
        }


        /**
         * Returns "0" for a null or empty field, so callers never get null here. This matches
         * isEditable, which also treats an empty status as "0", so the two methods always agree:
         * isEditable() is true exactly when this returns "0".
         */
        public String getReviewStatus() {
            if (TextUtils.isEmpty(reviewStatus)) {
                return "0";
            }
            return reviewStatus;
        }

        /**
         * Stores the raw value with no normalising; after setReviewStatus("") or
         * setReviewStatus(null), getReviewStatus still reports "0" and isEditable reports true.
         */
        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public String getInvalidReason() {
            return invalidReason;
        }

        public void setInvalidReason(String invalidReason) {
            this.invalidReason = invalidReason;
        }


        /**
         * Entries of gongYShYList. Every field is a String; qiYId is a separate value and is not
         * filled in from the owning DataBean's id by any code here.
         */
        public static class GongYShYListBean implements Serializable {

            private String id;
            private String juanKJE;
            private String xiangMNR;
            private String zhengMR;
            private String qiYId;

            public String getQiYId() {
                return qiYId;
            }

            public void setQiYId(String qiYId) {
                this.qiYId = qiYId;
            }

            public String getZhengMR() {
                return zhengMR;
            }

            public void setZhengMR(String zhengMR) {
                this.zhengMR = zhengMR;
            }

            public String getXiangMNR() {
                return xiangMNR;
            }

            public void setXiangMNR(String xiangMNR) {
                this.xiangMNR = xiangMNR;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJuanKJE() {
                return juanKJE;
            }

            public void setJuanKJE(String juanKJE) {
                this.juanKJE = juanKJE;
            }
        }
    }
}
