/*
 * Carries the listener, clicked view and join point that SubmitClickListener.onClick packs in that
 * order, and on run unpacks them by index to call submitClick.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubmitClickClosure extends AroundClosure{
	
	public SubmitClickClosure(Object[] args){
		super(args);
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		SubmitClickListener.submitClick((SubmitClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
