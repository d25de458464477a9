/*
 * Click handler for the title bar's 完成 action, which init adds only outside mode 2. A tap
 * validates the form with isNull and submits it with postData only when validation passes. As
 * elsewhere in this package, onClick sends the work through AspectListener.onClickListener. It
 * does this by wrapping the listener, the view and a join point in a
 * JSDeathSubmitClickListenerAjcClosure1 whose run calls onClick_aroundBody0.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JSDeathSubmitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final JS_DeathActivity activity;

    static {
        ajc$preClinit();
    }

    JSDeathSubmitClickListener(final JS_DeathActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("JS_DeathActivity.java", JSDeathSubmitClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DeathActivity$1", "android.view.View", "v", "", "void"), 88);
    }

    static final void onClick_aroundBody0(JSDeathSubmitClickListener clickListener, View view, JoinPoint joinPoint) {
        // isNull returns true only when every field check passes; on the first failing field it
        // shows a toast and returns false, so nothing is sent.
        if (clickListener.activity.isNull()) {
            clickListener.activity.postData();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] closureState = new Object[]{this, view, joinPoint};
            aspectListener.onClickListener(new JSDeathSubmitClickListenerAjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any throwable from the aspect or the body without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
