/*
 * Runs the submit for the 完成 action. submitClick validates with isNull and calls postData only
 * when it passes, so an incomplete form shows a toast and sends nothing. onClick reaches
 * submitClick through AspectListener and a SubmitClickClosure. The join point's static part is
 * created once, at class load.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 提交操作
 *
 */
class SubmitClickListener implements View.OnClickListener {
    final JS_DivorceActivity activity;

    static final void submitClick(final SubmitClickListener self, View v, JoinPoint point) {
        // Validation must come first, because postData reads required fields without checking them
        // itself.
        if (self.activity.isNull()) {
            self.activity.postData();
        }
    }


    SubmitClickListener(final JS_DivorceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener listener = AspectListener.aspectOf();
            // The args order (listener, view, join point) must match the indexes
            // SubmitClickClosure reads in run.
            Object[] args = {this, v, point};
            listener.onClickListener(new SubmitClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 不包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased unchecked cast rethrows the original throwable unwrapped; the return type
        // exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * The static block below must stay after this declaration, because static initializers run in
     * textual order and a later null initializer would undo initJoinPoints.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        Factory factory = new Factory("JS_DivorceActivity.java",  SubmitClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DivorceActivity$3", "android.view.View", "v", "", "void"), 245);
    }
}
