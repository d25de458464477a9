/*
 * Runs SimpleTreeRowClickListener's click body when the aspect proceeds; the state array holds
 * listener, view and join point in that order, matching the casts in run.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.myapplication.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleTreeRowClickListenerAjcClosure1 extends AroundClosure {
    public SimpleTreeRowClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SimpleTreeRowClickListener.onClick_aroundBody0((SimpleTreeRowClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
