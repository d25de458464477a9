package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.envent;

/**
 *横竖屏切换 事件
 */
public class ScreenChangeEvent implements RxEvent2{
}
