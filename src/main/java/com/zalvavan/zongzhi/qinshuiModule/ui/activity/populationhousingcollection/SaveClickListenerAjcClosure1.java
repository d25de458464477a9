/*
 * Carries the SaveClickListener, the clicked view and the join point from onClick. run unpacks
 * them by position and calls SaveClickListener.handleClick.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.populationhousingcollection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SaveClickListenerAjcClosure1 extends AroundClosure {
    public SaveClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the stored state, not args; the indexes follow the array built in
        // SaveClickListener.onClick.
        Object[] state = this.state;
        SaveClickListener listener = (SaveClickListener) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        SaveClickListener.handleClick(listener, v, thisJoinPoint);
        return null;
    }
}
