/*
 * Maps one page of training activities: PageBean supplies paging with DataBean as its element
 * type, and each DataBean is a flat record of the server's keys with a getter and setter per
 * field. Most values arrive as Strings, including the coordinates and scores; only pxzt and qdzt
 * are ints. The attachments come as an ArrayList of this package's AttachmentBean type. Nothing is
 * derived or checked here, so any parsing or range check falls to the caller.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A page of training activities (/rest/wanggypxjl).
 */
public class TrainActivityBean extends PageBean<TrainActivityBean.DataBean> {

    /**
     * One training: name, organiser, place and position, times, sign-in state, rating and attachments.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String content;
        private String jubdw;
        private String peixdzh;
        private String peixshj;
        private String qiantshj;
        private String qiantfw;
        /**
         * The coordinates are Strings, so code that needs numbers must parse them, and an absent
         * value is null rather than 0.
         */
        private String lat;
        private String lng;
        private String flg;
        /**
         * The two state fields are ints: a reply that omits them leaves 0, which a caller cannot
         * tell from a 0 the server sent.
         */
        private int pxzt;
        private int qdzt;
        private String qdshj;
        private String qtshj;
        private String fensh;
        private String dafen;
        private String dafenjs;
        private String pingjnr;
        private String pingjnrjs;
        /**
         * Declared as the concrete java.util.ArrayList, so the setter rejects other List types at
         * compile time. AttachmentBean here is not the one nested in
         * TemporaryTaskHistroyBean.DataBean, which is out of scope in this file.
         */
        private java.util.ArrayList<AttachmentBean> attList;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getJubdw() {
            return jubdw;
        }

        public void setJubdw(String jubdw) {
            this.jubdw = jubdw;
        }

        public String getPeixdzh() {
            return peixdzh;
        }

        public void setPeixdzh(String peixdzh) {
            this.peixdzh = peixdzh;
        }

        public String getPeixshj() {
            return peixshj;
        }

        public void setPeixshj(String peixshj) {
            this.peixshj = peixshj;
        }

        public String getQiantshj() {
            return qiantshj;
        }

        public void setQiantshj(String qiantshj) {
            this.qiantshj = qiantshj;
        }

        public String getQiantfw() {
            return qiantfw;
        }

        public void setQiantfw(String qiantfw) {
            this.qiantfw = qiantfw;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getFlg() {
            return flg;
        }

        public void setFlg(String flg) {
            this.flg = flg;
        }

        public int getPxzt() {
            return pxzt;
        }

        public void setPxzt(int pxzt) {
            this.pxzt = pxzt;
        }

        public int getQdzt() {
            return qdzt;
        }

        public void setQdzt(int qdzt) {
            this.qdzt = qdzt;
        }

        public String getQdshj() {
            return qdshj;
        }

        public void setQdshj(String qdshj) {
            this.qdshj = qdshj;
        }

        public String getQtshj() {
            return qtshj;
        }

        public void setQtshj(String qtshj) {
            this.qtshj = qtshj;
        }

        public String getFensh() {
            return fensh;
        }

        public void setFensh(String fensh) {
            this.fensh = fensh;
        }

        public String getDafen() {
            return dafen;
        }

        public void setDafen(String dafen) {
            this.dafen = dafen;
        }

        public String getDafenjs() {
            return dafenjs;
        }

        public void setDafenjs(String dafenjs) {
            this.dafenjs = dafenjs;
        }

        public String getPingjnr() {
            return pingjnr;
        }

        public void setPingjnr(String pingjnr) {
            this.pingjnr = pingjnr;
        }

        public String getPingjnrjs() {
            return pingjnrjs;
        }

        public void setPingjnrjs(String pingjnrjs) {
            this.pingjnrjs = pingjnrjs;
        }

        /**
         * Returns the held list itself, so changes made through it show in this bean.
         */
        public java.util.ArrayList<AttachmentBean> getAttList() {
            return attList;
        }

        /**
         * Stores the caller's list without a copy; passing null leaves the bean with no list at
         * all.
         */
        public void setAttList(java.util.ArrayList<AttachmentBean> attList) {
            this.attList = attList;
        }
    }
}
