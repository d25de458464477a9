/*
 * Serializable pair of a zhiz string and a list of RenwBean entries, each holding two strings,
 * with plain getters and setters.
 */
package com.zalvavan.zongzhi.leadership.domain;

import java.io.Serializable;
import java.util.List;

public class ResponsibilityDetailBean  implements Serializable{

    /**
     * 职责
     */
    private String zhiz;
    /**
     * 任务列表
     */

    private List<RenwBean> renw;

    public String getZhiz() {
        return zhiz;
    }

    public void setZhiz(String zhiz) {
        this.zhiz = zhiz;
    }

    public List<RenwBean> getRenw() {
        return renw;
    }

    /**
     * Stores the caller's list without copying, so later changes to it show through getRenw.
     */
    public void setRenw(List<RenwBean> renw) {
        this.renw = renw;
    }

    /**
     * Must stay Serializable: serializing the outer bean writes every element of renw, and a
     * non-Serializable element would make that throw NotSerializableException.
     */
    public static class RenwBean implements Serializable {
        /**
         * 任务实现时间
         */
        private String shix;
        /**
         * 任务名称
         */
        private String renw;

        public String getShix() {
            return shix;
        }

        public void setShix(String shix) {
            this.shix = shix;
        }

        public String getRenw() {
            return renw;
        }

        public void setRenw(String renw) {
            this.renw = renw;
        }
    }
}
