/*
 * Dismisses the owning YBDialog on a click, but only by way of AspectListener's around advice.
 * onClick packs the listener, the view and a fresh join point into a
 * YBCancelClickListenerAjcClosure1 and hands it to the advice. onClickAroundBody does the dismiss
 * when that closure runs.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YBCancelClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer at class load, and read by every onClick to build its
     * join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final YBDialog outer;

    static {
        ajc$preClinit();
    }

    YBCancelClickListener(YBDialog ybDialog) {
        outer = ybDialog;
    }

    // the click body runs through AspectListener's around advice
    @Override
    public void onClick(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener listener = AspectListener.aspectOf();
            Object[] args = {this, view, joinPoint};
            listener.onClickListener(new YBCancelClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Lets a checked throwable from the advice leave onClick unchanged, since onClick can
            // declare none.
            throw sneakyThrow(thrown);
        }
    }

    static final void onClickAroundBody(YBCancelClickListener cancelClickListener, View view, JoinPoint tempJoinPoint) {
        // Only the dialog is used; the view and join point are there to match the closure's call.
        cancelClickListener.outer.dismiss();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("YBDialog.java", YBCancelClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.YBDialog$1", "android.view.View", "view", "", "void"), 69);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
