/*
 * Calls QRCodeSaveClickListener.onClickBody from the state given to the constructor, ordered
 * listener, view, join point. The args passed to run are not read, and run always returns null.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QRCodeSaveClickListenerAjcClosure1 extends AroundClosure {
	public QRCodeSaveClickListenerAjcClosure1(java.lang.Object[] args) { super(args); }
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		QRCodeSaveClickListener.onClickBody((QRCodeSaveClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
