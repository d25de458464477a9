/*
 * Wraps the confirm-click body so AspectJ advice can run it: run ignores its argument and reads
 * the listener, view and join point that FilterConfirmListener.onClick stored in state, in that
 * order.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FilterConfirmAjcClosure1 extends AroundClosure {
    public FilterConfirmAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FilterConfirmListener.onClick_aroundBody0((FilterConfirmListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
