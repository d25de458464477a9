/*
 * Handles a tap on the toolbar's right text by passing it through the AspectListener click advice
 * before WoDeDuBanActivity is opened. onClick packs this listener, the view and a join point into
 * ShiJianDuBanRightClickListenerAjcClosure1 and hands it to the advice. When that closure runs,
 * onClickBody starts the activity from the stored ShiJianDuBanActivity. The static initializer
 * builds clickPoint once, before any click can reach onClick.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/** @noinspection ALL*/
class ShiJianDuBanRightClickListener implements View.OnClickListener {

    ShiJianDuBanRightClickListener(ShiJianDuBanActivity shiJianDuBanActivity) {
        super();
        this.activity = shiJianDuBanActivity;
    }

    /**
     * The ShiJianDuBanActivity that serves both as the Intent's context and as the caller of
     * startActivity.
     */
    final ShiJianDuBanActivity activity;
    private static JoinPoint.StaticPart clickPoint;

    @Override
    public void onClick(View v) {
        try {
            // The advice decides whether the click body runs. The state array's order (listener,
            // view, join point) must match the order in which the closure unpacks it.
            AspectListener.aspectOf().onClickListener(new ShiJianDuBanRightClickListenerAjcClosure1(new Object[]{
                    this, v, Factory.makeJP(clickPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Anything the advice throws, checked or not, reaches the caller as is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the advice's throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initPoints();
    }

    private static void initPoints() {
        Factory factory = new Factory("ShiJianDuBanActivity.java", ShiJianDuBanRightClickListener.class);
        // 这里Makesig 对应的是 要执行的函数的签名
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.ShiJianDuBanActivity$1", "android.view.View", "v", "", "void"), 76);
    }

    static final void onClickBody(ShiJianDuBanRightClickListener shiJianDuBanRightClickListener, View v, JoinPoint jp) {

        // Runs only when the closure is invoked, and opens the personal supervision list.
        shiJianDuBanRightClickListener.activity.startActivity(new Intent(shiJianDuBanRightClickListener.activity, WoDeDuBanActivity.class));
    }
}
