/*
 * Handles a tap on HouseDialog's zaihun row. Like the other row listeners, onClick routes the tap
 * through AspectListener using a join point linked to ZaihunClickListenerAjcClosure1. The body it
 * reaches changes mLlZaihun's background, starts JS_DivorceActivity from mCotext with Mode 1 and a
 * label, and dismisses the dialog.
 */
package com.zalvavan.zongzhi.qinshuiModule.ui.view;

import android.content.Intent;
import android.view.View;

import com.hyb.aspectlibrary.AspectListener;
import com.zalvavan.zongzhi.R;
import com.zalvavan.zongzhi.qinshuiModule.ui.activity.jisheng.JS_DivorceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ZaihunClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final HouseDialog dialog;

	ZaihunClickListener(final HouseDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		try {
			JoinPoint tjp = Factory.makeJP(ajc$tjp_0, this, this, view);
			AspectListener listener = AspectListener.aspectOf();
			// Three slots, read back by the closure as listener, view and join point in this
			// order.
			Object[] args = new Object[3];
			args[0] = this; args[1] = view; args[2] = tjp;
			listener.onClickListener(new ZaihunClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	static
	{
		ajc$preClinit();
	}

	/**
	 * The Factory names HouseDialog.java as the source and this class as the owner, and the
	 * resulting static part is reused for every tap.
	 */
	private static void ajc$preClinit()
	{
		Factory factory = new Factory("HouseDialog.java", ZaihunClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvavan.zongzhi.qinshuiModule.ui.view.HouseDialog$5", "android.view.View", "view", "", "void"), 121);
	}

	static final void onClick_aroundBody0(ZaihunClickListener listener, View view, JoinPoint joinPoint)
	{
		HouseDialog dialog = listener.dialog;
		dialog.mLlZaihun.setBackground(dialog.mCotext.getResources().getDrawable(R.mipmap.js_first_marriage1));

		Intent intent = new Intent(dialog.mCotext, JS_DivorceActivity.class);
		intent.putExtra("Mode",1);
		intent.putExtra("name","再婚");
		dialog.mCotext.startActivity(intent);
		dialog.dismiss();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
