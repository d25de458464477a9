/*
 * Holds the listener, the clicked view and the join point in its state array, and when run unpacks
 * them in that order to call PieEntryClickListener.onClickBody, returning null.
 */
package com.zalvavan.zongzhi.ZZModule.lingdaoModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//生成的Closure。
public class OnClickAjcClosure extends AroundClosure {
    public OnClickAjcClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PieEntryClickListener.onClickBody((PieEntryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
