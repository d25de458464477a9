/*
 * Bridges the aspect back to LocationPunchHistoryClickListener.onClickBody. run disregards its
 * parameter and uses the state array passed to the constructor, read as listener, view, join point
 * in that order.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocationPunchHistoryClickListenerAjcClosure1 extends AroundClosure {
    public LocationPunchHistoryClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocationPunchHistoryClickListener.onClickBody((LocationPunchHistoryClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
