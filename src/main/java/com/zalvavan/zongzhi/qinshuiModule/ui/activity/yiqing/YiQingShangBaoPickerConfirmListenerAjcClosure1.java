/*
 * Around-advice closure that unpacks the stored listener, view and join point and calls
 * onClickBody; it returns null because the click body is void.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity.yiqing;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class YiQingShangBaoPickerConfirmListenerAjcClosure1 extends AroundClosure {
	public YiQingShangBaoPickerConfirmListenerAjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		YiQingShangBaoPickerConfirmListener.onClickBody((YiQingShangBaoPickerConfirmListener) state[0], (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
