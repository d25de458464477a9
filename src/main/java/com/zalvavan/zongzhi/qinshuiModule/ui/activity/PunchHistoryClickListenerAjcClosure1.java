/*
 * Carries the state array built in PunchHistoryClickListener.onClick; run ignores its argument and
 * calls onClickBody with the listener, view and join point, in that array order.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PunchHistoryClickListenerAjcClosure1 extends AroundClosure {
    public PunchHistoryClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PunchHistoryClickListener.onClickBody((PunchHistoryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
