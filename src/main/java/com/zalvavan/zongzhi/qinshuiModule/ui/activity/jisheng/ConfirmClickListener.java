/*
 * Handles the form's confirm button. Each click wraps itself, the view and a join point in a
 * ConfirmClickClosure and passes it to the AspectListener aspect. The body then runs through that
 * closure. The static join point is built once, when the class loads.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final JS_FirstMarriageActivity activity;

    ConfirmClickListener(JS_FirstMarriageActivity activity) {
        this.activity = activity;
    }

    /**
     * Submits only when isNull reports that every required field passes. On failure, isNull has
     * already shown a toast naming the field.
     */
    static void onClick_aroundBody0(ConfirmClickListener confirmClickListener, View v, JoinPoint jp) {
        if (confirmClickListener.activity.isNull()) {
            confirmClickListener.activity.postData();
        }
    }

    public void onClick(View v) {
        try {
            // The state array order (listener, view, join point) must match the casts in
            // ConfirmClickClosure.run, or that run fails with a ClassCastException.
            AspectListener.aspectOf().onClickListener(new ConfirmClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the aspect without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("JS_FirstMarriageActivity.java", ConfirmClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_FirstMarriageActivity$3", "android.view.View", "v", "", "void"), 236);
    }
}
