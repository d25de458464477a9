/*
 * Click handler for the invalid-reason icon that JSDeathDetailsCallback places in the title bar.
 * On a tap, it shows the invalid reason from the loaded record in the activity's reason dialog. As
 * with the other listeners in this package, onClick builds a join point and a
 * JSDeathInvalidReasonClickListenerAjcClosure1. It passes the closure to
 * AspectListener.onClickListener, and the closure's run calls onClick_aroundBody0.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JSDeathInvalidReasonClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final JsDetailsBean shenfenBean;
    /**
     * The activity is reached through this callback's activity field rather than held directly.
     */
    final JSDeathDetailsCallback callback;

    static {
        ajc$preClinit();
    }

    JSDeathInvalidReasonClickListener(final JSDeathDetailsCallback callback, final JsDetailsBean shenfenBean) {
        this.callback = callback;
        this.shenfenBean = shenfenBean;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("JS_DeathActivity.java", JSDeathInvalidReasonClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DeathActivity$2$1", "android.view.View", "v", "", "void"), 135);
    }

    static final void onClick_aroundBody0(JSDeathInvalidReasonClickListener clickListener, View view, JoinPoint joinPoint) {
        // The reason comes from the bean captured when the details arrived, not from a fresh
        // request.
        clickListener.callback.activity.showInvalidReasonDialog(clickListener.shenfenBean.getInvalidReason());
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] closureState = new Object[]{this, view, joinPoint};
            aspectListener.onClickListener(new JSDeathInvalidReasonClickListenerAjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Propagates any throwable from the aspect or the body unchanged, checked ones
            // included.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
