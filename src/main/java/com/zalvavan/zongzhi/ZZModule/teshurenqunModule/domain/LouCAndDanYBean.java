package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * The floors (cs) and units (dy) of a building (/rest/wggl/rkzf/fangwxx/getLouCAndDanY).
 */
public class LouCAndDanYBean {
    private List<String> cs;
    private List<String> dy;

    public List<String> getCs() {
        return cs;
    }

    public List<String> getDy() {
        return dy;
    }
}
