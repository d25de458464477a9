package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the filter button's body, onClick_aroundBody0, with the listener, view and join point held
 * in state.
 */
public class MssqListActivity$1$AjcClosure1 extends AroundClosure { 
public MssqListActivity$1$AjcClosure1(Object[] args) { super(args); } 
public Object run(Object[] args) { 
MssqListActivity$1.onClick_aroundBody0((MssqListActivity$1)state[0],(View)state[1],(JoinPoint)state[2]);return null; } 
}
