/*
 * Keeps the state array built in DistrictItemClickListener.onClick. When the aspect proceeds, run
 * ignores its arguments, calls onClickBody with the stored listener, view and join point, and
 * returns null.
 */
package com.zalvavan.zongzhi.ZZModule.xinxicaijiModule;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DistrictItemClickClosure extends AroundClosure {
	public DistrictItemClickClosure(Object[] states) {
		super(states);
	}
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		DistrictItemClickListener.onClickBody((DistrictItemClickListener)state[0], (View)state[1], (JoinPoint) state[2]);
		return  null;
	}
}
