/*
 * Holds the listener, view and join point in an AspectJ around-closure so the click advice can
 * proceed into ConfirmClickListener.handleClick.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickListenerAjcClosure1 extends AroundClosure {
    public ConfirmClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Uses the state captured at construction, in the order listener, view, join point, and
        // ignores args.
        ConfirmClickListener.handleClick((ConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
