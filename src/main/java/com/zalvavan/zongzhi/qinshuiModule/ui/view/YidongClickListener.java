/*
 * Handles a tap on HouseDialog's yidong row. onClick builds a join point, links it to
 * YidongClickListenerAjcClosure1 and gives it to AspectListener's click advice. When the advice
 * proceeds, the closure runs onClick_aroundBody0, which changes mLlYidong's background, starts
 * JS_MoveActivity from mCotext with Mode 1 and a label, and dismisses the dialog.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_MoveActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class YidongClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final HouseDialog dialog;

	YidongClickListener(final HouseDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		try {
			JoinPoint tjp = Factory.makeJP(ajc$tjp_0, this, this, view);
			AspectListener listener = AspectListener.aspectOf();
			Object[] args = new Object[3];
			args[0] = this; args[1] = view; args[2] = tjp;
			// The advice receives the join point returned by linkClosureAndJoinPoint, so the body
			// runs through that join point's proceed path rather than from here.
			listener.onClickListener(new YidongClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Fills ajc$tjp_0 when the class loads, before onClick can read it.
	 */
	static
	{
		ajc$preClinit();
	}

	private static void ajc$preClinit()
	{
		Factory factory = new Factory("HouseDialog.java", YidongClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.HouseDialog$7", "android.view.View", "view", "", "void"), 145);
	}

	static final void onClick_aroundBody0(YidongClickListener listener, View view, JoinPoint joinPoint)
	{
		HouseDialog dialog = listener.dialog;
		dialog.mLlYidong.setBackground(dialog.mCotext.getResources().getDrawable(R.mipmap.js_yidong2));

		Intent intent = new Intent(dialog.mCotext, JS_MoveActivity.class);
		intent.putExtra("Mode",1);
		intent.putExtra("name","移动");
		dialog.mCotext.startActivity(intent);
		dialog.dismiss();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
