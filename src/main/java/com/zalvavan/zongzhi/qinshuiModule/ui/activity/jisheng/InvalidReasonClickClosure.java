/*
 * Carries the listener, clicked view and join point that InvalidReasonClickListener.onClick packs
 * in that order, and on run unpacks them by index to call showInvalidReason.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InvalidReasonClickClosure extends AroundClosure{
	public InvalidReasonClickClosure( Object[] args ) {
		super(args);
	}

	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		InvalidReasonClickListener.showInvalidReason((InvalidReasonClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
