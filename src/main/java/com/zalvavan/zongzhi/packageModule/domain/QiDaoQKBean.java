/*
 * Mutable holder of one package-private string field, read and written without checks.
 */
package com.zalvavan.zongzhi.packageModule.domain;

public class QiDaoQKBean {
    String qdqk; // 签到情况

    public String getQdqk() {
        return qdqk;
    }

    public void setQdqk(String qdqk) {
        this.qdqk = qdqk;
    }
}
