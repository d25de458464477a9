/*
 * Handles a tap on one ImagePublishAdapter cell, holding the adapter and that cell's position.
 * onClick builds an AspectJ join point for the click and hands AspectListener a closure,
 * ImagePublishAdapterClickListenerAjcClosure1. When run, that closure calls onClickAround, which
 * forwards the position to the adapter's listener. The static join-point description is built once
 * when the class loads and is shared by every instance.
 */
package com.zalvavan.zongzhi.packageModule.adapter;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImagePublishAdapterClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ImagePublishAdapter adapter;
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ImagePublishAdapter.java", ImagePublishAdapterClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.packageModule.adapter.ImagePublishAdapter$1", "android.view.View", "view", "", "void"), 99);
    }

    ImagePublishAdapterClickListener(final ImagePublishAdapter adapter, final int position) {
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
            aspectListener.onClickListener(new ImagePublishAdapterClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Anything thrown by the aspect or the listener leaves onClick unchanged, checked
            // exceptions included.
            throw rethrow(th);
        }
    }

    static final void onClickAround(ImagePublishAdapterClickListener imagePublishAdapterClickListener, View view, JoinPoint joinPoint) {
        // adapter.listener is read at click time, so a listener set after the cell was built is
        // still reached.
        imagePublishAdapterClickListener.adapter.listener.OnClick(imagePublishAdapterClickListener.position);
    }

    /**
     * The cast to T is erased, so the throwable is thrown as is without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
