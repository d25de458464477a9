/*
 * Unpacks the constructor's state as listener, view, join point and calls
 * MssqFilterConfirmListener.onClick_aroundBody0. The array passed to run is ignored.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MssqFilterConfirmListenerAjcClosure1 extends AroundClosure { 
public MssqFilterConfirmListenerAjcClosure1(Object[] args) { super(args); } 
public Object run(Object[] args) { 
MssqFilterConfirmListener.onClick_aroundBody0((MssqFilterConfirmListener)state[0],(View)state[1],(JoinPoint)state[2]);return null; } 
}
