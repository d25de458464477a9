/*
 * Runs MssqFilterClickListener.onClick_aroundBody0 with the state given to the constructor, read
 * as listener, view, join point. The argument array passed to run is not used.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MssqFilterClickListenerAjcClosure1 extends AroundClosure { 
public MssqFilterClickListenerAjcClosure1(Object[] args) { super(args); } 
public Object run(Object[] args) { 
MssqFilterClickListener.onClick_aroundBody0((MssqFilterClickListener)state[0],(View)state[1],(JoinPoint)state[2]);return null; } 
}
