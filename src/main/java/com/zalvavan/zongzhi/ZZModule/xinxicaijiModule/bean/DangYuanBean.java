/*
 * Carries one record as a flat set of String fields plus two nested objects,
 * SuoShDZZhMyMessageBean and XueWMyMessageBean, each exposed through a getter and setter pair. No
 * method does more than read or write its own field, so callers keep any consistency between
 * related fields, such as a value and its Str twin. Fields never set stay null, and the nested
 * objects stay null until a setter supplies them.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.bean;

public class DangYuanBean {

    /**
     * suoShDZZhMCh is a plain String kept apart from the suoShDZZh object below; nothing here
     * copies one into the other, so the two can disagree.
     */
    private String suoShDZZhMCh;
    private String canJZZhShHQK;
    private String dangNZhW;
    private String dangYLX;
    private String jiangChQK;
    /**
     * Nested object with its own id and dangZZhMCh; when it was never set, getSuoShDZZh returns
     * null, so readers must check before dereferencing it.
     */
    private SuoShDZZhMyMessageBean suoShDZZh;
    private String xiuGR;
    private XueWMyMessageBean xueW;
    private String yueJNDF;
    /**
     * The record's id is a String, while the nested XueWMyMessageBean keeps an int id.
     */
    private String id;

    /**
     * shiFZCStr sits beside shiFZC, and the same Str pairing repeats for shiFChGChJ and
     * shiFJGQLDY; the class never derives one member of a pair from the other, so each must be set
     * separately.
     */
    private String shiFZCStr;
    /**
     * Stored as a String, so this class checks no date format and accepts any text.
     */
    private String ruDRQ;//入党时间
    private String shiFZC;//是否转出
    private String shiFChGChJ;
    private String shiFChGChJStr;
    private String shiFJGQLDY;
    private String shiFJGQLDYStr;
    private String chuangJShJ;//创建时间
    private String chuangJR;//创建人

    public String getSuoShDZZhMCh() {
        return suoShDZZhMCh;
    }

    public void setSuoShDZZhMCh(String suoShDZZhMCh) {
        this.suoShDZZhMCh = suoShDZZhMCh;
    }

    public String getDangYLX() {
        return dangYLX;
    }

    public void setDangYLX(String dangYLX) {
        this.dangYLX = dangYLX;
    }

    public String getJiangChQK() {
        return jiangChQK;
    }

    public void setJiangChQK(String jiangChQK) {
        this.jiangChQK = jiangChQK;
    }

    public String getCanJZZhShHQK() {
        return canJZZhShHQK;
    }

    public void setCanJZZhShHQK(String canJZZhShHQK) {
        this.canJZZhShHQK = canJZZhShHQK;
    }

    public String getDangNZhW() {
        return dangNZhW;
    }

    public void setDangNZhW(String dangNZhW) {
        this.dangNZhW = dangNZhW;
    }

    public String getXiuGR() {
        return xiuGR;
    }

    public void setXiuGR(String xiuGR) {
        this.xiuGR = xiuGR;
    }

    public String getYueJNDF() {
        return yueJNDF;
    }

    public void setYueJNDF(String yueJNDF) {
        this.yueJNDF = yueJNDF;
    }

    public String getShiFChGChJStr() {
        return shiFChGChJStr;
    }

    public void setShiFChGChJStr(String shiFChGChJStr) {
        this.shiFChGChJStr = shiFChGChJStr;
    }

    public String getShiFJGQLDYStr() {
        return shiFJGQLDYStr;
    }

    public void setShiFJGQLDYStr(String shiFJGQLDYStr) {
        this.shiFJGQLDYStr = shiFJGQLDYStr;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public void setChuangJShJ(String chuangJShJ) {
        this.chuangJShJ = chuangJShJ;
    }

    public String getShiFJGQLDY() {
        return shiFJGQLDY;
    }

    public void setShiFJGQLDY(String shiFJGQLDY) {
        this.shiFJGQLDY = shiFJGQLDY;
    }

    public SuoShDZZhMyMessageBean getSuoShDZZh() {
        return suoShDZZh;
    }

    /**
     * Stores the reference passed in, so later changes to that object show through this record.
     */
    public void setSuoShDZZh(SuoShDZZhMyMessageBean suoShDZZh) {
        this.suoShDZZh = suoShDZZh;
    }

    public XueWMyMessageBean getXueW() {
        return xueW;
    }

    public void setXueW(XueWMyMessageBean xueW) {
        this.xueW = xueW;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getShiFZCStr() {
        return shiFZCStr;
    }

    public void setShiFZCStr(String shiFZCStr) {
        this.shiFZCStr = shiFZCStr;
    }

    public String getRuDRQ() {
        return ruDRQ;
    }

    public void setRuDRQ(String ruDRQ) {
        this.ruDRQ = ruDRQ;
    }

    public String getShiFZC() {
        return shiFZC;
    }

    public void setShiFZC(String shiFZC) {
        this.shiFZC = shiFZC;
    }

    public String getShiFChGChJ() {
        return shiFChGChJ;
    }

    public void setShiFChGChJ(String shiFChGChJ) {
        this.shiFChGChJ = shiFChGChJ;
    }

    public String getChuangJR() {
        return chuangJR;
    }

    public void setChuangJR(String chuangJR) {
        this.chuangJR = chuangJR;
    }

    /**
     * Static nested type, so it can be built without an outer DangYuanBean; both of its fields are
     * Strings that default to null.
     */
    public static class SuoShDZZhMyMessageBean {

        private String dangZZhMCh;
        private String id;

        public String getDangZZhMCh() {
            return dangZZhMCh;
        }

        public void setDangZZhMCh(String dangZZhMCh) {
            this.dangZZhMCh = dangZZhMCh;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Static nested type whose id and orderBy are primitive ints defaulting to 0, while code and
     * xueW stay null until set.
     */
    public static class XueWMyMessageBean {

        private String code;
        private int id;
        private int orderBy;
        private String xueW;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getXueW() {
            return xueW;
        }

        public void setXueW(String xueW) {
            this.xueW = xueW;
        }

        public int getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(int orderBy) {
            this.orderBy = orderBy;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
