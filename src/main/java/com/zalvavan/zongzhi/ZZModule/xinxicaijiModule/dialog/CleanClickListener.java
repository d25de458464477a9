/*
 * Closes the owning AdressDialog on click, but routes the click through an AspectJ aspect instead
 * of calling dismiss directly. onClick builds a join point and packs this listener, the view and
 * the join point into a CleanClickClosure in that order. It then hands the closure to
 * AspectListener, and the closure's run calls onClickBody.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CleanClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    final AdressDialog owner;

    static {
        // Runs once at class load, so clickJoinPoint exists before any onClick needs it.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("AdressDialog.java", CleanClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.ZZModule.xinxicaijiModule.dialog.AdressDialog$4", "android.view.View", "v", "", "void"), 279);
    }

    CleanClickListener(AdressDialog owner) {
        this.owner = owner;
    }

    static final void onClickBody(CleanClickListener listener, View view, JoinPoint joinPoint) {
        listener.owner.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            // A fresh join point per click carries this listener as both this and target, with the
            // view as argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            Object[] state = {this, v, joinPoint};
            // 交给切面处理，实际点击逻辑由闭包执行
            aspectListener.onClickListener(new CleanClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
