/*
 * Carries the listener, clicked view and join point that PickerConfirmListener.onClick packs in
 * that order, and on run unpacks them by index to call confirmClick.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PickerConfirmClosure extends AroundClosure{
	public PickerConfirmClosure ( Object[] args ) {
		super(args);
	}
	
	@Override
	public Object run( Object[] args ) {
		Object[] state = this.state;
		PickerConfirmListener.confirmClick((PickerConfirmListener) state[0],(View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
