/*
 * Carries the OptionConfirmListener, the clicked view and the join point from onClick. run unpacks
 * them by position and calls OptionConfirmListener.handleClick.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OptionConfirmListenerAjcClosure1 extends AroundClosure {
    public OptionConfirmListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the stored state, not args; the indexes must match the array built in
        // OptionConfirmListener.onClick.
        Object[] state = this.state;
        OptionConfirmListener listener = (OptionConfirmListener) state[0];
        View arg = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        OptionConfirmListener.handleClick(listener, arg, thisJoinPoint);
        return null;
    }
}
