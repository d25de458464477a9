/*
 * Mutable pair of a position and a boolean flag, both public fields.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog;

public class Tag {

    public int position;
    public boolean tag;

    public Tag(int position, boolean tag) {
        this.position = position;
        this.tag = tag;
    }
}
