/*
 * Holds one page of list results: the paging counters total, opreate, pageSize and page, plus a
 * list of DataBean records. Each record carries nested beans and a list of attachments. Every
 * class here implements Serializable, so a whole page or a single record can go through Java
 * serialization, but only because every nested type held in a field is Serializable too. Apart
 * from isEditable, each member is a plain getter or setter that stores or returns the reference it
 * is given, with no null defaults and no copies.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MssqListBean implements Serializable {

    /**
     * total, pageSize and page are stored as given; nothing here checks them against each other or
     * against the size of data, so any paging arithmetic is left to callers.
     */
    private int total;
    private int opreate;
    private int pageSize;
    private int page;
    /**
     * Stays null until setData is called, and getData then returns null rather than an empty list,
     * so callers must check before iterating.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOpreate() {
        return opreate;
    }

    public void setOpreate(int opreate) {
        this.opreate = opreate;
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

    /**
     * Keeps the caller's list object itself, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of the page. If any nested field holds a type that is not Serializable,
     * serializing the record fails with NotSerializableException, but only when that field is
     * non-null; keep new nested types Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * wangGBM : 网格编码
         * id : id
         * huiFRY : 回访人员名字
         * chuangJShJ : 创建时间
         * huiFRYId : 回访人员id
         * wangGY : 网格员名字
         * zhuangTString : 状态名字
         * suQShJ : 诉求时间
         * chuangJShJString : 创建时间的string格式
         * xiangXQK : 详细情况
         * huiFNR : 回访内容
         * xiuGShJ : 修改时间
         * suQNR : 诉求内容
         * wangGYId : 网格员id
         * huiFShJ : 回访时间
         */

        private String wangGBM;
        /**
         * DataBean defines no equals or hashCode, so two records with the same id are still
         * different objects to sets and map keys.
         */
        private String id;
        private String huiFRY;
        private String chuangJShJ; //创建时间
        /**
         * isEditable reads this field. An int defaults to 0, so a record whose value was never set
         * counts as editable.
         */
        private int zhungT; //当前人员在环节中可处理为0，不可处理大于0
        private String huiFRYId;
        private String wangGY;
        private String zhuangTString;
        /**
         * The three nested beans suQLX, danWLB and sysClime stay null until set, and their getters
         * return null in that case, so reads through them need null checks.
         */
        private SuQLXBean suQLX;
        private DanWLBBean danWLB;
        private String suQShJ;
        private SysClimeBean sysClime;
        private String chuangJShJString;
        private String xiangXQK;
        private String huiFNR;
        private String xiuGShJ;
        private String suQNR;
        private String wangGYId;
        private String huiFShJ;
        private String xiuGShJString;

        /**
         * May be null; getAttachment returns this list itself, so a caller that changes it also
         * changes the record.
         */
        private List<AttachmentBean> attachment;
        private String wuXYY;
        /**
         * Kept as strings; nothing in this class parses them, unlike PatrolDetailsBean.Position,
         * which converts its coordinates to double.
         */
        private String jingD; //经度
        private String weiD;  //纬度
        private String zuoBDZh; //坐标地址
        /**
         * An int, so an unset value reads as 0 and cannot be told apart from a real 0.
         */
        private int shenHZhT; //审核状态

        public String getWuXYY() {
            return wuXYY;
        }

        public void setWuXYY(String wuXYY) {
            this.wuXYY = wuXYY;
        }

        public String getJingD() {
            return jingD;
        }

        public void setJingD(String jingD) {
            this.jingD = jingD;
        }

        public String getWeiD() {
            return weiD;
        }

        public void setWeiD(String weiD) {
            this.weiD = weiD;
        }

        public String getZuoBDZh() {
            return zuoBDZh;
        }

        public void setZuoBDZh(String zuoBDZh) {
            this.zuoBDZh = zuoBDZh;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWangGBM() {
            return wangGBM;
        }

        public void setWangGBM(String wangGBM) {
            this.wangGBM = wangGBM;
        }

        public String getHuiFRY() {
            return huiFRY;
        }

        public void setHuiFRY(String huiFRY) {
            this.huiFRY = huiFRY;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }

        public int getZhungT() {
            return zhungT;
        }

        public void setZhungT(int zhungT) {
            this.zhungT = zhungT;
        }

        public String getHuiFRYId() {
            return huiFRYId;
        }

        public void setHuiFRYId(String huiFRYId) {
            this.huiFRYId = huiFRYId;
        }

        public String getWangGY() {
            return wangGY;
        }

        public void setWangGY(String wangGY) {
            this.wangGY = wangGY;
        }

        public String getZhuangTString() {
            return zhuangTString;
        }

        public void setZhuangTString(String zhuangTString) {
            this.zhuangTString = zhuangTString;
        }

        public SuQLXBean getSuQLX() {
            return suQLX;
        }

        /**
         * The parameter name differs from the field, but the setter assigns suQLX; the same holds
         * for setDanWLB and setSysClime.
         */
        public void setSuQLX(SuQLXBean suQLXBean) {
            this.suQLX = suQLXBean;
        }

        public DanWLBBean getDanWLB() {
            return danWLB;
        }

        public void setDanWLB(DanWLBBean danWLBBean) {
            this.danWLB = danWLBBean;
        }

        public String getSuQShJ() {
            return suQShJ;
        }

        public void setSuQShJ(String suQShJ) {
            this.suQShJ = suQShJ;
        }

        public SysClimeBean getSysClime() {
            return sysClime;
        }

        public void setSysClime(SysClimeBean sysClimeBean) {
            this.sysClime = sysClimeBean;
        }

        public String getChuangJShJString() {
            return chuangJShJString;
        }

        public void setChuangJShJString(String chuangJShJString) {
            this.chuangJShJString = chuangJShJString;
        }

        public String getXiangXQK() {
            return xiangXQK;
        }

        public void setXiangXQK(String xiangXQK) {
            this.xiangXQK = xiangXQK;
        }

        public String getHuiFNR() {
            return huiFNR;
        }

        public void setHuiFNR(String huiFNR) {
            this.huiFNR = huiFNR;
        }

        public String getXiuGShJ() {
            return xiuGShJ;
        }

        public void setXiuGShJ(String xiuGShJ) {
            this.xiuGShJ = xiuGShJ;
        }

        public String getSuQNR() {
            return suQNR;
        }

        public void setSuQNR(String suQNR) {
            this.suQNR = suQNR;
        }

        public String getWangGYId() {
            return wangGYId;
        }

        public void setWangGYId(String wangGYId) {
            this.wangGYId = wangGYId;
        }

        public String getHuiFShJ() {
            return huiFShJ;
        }

        public void setHuiFShJ(String huiFShJ) {
            this.huiFShJ = huiFShJ;
        }

        public String getXiuGShJString() {
            return xiuGShJString;
        }

        public void setXiuGShJString(String xiuGShJString) {
            this.xiuGShJString = xiuGShJString;
        }

        public List<AttachmentBean> getAttachment() {
            return attachment;
        }

        public int getShenHZhT() {
            return shenHZhT;
        }

        public void setShenHZhT(int shenHZhT) {
            this.shenHZhT = shenHZhT;
        }

        public void setAttachment(List<AttachmentBean> attachment) {
            this.attachment = attachment;
        }

        /**
         * Turns zhungT into its decimal text and compares it with "0", so the result is true
         * exactly when zhungT is 0. For example, 0 gives "0" and true, 2 gives "2" and false, and
         * -1 gives "-1" and false.
         */
        public boolean isEditable() {
            if (TextUtils.isEmpty(zhungT + "")) {
                return true;
            } else {
                return TextUtils.equals("0", zhungT + "");
            }
        }

        /**
         * A name and id pair held in DataBean.suQLX, Serializable so that it travels with the
         * record.
         */
        public static class SuQLXBean implements Serializable {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Held in DataBean.danWLB. paix and zcxckj are ints, so 0 stands both for a real zero and
         * for a value never set.
         */
        public static class DanWLBBean implements Serializable {

            private String code;
            private int paix;
            private String name;
            private int zcxckj;
            private String id;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getPaix() {
                return paix;
            }

            public void setPaix(int paix) {
                this.paix = paix;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getZcxckj() {
                return zcxckj;
            }

            public void setZcxckj(int zcxckj) {
                this.zcxckj = zcxckj;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Held in DataBean.sysClime; its three strings are stored and returned unchanged.
         */
        public static class SysClimeBean implements Serializable {

            private String climename;
            private String climecode;
            private String shengshxxc;

            public String getClimename() {
                return climename;
            }

            public void setClimename(String climename) {
                this.climename = climename;
            }

            public String getClimecode() {
                return climecode;
            }

            public void setClimecode(String climecode) {
                this.climecode = climecode;
            }

            public String getShengshxxc() {
                return shengshxxc;
            }

            public void setShengshxxc(String shengshxxc) {
                this.shengshxxc = shengshxxc;
            }
        }

        /**
         * One entry of DataBean.attachment. fileName and attachName are stored independently, with
         * nothing here linking them, so code that shows or fetches a file must choose the right
         * one.
         */
        public static class AttachmentBean implements Serializable {

            private String fileName;
            private String attachName;
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAttachName() {
                return attachName;
            }

            public void setAttachName(String attachName) {
                this.attachName = attachName;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }
        }
    }
}
