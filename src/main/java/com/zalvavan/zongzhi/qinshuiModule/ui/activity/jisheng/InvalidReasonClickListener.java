/*
 * Opens the invalid-reason dialog when the toolbar icon set by DetailsCallback is tapped. onClick
 * does not show the dialog itself. It builds an AspectJ join point, packs itself, the view and the
 * join point into an InvalidReasonClickClosure, and hands that to AspectListener; when the
 * closure's run is called, it reaches showInvalidReason. The join point's static part is built
 * once, when the class loads.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 查看无效原因
 *
 */
class InvalidReasonClickListener implements View.OnClickListener {
    final DetailsCallback callback;
    final JsDetailsBean bean;

    static final void showInvalidReason(final InvalidReasonClickListener self, View v, JoinPoint point) {
        // The reason comes from the bean captured at construction, so it matches the record that
        // DetailsCallback displayed.
        self.callback.activity.showInvalidReasonDialog(self.bean.getInvalidReason());
    }


    InvalidReasonClickListener(final DetailsCallback callback, final JsDetailsBean bean) {
        this.callback = callback;
        this.bean = bean;
    }
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            Object[] args = {this, v, point};
            // The args order (listener, view, join point) must match the indexes the closure reads
            // in run.
            listener.onClickListener(new InvalidReasonClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 不包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable propagates
        // unwrapped, checked or not; the RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * The static block below must stay after this declaration: static initializers run in textual
     * order, so a null initializer placed after it would undo what initJoinPoints sets.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        Factory factory = new Factory("JS_DivorceActivity.java",  InvalidReasonClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DivorceActivity$4$1", "android.view.View", "v", "", "void"), 361);
    }

}
