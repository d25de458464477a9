package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YBCancelClickListenerAjcClosure1 extends AroundClosure {

	public YBCancelClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots 0 to 2 must follow the array built in YBCancelClickListener.onClick: the listener,
		// then the view, then the join point.
		YBCancelClickListener.onClickAroundBody((YBCancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
