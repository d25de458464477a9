package com.zalvavan.zongzhi.main.domain;

/**
 * Sticky EventBus event with the number of events waiting to be handled (事件待办), shown as the
 * badge of that home grid entry.
 */
public class ToDoEventBean {

    private final int num;

    public ToDoEventBean(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
