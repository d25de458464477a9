/*
 * Closes HouseDialog when its cancel text is tapped. The tap goes through the AspectListener
 * advice as a join point linked to CancelClickListenerAjcClosure1, and the body only calls
 * dismiss, with no activity started and no background changed.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.view.View;

import com.hyb.aspectlibrary.AspectListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final HouseDialog dialog;

	CancelClickListener(final HouseDialog dialog) {
		this.dialog = dialog;
	}

	// Hands the click to the click aspect, which runs the body through the closure.
	public void onClick(View view)
	{
		try {
			JoinPoint tjp = Factory.makeJP(ajc$tjp_0, this, this, view);
			AspectListener listener = AspectListener.aspectOf();
			Object[] args = new Object[3];
			args[0] = this; args[1] = view; args[2] = tjp;
			listener.onClickListener(new CancelClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	static
	{
		ajc$preClinit();
	}

	/**
	 * onClick reads ajc$tjp_0, so it must be set before the first tap. The static block above runs
	 * this when the class loads, before any instance exists.
	 */
	private static void ajc$preClinit()
	{
		Factory factory = new Factory("HouseDialog.java", CancelClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.HouseDialog$1", "android.view.View", "view", "", "void"), 78);
	}

	static final void onClick_aroundBody0(CancelClickListener listener, View view, JoinPoint joinPoint)
	{
		listener.dialog.dismiss();
	}

	/**
	 * Lets onClick rethrow any Throwable from the advice, checked or not, without wrapping it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
