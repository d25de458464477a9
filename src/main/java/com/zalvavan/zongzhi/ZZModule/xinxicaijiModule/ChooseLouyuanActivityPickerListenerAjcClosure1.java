/*
 * Holds the listener, the clicked view and the join point in its state array and, when run, passes
 * them in that order to ChooseLouyuanActivityPickerListener.onClick_aroundBody0.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChooseLouyuanActivityPickerListenerAjcClosure1 extends AroundClosure {
	public ChooseLouyuanActivityPickerListenerAjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ChooseLouyuanActivityPickerListener.onClick_aroundBody0((ChooseLouyuanActivityPickerListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
