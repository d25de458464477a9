/*
 * Handles a tap on HouseDialog's birth row. onClick wraps the tap in an AspectJ join point and
 * passes it, bound to a BrithClickListenerAjcClosure1, to the AspectListener aspect's click
 * advice. When that advice proceeds, the closure calls onClick_aroundBody0. The body changes the
 * row's background, opens JS_BirthActivity from the dialog's context with a label and Mode 1, then
 * dismisses the dialog.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_BirthActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BrithClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	/**
	 * Shared with the static body, which reaches the dialog's context and mLlBrith through it.
	 */
	final HouseDialog dialog;

	BrithClickListener(final HouseDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		try {
			JoinPoint tjp = Factory.makeJP(ajc$tjp_0, this, this, view);
			AspectListener listener = AspectListener.aspectOf();
			// The closure reads slot 0 as this listener, slot 1 as the view and slot 2 as the join
			// point, so this order must stay.
			Object[] args = new Object[3];
			args[0] = this; args[1] = view; args[2] = tjp;
			listener.onClickListener(new BrithClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	static
	{
		ajc$preClinit();
	}

	private static void ajc$preClinit()
	{
		Factory factory = new Factory("HouseDialog.java", BrithClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.HouseDialog$2", "android.view.View", "view", "", "void"), 85);
	}

	static final void onClick_aroundBody0(BrithClickListener listener, View view, JoinPoint joinPoint)
	{
		HouseDialog dialog = listener.dialog;
		dialog.mLlBrith.setBackground(dialog.mCotext.getResources().getDrawable(R.mipmap.js_brith2));
		Intent intent = new Intent(dialog.mCotext, JS_BirthActivity.class);
		intent.putExtra("name","出生");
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
