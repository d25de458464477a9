/*
 * Adapts a MoveInClickListener click to AspectJ's AroundClosure. When the advice proceeds, run
 * unpacks listener, view and join point from state and calls onClickAroundBody.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MoveInClickListenerAjcClosure1 extends AroundClosure {

	public MoveInClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MoveInClickListener.onClickAroundBody((MoveInClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
