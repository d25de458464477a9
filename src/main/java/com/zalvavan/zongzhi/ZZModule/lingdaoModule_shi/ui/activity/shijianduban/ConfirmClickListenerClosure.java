package com.zalvavan.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the arguments of one confirm tap and, when run, calls ConfirmClickListener.handleClick
 * with them.
 */
public class ConfirmClickListenerClosure extends AroundClosure {
    public ConfirmClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; the values come from the array passed to the constructor.
        Object[] state = this.state;
        ConfirmClickListener.handleClick(((ConfirmClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return (null);
    }
}
