package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YBBrithClickListenerAjcClosure1 extends AroundClosure {

	public YBBrithClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots 0 to 2 must follow the array built in YBBrithClickListener.onClick: the listener,
		// then the view, then the join point.
		YBBrithClickListener.onClickAroundBody((YBBrithClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
