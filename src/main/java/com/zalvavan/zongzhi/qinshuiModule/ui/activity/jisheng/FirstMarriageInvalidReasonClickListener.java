/*
 * Shows a first-marriage record's invalid reason on click. onClick packs itself, the view and a
 * join point into a FirstMarriageInvalidReasonClickClosure for AspectListener, and
 * onClick_aroundBody0 runs only when that closure runs. The static initializer must set
 * clickJoinPoint before any click.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FirstMarriageInvalidReasonClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final JsDetailsCallback callback;
    final JsDetailsBean shenfenBean;

    FirstMarriageInvalidReasonClickListener(JsDetailsCallback callback, JsDetailsBean shenfenBean) {
        this.callback = callback;
        this.shenfenBean = shenfenBean;
    }

    /**
     * Reads the reason at click time, not at construction, and passes it unchanged, null included,
     * to the activity's dialog.
     */
    static void onClick_aroundBody0(FirstMarriageInvalidReasonClickListener invalidReasonClickListener, View v, JoinPoint jp) {
        JS_FirstMarriageActivity activity = invalidReasonClickListener.callback.activity;
        String invalidReason = invalidReasonClickListener.shenfenBean.getInvalidReason();
        activity.showInvalidReasonDialog(invalidReason);
    }

    public void onClick(View v) {
        try {
            // The click reaches the body only if AspectListener proceeds with
            // FirstMarriageInvalidReasonClickClosure.
            AspectListener.aspectOf().onClickListener(new FirstMarriageInvalidReasonClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the aspect without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unwrapped; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("JS_FirstMarriageActivity.java", FirstMarriageInvalidReasonClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_FirstMarriageActivity$4$1", "android.view.View", "v", "", "void"), 352);
    }
}
