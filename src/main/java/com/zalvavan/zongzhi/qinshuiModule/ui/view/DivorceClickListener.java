/*
 * Handles a tap on HouseDialog's divorce row. onClick packs this listener, the view and a fresh
 * join point into a DivorceClickListenerAjcClosure1 and hands it to AspectListener's click advice.
 * Proceeding runs onClick_aroundBody0, which changes mLlDivorce's background, opens
 * JS_DivorceActivity with Mode 1 and a label, and dismisses the dialog.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DivorceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DivorceClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final HouseDialog dialog;

	DivorceClickListener(final HouseDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		try {
			// A new join point is built for each tap from the shared static part, with this
			// listener as both the executing object and the target.
			JoinPoint tjp = Factory.makeJP(ajc$tjp_0, this, this, view);
			AspectListener listener = AspectListener.aspectOf();
			Object[] args = new Object[3];
			args[0] = this; args[1] = view; args[2] = tjp;
			listener.onClickListener(new DivorceClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	static
	{
		ajc$preClinit();
	}

	/**
	 * Runs from the static block, so the signature describing an onClick(View) method is ready
	 * before any tap.
	 */
	private static void ajc$preClinit()
	{
		Factory factory = new Factory("HouseDialog.java", DivorceClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.HouseDialog$6", "android.view.View", "view", "", "void"), 133);
	}

	static final void onClick_aroundBody0(DivorceClickListener listener, View view, JoinPoint joinPoint)
	{
		HouseDialog dialog = listener.dialog;
		dialog.mLlDivorce.setBackground(dialog.mCotext.getResources().getDrawable(R.mipmap.js_divorce2));

		Intent intent = new Intent(dialog.mCotext, JS_DivorceActivity.class);
		intent.putExtra("Mode",1);
		intent.putExtra("name","离婚");
		dialog.mCotext.startActivity(intent);
		dialog.dismiss();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
