package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CaseDetailsActivityOnClickListener1Closure extends AroundClosure {

    public CaseDetailsActivityOnClickListener1Closure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args){
        Object[] state = (Object[])this.state;
        CaseDetailsActivityOnClickListener1.onClickBody((CaseDetailsActivityOnClickListener1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

}
