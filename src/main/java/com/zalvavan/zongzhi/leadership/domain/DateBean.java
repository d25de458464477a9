/*
 * Serializable holder for a single kaohny string, read and written through a plain getter and
 * setter.
 */
package com.zalvavan.zongzhi.leadership.domain;

import java.io.Serializable;

public class DateBean implements Serializable {

    /**
     * 考核年月
     */
    private String kaohny;

    public String getKaohny() {
        return kaohny;
    }

    public void setKaohny(String kaohny) {
        this.kaohny = kaohny;
    }
}
