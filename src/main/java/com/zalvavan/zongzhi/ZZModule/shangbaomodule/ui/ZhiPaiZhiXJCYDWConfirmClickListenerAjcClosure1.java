/*
 * Lets an around aspect proceed into a click body: run ignores its argument and passes the state
 * captured at construction (listener, view, join point, in that order) to handleClick, returning
 * null.
 */
package com.zalvavan.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZhiPaiZhiXJCYDWConfirmClickListenerAjcClosure1 extends AroundClosure {
    public ZhiPaiZhiXJCYDWConfirmClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ZhiPaiZhiXJCYDWConfirmClickListener.handleClick((ZhiPaiZhiXJCYDWConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
