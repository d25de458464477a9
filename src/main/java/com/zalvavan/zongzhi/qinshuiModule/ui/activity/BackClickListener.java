/*
 * Closes an SBSQActivity when its view is clicked, after passing each click through
 * AspectListener's around advice. onClick builds a join point from the prepared static part and
 * packs the listener, the view and that join point into a BackClickListenerAjcClosure1. It hands
 * the closure to AspectListener.onClickListener, and if the advice proceeds, the closure calls
 * onClickAroundBody0, which finishes the activity.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer before any instance exists, and read by makeJP on every
     * click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SBSQActivity activity;

    static {
        preClinit();
    }

    // Static join point describing onClick, used by the around advice
    private static void preClinit() {
        Factory factory = new Factory("SBSQActivity.java", BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.activity.BackClickListener",
                        "android.view.View", "view", "", "void"), 21);
    }

    BackClickListener(SBSQActivity activity) {
        this.activity = activity;
    }

    static final void onClickAroundBody0(BackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    // The click is routed through AspectListener, which proceeds to onClickAroundBody0
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            AspectListener aspect = AspectListener.aspectOf();
            // The order is fixed: the closure's run reads index 0 as the listener, 1 as the view
            // and 2 as the join point.
            Object[] state = {this, v, joinPoint};
            aspect.onClickListener(new BackClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lets a checked Throwable from the advice leave onClick unwrapped, because the cast is
     * unchecked and converts nothing at runtime.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
