/*
 * Plain holder that pairs a time string with a nested TimeBean carrying a title, with getters and
 * setters only. TimeBean is package-private, so only code in this package can name it.
 */
package com.zalvavan.zongzhi.ZZModule.stickyListViewHeads;

public class StickyListViewBean {

    String time;
    public TimeBean mTimeBean;

    public StickyListViewBean(String time, TimeBean timeBean) {
        this.time = time;
        mTimeBean = timeBean;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public TimeBean getTimeBean() {
        return mTimeBean;
    }

    public void setTimeBean(TimeBean timeBean) {
        mTimeBean = timeBean;
    }

    static class TimeBean {

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        String title;

        public TimeBean(String title) {
            this.title = title;
        }


    }

}
