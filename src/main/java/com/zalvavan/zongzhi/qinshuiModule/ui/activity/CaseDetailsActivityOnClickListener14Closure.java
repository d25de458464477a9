package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CaseDetailsActivityOnClickListener14Closure extends AroundClosure {

    public CaseDetailsActivityOnClickListener14Closure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args){
        Object[] state = (Object[])this.state;
        CaseDetailsActivityOnClickListener14.onClickBody((CaseDetailsActivityOnClickListener14)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

}
