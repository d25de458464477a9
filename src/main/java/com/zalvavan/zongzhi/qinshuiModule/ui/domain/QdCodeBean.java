/*
 * Carries one qrcode string, which stays null until code in this package assigns it.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.domain;

public class QdCodeBean {

    String qrcode;

    public String getQrcode() {
        return qrcode;
    }

}
