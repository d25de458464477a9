package com.zalvavan.zongzhi.leadership.domain;

import java.util.List;

/**
 * One page of the personal performance ranking: rank within the county (xianpm), name and score
 * (jifsh).
 */
public class RankingRefreshPersonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int xianpm;
        private String name;
        private String jifsh;

        public int getXianpm() {
            return xianpm;
        }

        public String getName() {
            return name;
        }

        public String getJifsh() {
            return jifsh;
        }
    }
}
