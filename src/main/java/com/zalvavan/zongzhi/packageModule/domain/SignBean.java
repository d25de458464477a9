/*
 * Serializable, mutable model holding two summary strings and a list of DataBean entries, each of
 * which holds three strings. All members are plain getters and setters with no checks. Nothing is
 * annotated, so the field names serve as the JSON keys when Gson fills it.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.io.Serializable;
import java.util.List;

public class SignBean implements Serializable {
    private String byqdqk;
    private String bydfqk;
    private List<DataBean> data;

    public String getBydfqk() {
        return bydfqk;
    }

    public void setBydfqk(String bydfqk) {
        this.bydfqk = bydfqk;
    }

    public String getByqdqk() {
        return byqdqk;
    }

    public void setByqdqk(String byqdqk) {
        this.byqdqk = byqdqk;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Entries implement Serializable too, so the whole SignBean, list included, can be written by
     * Java serialization as long as the runtime list class is serializable.
     */
    public static class DataBean implements Serializable {
        private String rq;
        private String sfqd;
        private String qdrq;

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public String getSfqd() {
            return sfqd;
        }

        public void setSfqd(String sfqd) {
            this.sfqd = sfqd;
        }

        public String getQdrq() {
            return qdrq;
        }

        public void setQdrq(String qdrq) {
            this.qdrq = qdrq;
        }
    }
}
