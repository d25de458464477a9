/*
 * Carries one click's listener, view and join point in the closure state, in that order, and run
 * passes them to ImageClickListener.onClick_aroundBody0, ignoring args and returning null.
 */
package com.zalvavan.zongzhi.ZZModule.teshurenqunModule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageClickClosure extends AroundClosure {
    public ImageClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object listener = state[0];
        ImageClickListener.onClick_aroundBody0((ImageClickListener) listener, (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
