/*
 * Handles a tap on HouseDialog's first-marriage row. The tap reaches the body only by way of
 * AspectListener: onClick links a join point to FirstMarriageClickListenerAjcClosure1, whose run
 * calls onClick_aroundBody0 when the advice proceeds. The body changes mLlFirstMarriage's
 * background, starts JS_FirstMarriageActivity from mCotext with a label and Mode 1, and closes the
 * dialog.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_FirstMarriageActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FirstMarriageClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final HouseDialog dialog;

	FirstMarriageClickListener(final HouseDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		try {
			JoinPoint tjp = Factory.makeJP(ajc$tjp_0, this, this, view);
			AspectListener listener = AspectListener.aspectOf();
			Object[] args = new Object[3];
			args[0] = this; args[1] = view; args[2] = tjp;
			listener.onClickListener(new FirstMarriageClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			// Anything thrown by the advice or the body, checked exceptions included, propagates
			// out of onClick unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	static
	{
		ajc$preClinit();
	}

	private static void ajc$preClinit()
	{
		Factory factory = new Factory("HouseDialog.java", FirstMarriageClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.HouseDialog$4", "android.view.View", "view", "", "void"), 109);
	}

	/**
	 * The view and join point arguments go unused here, and all state comes from the listener's
	 * dialog.
	 */
	static final void onClick_aroundBody0(FirstMarriageClickListener listener, View view, JoinPoint joinPoint)
	{
		HouseDialog dialog = listener.dialog;
		dialog.mLlFirstMarriage.setBackground(dialog.mCotext.getResources().getDrawable(R.mipmap.js_first_marriage1));

		Intent intent = new Intent(dialog.mCotext, JS_FirstMarriageActivity.class);
		intent.putExtra("name","初婚");
		intent.putExtra("Mode",1);
		dialog.mCotext.startActivity(intent);
		dialog.dismiss();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
