/*
 * Closure handed to AspectListener for an ImagePublishAdapter click. run unpacks the listener,
 * view and join point that onClick stored in that order and calls onClickAround.
 */
package com.zalvavan.zongzhi.packageModule.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImagePublishAdapterClickListenerAjcClosure1 extends AroundClosure {
    public ImagePublishAdapterClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImagePublishAdapterClickListener.onClickAround((ImagePublishAdapterClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
