package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YBDeathClickListenerAjcClosure1 extends AroundClosure {

	public YBDeathClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots 0 to 2 must follow the array built in YBDeathClickListener.onClick: the listener,
		// then the view, then the join point.
		YBDeathClickListener.onClickAroundBody((YBDeathClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
