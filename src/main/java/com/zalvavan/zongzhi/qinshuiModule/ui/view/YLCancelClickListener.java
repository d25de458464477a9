/*
 * Dismisses the owning YLDialog on a click, routed through AspectListener's around advice. onClick
 * wraps itself, the view and a join point in a YLCancelClickListenerAjcClosure1. onClickBody holds
 * the dismiss itself.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YLCancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final YLDialog dialog;

    /**
     * It is declared above the static block but only called from it, at class load, so ajc$tjp_0
     * is set before any onClick builds a join point.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("YLDialog.java", YLCancelClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.YLDialog$1", "android.view.View", "view", "", "void"), 65);
    }

    static final void onClickBody(final YLCancelClickListener cancelClickListener, View view, JoinPoint joinPoint) {
        cancelClickListener.dialog.dismiss();
    }

    static {
        ajc$preClinit();
    }

    YLCancelClickListener(final YLDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener aspectListener = AspectListener.aspectOf();
            aspectListener.onClickListener(new YLCancelClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves onClick as it was thrown.
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出切面中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
