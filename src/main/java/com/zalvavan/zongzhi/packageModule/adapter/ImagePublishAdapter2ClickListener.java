/*
 * Handles a tap on one ImagePublishAdapter2 cell, holding the adapter and that cell's position.
 * onClick builds an AspectJ join point for the click and hands AspectListener a closure,
 * ImagePublishAdapter2ClickListenerAjcClosure1. When run, that closure calls onClickAround, which
 * forwards the position to the adapter's listener. The static join-point description is built once
 * when the class loads and is shared by every instance.
 */
package com.zalvavan.zongzhi.packageModule.adapter;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImagePublishAdapter2ClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ImagePublishAdapter2 adapter;
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ImagePublishAdapter2.java", ImagePublishAdapter2ClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter2$1", "android.view.View", "view", "", "void"), 97);
    }

    ImagePublishAdapter2ClickListener(final ImagePublishAdapter2 adapter, final int position) {
        this.adapter = adapter;
        // The position is fixed when the cell's view is built.
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            // A new join point is made for each click, with this as both the executing and the
            // target object and the view as its argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectListener aspectListener = AspectListener.aspectOf();
            aspectListener.onClickListener(new ImagePublishAdapter2ClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Anything thrown by the aspect or the listener leaves onClick unchanged, checked
            // exceptions included.
            throw rethrow(th);
        }
    }

    static final void onClickAround(ImagePublishAdapter2ClickListener imagePublishAdapter2ClickListener, View view, JoinPoint joinPoint) {
        // adapter.listener is read at click time, so a listener set after the cell was built is
        // still reached.
        imagePublishAdapter2ClickListener.adapter.listener.OnClick(imagePublishAdapter2ClickListener.position);
    }

    /**
     * The cast to T is erased, so the throwable is thrown as is without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
