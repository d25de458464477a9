/*
 * Handles a tap on the map's zoom-out control by calling zoomOut on the controller of the
 * enclosing MapViewInternal. The call does not run directly: each click builds a join point, wraps
 * this listener, the view and that join point in ZoomOutClickListenerAjcClosure1, and hands it to
 * AspectListener's around advice. onClick_aroundBody0 runs only when that advice proceeds.
 */
package com.tianditu.android.core;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ZoomOutClickListener implements View.OnClickListener {

    /**
     * This field must stay declared above the static block. Static field initializers and static
     * blocks run in textual order, so the "= null" here would otherwise overwrite the value
     * ajc$preClinit sets.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final MapViewInternal outer;

    static {
        ajc$preClinit();
    }

    ZoomOutClickListener(MapViewInternal mapViewInternal) {
        outer = mapViewInternal;
    }


    // 点击事件交给AspectListener环绕处理
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectListener aspectListener = AspectListener.aspectOf();
            aspectListener.onClickListener(new ZoomOutClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    static final void onClick_aroundBody0(ZoomOutClickListener listener, View v, JoinPoint joinPoint) {
        listener.outer.mController.zoomOut();
    }


    private static void ajc$preClinit() {
        Factory factory = new Factory("MapViewInternal.java", ZoomOutClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.tianditu.android.core.MapViewInternal$2", "android.view.View", "view", "", "void"), 124);
    }

    /**
     * Lets a checked Throwable from the advice leave onClick, which declares none. At the call
     * site T is inferred as RuntimeException, so the cast is unchecked and the same object is
     * thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
