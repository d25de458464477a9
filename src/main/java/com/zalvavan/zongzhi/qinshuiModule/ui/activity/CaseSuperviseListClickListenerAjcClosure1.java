/*
 * Holds the listener, view and join point of one CaseSuperviseListClickListener click, so the
 * around advice can run onClickBody if it proceeds.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CaseSuperviseListClickListenerAjcClosure1 extends AroundClosure {

    public CaseSuperviseListClickListenerAjcClosure1(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        // The indexes match the order in which onClick packs the array.
        CaseSuperviseListClickListener.onClickBody((CaseSuperviseListClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

}
