package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.envent;

/**
 * Rxjava2 事件传递
 */
public interface RxEvent2 {
}
