/*
 * Plays the same role as DistrictItemClickClosure for the confirm button: run takes the listener,
 * view and join point from its state, calls RightTextClickListener.onClickBody and returns null.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightTextClickClosure extends AroundClosure {
	public RightTextClickClosure(Object[] states) {
		super(states);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RightTextClickListener.onClickBody((RightTextClickListener)state[0], (View)state[1], (JoinPoint) state[2]);
		return  null;
	}
}
