/*
 * Closes the hosting activity when the back image is tapped, but first routes the click through
 * AspectListener's around advice. The static join-point description is built once per class load.
 * Each onClick then builds a fresh JoinPoint and packs the listener, view and join point into an
 * OnClickAjcClosure. It hands the linked closure to the advice, and onClickBody runs when the
 * advice proceeds into that closure.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.fragment;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final WHLYFragment owner;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WHLYFragment.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.fragment.WHLYFragment$1", "android.view.View", "view", "", "void"), 40);

    }

    BackClickListener(final WHLYFragment owner) {
        this.owner = owner;
    }

    /**
     * The real click action. It needs the owning fragment to still be attached, because the result
     * of getActivity() is dereferenced.
     */
    static final void onClickBody(BackClickListener listener, View v, JoinPoint joinPoint) {
        listener.owner.getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            // The order matters: OnClickAjcClosure.run reads index 0 as the listener, 1 as the
            // view and 2 as the join point.
            Object[] args = {this, v, joinPoint};
            AroundClosure around = new OnClickAjcClosure(args);
            aspectListener.onClickListener(around.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
