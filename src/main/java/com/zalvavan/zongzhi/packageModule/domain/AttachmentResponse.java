/*
 * Wraps a response's data list of AttachmentBean; getData returns null when data is absent.
 */
package com.zalvavan.zongzhi.packageModule.domain;

import java.util.ArrayList;

public class AttachmentResponse{

    //data对象
    private ArrayList<AttachmentBean> data;

    public ArrayList<AttachmentBean> getData() {
        return data;
    }
}
